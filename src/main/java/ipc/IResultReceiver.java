package ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback interface through which a result code and bundle are delivered.
 */
public interface IResultReceiver extends IInterface {
    /**
     * Send a result back to the originator.
     */
    void send(int resultCode, Bundle resultData) throws RemoteException;
}
