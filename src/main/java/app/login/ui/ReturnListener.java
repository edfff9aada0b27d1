package app.login.ui;

import app.login.listeners.ResultCallback;

/**
 * A picker callback: onReturn() when the theme screen is done, onReturn(Object) with a picked
 * server id.
 */
public interface ReturnListener extends ThemeSelectCallback, ResultCallback {
}
