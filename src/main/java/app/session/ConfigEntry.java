/*
 * Mutable holder of a serializable key and value with priority, enabled flag and payload.
 */
package app.session;

import java.io.Serializable;

public final class ConfigEntry {

    public Serializable key;

    public Serializable value;

    public int priority;

    public boolean enabled;

    public Object payload;
}
