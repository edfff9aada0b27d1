package app.parcel;

/**
 * Binder transaction codes shared by the certificate binders.
 */
public final class BinderCodes {
    public static final int INIT = 1;
}
