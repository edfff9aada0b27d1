/*
 * Turns taps on the number pad into edits of the linked PayPwdView, through its static appendInput
 * and deleteLast. Until setInputMethodView sets pwdView, every tap is ignored.
 */
package com.pelrira.wallet.widget.paypassword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelrira.wallet.R;

import app.click.ClickDispatcher2;

/**
 * The number pad under a PayPwdView: btn_0 … btn_9 type a digit, btn_del deletes the last one,
 * layout_hide folds the pad away.
 */
public class PwdInputMethodView extends LinearLayout implements View.OnClickListener {
    /**
     * Array position equals the digit, so btn_7 at index 7 types "7".
     */
    private static final int[] DIGITS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
    public PayPwdView pwdView;

    public PwdInputMethodView(Context context) {
        this(context, null);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_password_input, this, true);
        for (int id : DIGITS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.btn_del).setOnClickListener(this);
        // The hide area uses ClickDispatcher2 with code 8 rather than this listener.
        findViewById(R.id.layout_hide).setOnClickListener(new ClickDispatcher2(this, 8));
    }

    @Override
    public void onClick(View v) {
        if (pwdView == null) {
            return;
        }
        // Delete is checked first and returns, so it is never matched against the digit ids.
        if (v.getId() == R.id.btn_del) {
            PayPwdView.deleteLast(pwdView);
            return;
        }
        // Scans for the tapped id; its index becomes the digit text through String.valueOf.
        for (int i = 0; i < DIGITS.length; i++) {
            if (DIGITS[i] == v.getId()) {
                PayPwdView.appendInput(pwdView, String.valueOf(i));
            }
        }
    }
}
