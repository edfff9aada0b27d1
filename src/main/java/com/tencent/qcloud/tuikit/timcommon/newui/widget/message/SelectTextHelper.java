/*
 * Wraps a TextView's selection. The constructor takes over the view's click listener to clear the
 * selection, and selectAll marks all the text and reports it.
 */
package com.tencent.qcloud.tuikit.timcommon.newui.widget.message;

import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

/**
 * Text selection of a message: selectAll selects the whole text and tells the listener; a tap on
 * the text clears the selection.
 */
public class SelectTextHelper {
    public interface OnSelectListener {
        void onTextSelected(CharSequence content);
    }

    private final TextView textView;
    private final OnSelectListener listener;

    public SelectTextHelper(TextView textView, OnSelectListener listener) {
        this.textView = textView;
        this.listener = listener;
        textView.setOnClickListener(v -> a(this, v));
    }

    public void selectAll() {
        CharSequence text = textView.getText();
        // Only Spannable text can carry a selection; other text is still reported to the listener.
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, 0, text.length());
        }
        listener.onTextSelected(text);
    }

    public void reset() {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Selection.removeSelection((Spannable) text);
        }
    }

    /**
     * Click target set in the constructor; it only resets the helper's selection.
     */
    public static void a(SelectTextHelper helper, View view) {
        helper.reset();
    }
}
