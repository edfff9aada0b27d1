/*
 * Edit text that shows a delete icon on the right while it holds text, and an optional icon on the
 * left. Each constructor loads the default delete icon before init, because init sizes it and
 * updateIcons draws it. The view listens to its own touches and text changes: each text change
 * re-runs updateIcons, and a tap released over the delete icon clears the text.
 */
package com.calviro.im.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.august.wqiapp.R;

public class ClearableEditTextWithIcon extends AppCompatEditText implements View.OnTouchListener, TextWatcher {
    public Drawable deleteIcon;
    public Drawable iconDrawable;

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        deleteIcon = getResources().getDrawable(R.mipmap.icon_edit_delete);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteIcon = getResources().getDrawable(R.mipmap.icon_edit_delete);
        init();
    }

    public ClearableEditTextWithIcon(Context context) {
        super(context);
        deleteIcon = getResources().getDrawable(R.mipmap.icon_edit_delete);
        init();
    }
    
    public void init() {
        setOnTouchListener(this);
        addTextChangedListener(this);
        // 设置删除图标的位置和大小
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        updateIcons();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要实现
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateIcons();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 不需要实现
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 is the right drawable, set only while text is non-empty, so taps on an empty
        // field clear nothing.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Hit test on the right strip: with width 600, right padding 20 and a 48-pixel
                // icon, only x above 532 clears.
                if (event.getX() > getWidth() - getPaddingRight() - deleteIcon.getIntrinsicWidth()) {
                    setText("");
                    setCompoundDrawables(iconDrawable, getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
                }
            }
        }
        // Returns false so the normal edit text touch handling, such as focus and cursor
        // placement, still runs.
        return false;
    }

    /**
     * 更新删除图标和左侧icon的可见性
     */
    public void updateIcons() {
        Editable text = getText();
        // Top and bottom drawables are kept; the left slot is iconDrawable, which stays null until
        // setIconResource is called.
        if (text.toString().equals("")) {
            setCompoundDrawables(iconDrawable, getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(iconDrawable, getCompoundDrawables()[1], deleteIcon, getCompoundDrawables()[3]);
        }
    }

    /**
     * 设置删除图标
     */
    public void setDeleteImage(int resource) {
        // A replacement icon needs the same bounds setup as init before it is redrawn.
        deleteIcon = getResources().getDrawable(resource);
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        updateIcons();
    }

    /**
     * 设置 EditText 左边显示的图标
     */
    public void setIconResource(int resId) {
        iconDrawable = getResources().getDrawable(resId);
        iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
        updateIcons();
    }
}
