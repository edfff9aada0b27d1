/*
 * Contract a host implements to get refresh, item-click, enabled-state and loading-state calls.
 */
package app.push;

import android.view.View;

public interface PushCallback {
    void onRefresh();

    void onItemClick(int position, View v);

    boolean isEnabled();

    void onLoadingChanged(boolean loading);
}
