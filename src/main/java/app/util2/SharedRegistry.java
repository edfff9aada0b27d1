/*
 * Holds static shared state: an untyped HashMap cache, a log tag built from the class name, and a
 * default logger instance.
 */
package app.util2;

import java.util.HashMap;

import app.logging.Logger2;

public abstract class SharedRegistry {
    public static final HashMap cache = new HashMap();
    public static final String TAG = SharedRegistry.class.getSimpleName();
    public static final Logger2 defaultOption = Logger2.INSTANCE;
}
