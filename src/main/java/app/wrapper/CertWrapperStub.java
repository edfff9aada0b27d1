package app.wrapper;

import app.binder.RemoteBinder;

/**
 * Wraps an object (a certificate's bytes) for the binder; unwrap gives it back in this process.
 */
public final class CertWrapperStub extends RemoteBinder implements CertWrapper {
    private final Object wrapped;

    public CertWrapperStub(Object wrapped) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = wrapped;
    }

    public static Object unwrap(CertWrapper wrapper) {
        if (wrapper instanceof CertWrapperStub) {
            return ((CertWrapperStub) wrapper).wrapped;
        }
        throw new IllegalArgumentException("wrapper from another process");
    }
}
