/*
 * Receives result-delivery calls over Binder, unpacks a result code and an optional Bundle from
 * the parcel, and forwards both to the wrapped ResultReceiver; interface queries are answered with
 * the descriptor string.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

/**
 * Binder-side implementation that forwards incoming results to a {@link ResultReceiver}.
 */
public final class ResultReceiverStub extends Binder implements IResultReceiver {
    private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    public static final int code = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        this.receiver = receiver;
        // Registering under the descriptor lets in-process callers get this object back and call
        // send directly, without parcels.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        receiver.send(resultCode, resultData);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Only the user-call range checks the caller's interface token.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
        }
        if (code != INTERFACE_TRANSACTION) {
            // Transaction 1 carries a send(resultCode, resultData) call
            if (code != 1) {
                // Unknown codes get Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
            int resultCode = data.readInt();
            // An int flag precedes the bundle: nonzero means a Bundle follows, zero yields null.
            Bundle resultData = data.readInt() != 0
                    ? Bundle.CREATOR.createFromParcel(data) : null;
            send(resultCode, resultData);
            return true;
        }
        reply.writeString(DESCRIPTOR);
        return true;
    }
}
