// Stand-in for the payment SDK's auth-task cancel hook (renamed package).
package app.hooks;

public interface HookCallback {
    void cancelAuthTask();
}
