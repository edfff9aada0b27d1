/*
 * Builds a form field from view_form_input and the FormInputView attributes. It then shows either
 * the EditText or the select row, never both, as isSelect decides. pickerItems, pickerTitle and
 * selectedIndex are public state kept for the select mode.
 */
package com.pelrira.wallet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrira.wallet.R;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickDispatcher2;

/**
 * A form field: title (with a red star when required), then either a text input or, with isSelect,
 * a value chosen from pickerItems in an options picker, and an optional description line.
 */
public class FormInputView extends LinearLayout {
    public EditText inputView;
    public TextView valueText;
    public int selectedIndex;
    /**
     * Starts as an empty list, so a select field has no items until setSelectDataList is called.
     */
    public List<String> pickerItems = new ArrayList<>();
    public String pickerTitle;

    public FormInputView(Context context) {
        this(context, null);
    }

    public FormInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_form_input, this, true);
        TextView title = findViewById(R.id.tvTitle);
        TextView required = findViewById(R.id.tvRequired);
        TextView describe = findViewById(R.id.tvDescribe);
        inputView = findViewById(R.id.edInput);
        valueText = findViewById(R.id.tvSelectContent);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormInputView);
        // The title attribute is used twice: as the field's label and as pickerTitle.
        pickerTitle = a.getString(R.styleable.FormInputView_title);
        title.setText(pickerTitle);
        // The red star needs both attributes: required (default false) and showRequired (default
        // true). For example, required=true with showRequired=false hides it.
        required.setVisibility(a.getBoolean(R.styleable.FormInputView_required, false)
                && a.getBoolean(R.styleable.FormInputView_showRequired, true) ? VISIBLE : GONE);
        String describeText = a.getString(R.styleable.FormInputView_describe);
        describe.setText(describeText);
        // A missing describe attribute gives null, which hides the description line.
        describe.setVisibility(describeText == null ? GONE : VISIBLE);
        String hint = a.getString(R.styleable.FormInputView_hint);
        boolean select = a.getBoolean(R.styleable.FormInputView_isSelect, false);
        // recycle comes after the last attribute read; the TypedArray must not be read after this.
        a.recycle();

        setHint(hint);
        inputView.setVisibility(select ? GONE : VISIBLE);
        findViewById(R.id.llSelect).setVisibility(select ? VISIBLE : GONE);
        // The select row's tap goes to a ClickDispatcher2 built with this view and code 5. It is
        // set even when the row is hidden.
        findViewById(R.id.llSelect).setOnClickListener(new ClickDispatcher2(this, 5));
    }

    /**
     * Sets the same hint on the input and on the select value, so it shows in whichever mode the
     * field is in.
     */
    public void setHint(String hint) {
        inputView.setHint(hint);
        valueText.setHint(hint);
    }

    public void setSelectDataList(List<String> items) {
        // Keeps the caller's list itself, not a copy, so later changes to that list are seen here.
        pickerItems = items;
    }
}
