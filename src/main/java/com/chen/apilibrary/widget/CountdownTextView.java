package com.chen.apilibrary.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" text: ResendCodeTimer counts it down (countingTextFormat with the seconds left)
 * and puts idleText back when done.
 */
public class CountdownTextView extends AppCompatTextView {
    public boolean counting;
    public CountDownTimer countDownTimer;
    public String countingTextFormat = "%ds";
    public String idleText;
    public long millisInFuture = 60000;
    public long countDownInterval = 1000;

    public CountdownTextView(Context context) {
        this(context, null);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        idleText = getText().toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
