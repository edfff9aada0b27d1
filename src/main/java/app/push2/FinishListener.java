package app.push2;

/**
 * Handed to OfflinePushHelper's routing calls by the screen that routes an offline push; the
 * routing takes no action on it.
 */
public interface FinishListener {
}
