/*
 * Base for certificates compared first by the hash of a 25-byte prefix and then by the full bytes
 * that a subclass returns. It is also a binder object: onTransact answers code 2 with the hash and
 * code 1 with a binder wrapping the certificate bytes, so equals works the same against a remote
 * CertificateInterface. hashCode returns the same hash, keeping hashed collections consistent with
 * equals.
 */
package app.certs;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.binder.RemoteBinder;
import app.certapi.CertificateInterface;
import app.parcel.BinderCodes;
import app.wrapper.CertWrapper;
import app.wrapper.CertWrapperStub;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Certificate identified by the hash of its first 25 bytes.
 */
public abstract class CertificateHash extends RemoteBinder implements CertificateInterface {
    
    static {
        KIND_CERT = 0;
    }

    /**
     * Arrays.hashCode of the 25 bytes given to the constructor, not of the whole certificate.
     */
    public final int hash;

    public CertificateHash(final byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        // Exactly 25 bytes are required, and RawCertificate trims or pads its input to that length
        // first.
        if (bytes.length != 25) {
            throw new IllegalArgumentException();
        }
        hash = Arrays.hashCode(bytes);
    }

    public abstract byte[] getCertBytes();

    @Override
    public final int getCertHash() {
        return hash;
    }

    @Override
    public final CertWrapper getCertificate() {
        return new CertWrapperStub(getCertBytes());
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj != null) {
            if (obj instanceof CertificateInterface) {
                try {
                    final CertificateInterface certificateInterface = (CertificateInterface) obj;
                    if (certificateInterface.getCertHash() == this.hash) {
                        final CertWrapper certificate = certificateInterface.getCertificate();
                        if (certificate != null) {
                            // Full bytes are fetched only when the hashes agree. A RemoteException
                            // is logged and counts as not equal.
                            return Arrays.equals(getCertBytes(), (byte[]) CertWrapperStub.unwrap(certificate));
                        }
                    }
                } catch (final RemoteException ex) {
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", (Throwable) ex);
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Any other code returns false and leaves the reply unwritten.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(hash);
        } else {
            final CertWrapper certificate = getCertificate();
            reply.writeNoException();
            int binderInit = BinderCodes.INIT;
            reply.writeStrongBinder((RemoteBinder) certificate);
        }

        return true;
    }

    public static byte[] toBytes(String certBytes) {
        try {
            // Every JVM supports ISO-8859-1, so the AssertionError path is not expected to run.
            return certBytes.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static final int KIND_CERT;

}
