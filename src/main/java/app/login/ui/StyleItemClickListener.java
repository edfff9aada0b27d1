package app.login.ui;

import android.view.View;

import com.calviro.im.login.StyleSelectActivity;
import com.calviro.im.login.StyleSelectAdapter;

import app.config.AppHelper;

/**
 * Row tap of the style list: position 0 is the classic style, 1 the minimalist one. The choice
 * becomes AppHelper.logCount, which decides the main screen after login; the static callback, when
 * set, is told, otherwise the screen closes.
 */
public final class StyleItemClickListener implements View.OnClickListener {
    public final StyleSelectAdapter adapter;
    public final int position;

    public StyleItemClickListener(StyleSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        StyleSelectActivity activity = (StyleSelectActivity) adapter.clickListener.target;
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        AppHelper.logCount = position;
        IntegerCallback callback = StyleSelectActivity.instance;
        if (callback != null) {
            callback.onValueSelected(position);
            return;
        }
        activity.finish();
    }
}
