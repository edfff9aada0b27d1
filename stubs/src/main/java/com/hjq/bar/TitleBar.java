// Stand-in for the com.hjq TitleBar widget (not on Maven Central): a back button, the title (d)
// and a right button; a(listener) wires them to the app's title bar listener (release on the left,
// reset on the right). The layout gives the title as android:text and the right button's text as
// android:hint. It also listens to its own layout changes. Written from the app's callers only.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.theme.Resettable;

public class TitleBar extends LinearLayout implements View.OnLayoutChangeListener {
    public final TextView d;
    private final TextView left;
    private final TextView right;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        left = new TextView(context);
        left.setText("<");
        left.setPadding(pad, pad, pad, pad);
        d = new TextView(context);
        d.setGravity(Gravity.CENTER);
        right = new TextView(context);
        right.setPadding(pad, pad, pad, pad);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        d.setText(a.getText(0));
        right.setText(a.getText(1));
        a.recycle();
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(d, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBar a(Resettable listener) {
        left.setOnClickListener(v -> listener.release());
        right.setOnClickListener(v -> listener.reset());
        return this;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
