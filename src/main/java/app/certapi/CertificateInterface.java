package app.certapi;

import android.os.RemoteException;

import app.wrapper.CertWrapper;

/**
 * A certificate reachable over a binder: its hash, and its bytes in a wrapper.
 */
public interface CertificateInterface {
    int getCertHash() throws RemoteException;

    CertWrapper getCertificate() throws RemoteException;
}
