package app.ui.listener;

import android.view.View;

/**
 * Consumes long clicks so no default long-click action runs.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
