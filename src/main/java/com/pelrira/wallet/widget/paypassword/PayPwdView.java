/*
 * Collects a fixed-length numeric password into passwordList and draws it as boxes with dots.
 * Input arrives through the static appendInput and deleteLast, which the pad calls, or through the
 * PwdKeyListener set in the constructor. Every change ends in changed, which redraws the view and
 * notifies inputCallback. onTouchEvent and onCheckIsTextEditor test inputMethodView at the moment
 * they run, so setInputMethodView must come first for the pad to be used instead of the soft
 * keyboard.
 */
package com.pelrira.wallet.widget.paypassword;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.pelrira.wallet.R;

import java.util.ArrayList;
import java.util.List;

import paypassword.PwdInputCallback;
import paypassword.PwdKeyListener;

/**
 * A row of count boxes (6 by default) showing a dot per typed digit. Digits come from the number
 * pad given to setInputMethodView, or from the soft keyboard when there is none (PwdKeyListener).
 * After every change the callback hears whether the row is full; a full row also hands it the
 * password.
 */
public class PayPwdView extends View {
    /**
     * One entry per typed digit, kept in order; its size never exceeds count.
     */
    public final List<String> passwordList = new ArrayList<>();
    public PwdInputCallback inputCallback;
    public PwdInputMethodView inputMethodView;
    private final int count;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayPwdView);
        // Box count comes from the count attribute, 6 when absent, and stays fixed for the life of
        // the view.
        count = a.getInt(R.styleable.PayPwdView_count, 6);
        borderPaint.setColor(a.getColor(R.styleable.PayPwdView_border_color, Color.LTGRAY));
        dotPaint.setColor(a.getColor(R.styleable.PayPwdView_dot_color, Color.BLACK));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        // Focusable in touch mode so that requestFocus in onTouchEvent succeeds and key events
        // reach the key listener.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(new PwdKeyListener(this));
    }

    public void setInputMethodView(PwdInputMethodView view) {
        this.inputMethodView = view;
        // Links both ways: the pad gets a back reference so its buttons can edit this view.
        // Passing null unlinks this side only and leaves the old pad still pointing here.
        if (view != null) {
            view.pwdView = this;
        }
    }

    public void setInputCallBack(PwdInputCallback callback) {
        this.inputCallback = callback;
    }

    public static void appendInput(PayPwdView view, String digit) {
        // Digits typed once the row is full are dropped with no callback.
        if (view.passwordList.size() >= view.count) {
            return;
        }
        view.passwordList.add(digit);
        view.changed();
    }

    public static void deleteLast(PayPwdView view) {
        // A delete on an empty row does nothing and notifies no one.
        if (view.passwordList.isEmpty()) {
            return;
        }
        view.passwordList.remove(view.passwordList.size() - 1);
        view.changed();
    }

    private void changed() {
        // The redraw comes before the null check, so the dots update even when no callback is set.
        invalidate();
        boolean full = passwordList.size() == count;
        if (inputCallback == null) {
            return;
        }
        // Called on every change with whether the row is full. For example, deleting from 6 digits
        // to 5 reports false.
        inputCallback.onInputVisibilityChanged(full);
        if (full) {
            // Joins the digits with no separator: "1","2","3","4","5","6" gives "123456".
            inputCallback.onPasswordComplete(String.join("", passwordList));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only when the finger lifts. Returning true for every event keeps the whole gesture
        // in this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            if (inputMethodView != null) {
                inputMethodView.setVisibility(VISIBLE);
            } else {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Counts as a text editor only when there is no pad, so the system keyboard is offered
        // only in that case.
        return inputMethodView == null;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the keyboard for a number layout.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        return new BaseInputConnection(this, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each box is width/count wide. Width 600 and count 6 give a box of 100, so box 2 spans x
        // 201 to 299, inset 1 px on each side so neighbouring borders don't touch.
        float box = (float) getWidth() / count;
        float height = getHeight();
        for (int i = 0; i < count; i++) {
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, height - 1, borderPaint);
            if (i < passwordList.size()) {
                // Dots fill the boxes from the left, one per digit. The radius is an eighth of the
                // smaller of box width and height; for example, 100 by 80 gives 10.
                canvas.drawCircle(i * box + box / 2, height / 2, Math.min(box, height) / 8, dotPaint);
            }
        }
    }
}
