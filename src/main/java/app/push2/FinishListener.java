package app.push2;

/**
 * Handed to OfflinePushHelper's routing calls by the screen that routes an offline push; told when
 * the splash screen has been started for the push.
 */
public interface FinishListener {
    void onFinish();
}
