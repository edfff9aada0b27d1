// Stand-in for the UI kit's TIMCommon LineControllerView (not served by any registry): a settings row
// with a name, a content text, a navigation arrow or a switch (styleable LineControllerView).
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.tencent.qcloud.tuikit.timcommon.R;

public class LineControllerView extends LinearLayout {
    private final TextView nameText;
    private final TextView contentText;
    private final ImageView navArrow;
    private final SwitchCompat switchView;
    private final View bottomLine;
    private OnSwitchCheckedChangeListener switchListener;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.line_controller_view, this);
        nameText = findViewById(R.id.name);
        contentText = findViewById(R.id.content);
        navArrow = findViewById(R.id.rightArrow);
        switchView = findViewById(R.id.btnSwitch);
        bottomLine = findViewById(R.id.bottom_line);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView, 0, 0);
        try {
            nameText.setText(a.getString(R.styleable.LineControllerView_name));
            contentText.setText(a.getString(R.styleable.LineControllerView_subject));
            if (a.hasValue(R.styleable.LineControllerView_nameColor)) {
                nameText.setTextColor(a.getColor(R.styleable.LineControllerView_nameColor, 0));
            }
            boolean isBottom = a.getBoolean(R.styleable.LineControllerView_isBottom, false);
            bottomLine.setVisibility(a.getBoolean(R.styleable.LineControllerView_show_bottom_line, isBottom) ? VISIBLE : GONE);
            setCanNav(a.getBoolean(R.styleable.LineControllerView_canNav, false));
            boolean isSwitch = a.getBoolean(R.styleable.LineControllerView_isSwitch, false);
            switchView.setVisibility(isSwitch ? VISIBLE : GONE);
            if (isSwitch) {
                contentText.setVisibility(GONE);
            }
        } finally {
            a.recycle();
        }
    }

    public void setCanNav(boolean canNav) {
        navArrow.setVisibility(canNav ? VISIBLE : GONE);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public String getContent() {
        return contentText.getText().toString();
    }

    public CompoundButton getSwitchView() {
        return switchView;
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    /** The app's own listener form: the row itself is passed along with the switch. */
    public void setNewCheckListener(OnSwitchCheckedChangeListener listener) {
        switchListener = listener;
        switchView.setOnCheckedChangeListener((button, checked) -> {
            if (switchListener != null) {
                switchListener.onCheckedChanged(this, button, checked);
            }
        });
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(LineControllerView view, CompoundButton buttonView, boolean isChecked);
    }
}
