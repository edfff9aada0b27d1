/*
 * A dialog that either asks how many popular accounts to invite or asks the user to confirm
 * removing all of them, depending on the isReduce flag fixed at construction. onCreate inflates
 * the layout and stretches the window to full width. It binds the views, then changes the texts
 * and the confirm button colour for remove mode. The confirm button parses the typed count and
 * passes it to the listener before dismissing the dialog. Cancel and close only dismiss.
 */
package com.tencent.qcloud.tuikit.tuigroup.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuigroup.R;

public class PopularAccountDialog extends Dialog {
    private Context         context;
    private TextView        btnOk;
    private TextView        btnCancel;
    private TextView        tvTitle;
    private ImageView       ivClose;

    private TextView tvCountTitle;
    private EditText etCount;
    private LinearLayout llDescribe;
    private TextView tvDescribe1;
    private TextView tvDescribe2;

    private PopularAccountActionListener popularAccountActionListener;
    /**
     * When true, the dialog is in remove mode: the count title and input are hidden, so confirm
     * always reports a count of 0.
     */
    boolean isReduce;
    /**
     * Appears only in the invite hint text; the typed count is never checked against it.
     */
    int maxCount;

    public PopularAccountDialog(Context context, boolean isReduce, int maxCount) {
        super(context, R.style.Dialog);
        this.context = context;
        this.isReduce = isReduce;
        this.maxCount = maxCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popular_account_layout);
        Window window = getWindow();
        if (null != window) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Full-width, content-height window; skipped if the dialog has no window.
            window.setLayout(width, height);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvTitle = findViewById(R.id.tvTitle);
        btnOk = findViewById(R.id.btn_ok);
        btnCancel = findViewById(R.id.btn_cancel);
        ivClose = findViewById(R.id.ivClose);
        tvCountTitle = findViewById(R.id.tvCountTitle);
        etCount = findViewById(R.id.etCount);
        tvDescribe1 = findViewById(R.id.tvDescribe1);
        tvDescribe2 = findViewById(R.id.tvDescribe2);

        if (!isReduce) {
            tvDescribe1.setText("· 最多可邀请" + maxCount + "个人气号");
            tvDescribe2.setText("· 邀请后的人气号将自动加入群组");
        } else {
            tvCountTitle.setVisibility(View.GONE);
            etCount.setVisibility(View.GONE);
            tvDescribe1.setText("确定要移除所有人气号吗？");
            tvDescribe2.setText("此操作不可撤销，移除后需要重新邀请");
            tvDescribe2.setTextColor(Color.parseColor("#FF3C30"));
            // Passing two equal colours to setColors gives a solid fill rather than a visible
            // gradient.
            int[] colors = {Color.parseColor("#FF3C30"), Color.parseColor("#FF3C30")};

            tvTitle.setText("移除人气号");
            btnOk.setText("确定移除");
            // mutate() gives this button its own drawable state, so recolouring does not leak into
            // other views that share the same background resource. The cast requires the layout
            // background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) btnOk.getBackground().mutate();
            drawable.setColors(colors);
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (popularAccountActionListener != null) {
                    String totalCount = etCount.getText().toString().trim();
                    int totalCountInt = 0;
                    try {
                        // Empty, non-numeric or out-of-int-range text stays 0. For example, "12"
                        // gives 12, while "" or "99999999999" give 0.
                        totalCountInt = Integer.parseInt(totalCount);
                    } catch (Exception ignore) {
                    }
                    // The first argument is true in invite mode and false in remove mode.
                    popularAccountActionListener.onDone(!isReduce, totalCountInt);
                    dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(this::onCancelClicked);
        ivClose.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public void setPopularAccountActionListener(PopularAccountActionListener popularAccountActionListener) {
        this.popularAccountActionListener = popularAccountActionListener;
    }

    public interface PopularAccountActionListener {
        void onDone(boolean increase, int totalCount);
    }
}
