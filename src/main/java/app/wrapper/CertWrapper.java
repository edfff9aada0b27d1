package app.wrapper;

import android.os.IInterface;

/**
 * An object handed across a binder as an opaque wrapper.
 */
public interface CertWrapper extends IInterface {
}
