/*
 * Declares a one-method callback that receives a single result of any type.
 */
package app.login.listeners;

public interface ResultCallback {
    void onReturn(Object obj);
}
