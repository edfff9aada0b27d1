// Stand-in for the UI kit's TIMCommon TUIKitDialog (not served by any registry): a title, a content
// line and positive / negative buttons; each button runs its listener, then closes the dialog.
package com.tencent.qcloud.tuikit.timcommon.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.R;

/**
 * builder() must run before the title, content, button and cancel setters or show(), as it
 * inflates the layout and creates the Dialog they use; a button click runs its listener when
 * non-null, then dismiss(); show() sets the window width to widthRatio of the screen width, 0.75
 * by default.
 */
public class TUIKitDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleText;
    private TextView contentText;
    private TextView positiveButton;
    private TextView negativeButton;
    private float widthRatio = 0.75f;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    public TUIKitDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.tuikit_dialog, null);
        titleText = view.findViewById(R.id.tv_title);
        contentText = view.findViewById(R.id.tv_content);
        positiveButton = view.findViewById(R.id.btn_pos);
        negativeButton = view.findViewById(R.id.btn_neg);
        dialog = new Dialog(context, R.style.TUIKitDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public TUIKitDialog setTitle(CharSequence title) {
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    public TUIKitDialog setContent(String content) {
        contentText.setText(content);
        contentText.setVisibility(View.VISIBLE);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Width as a share of the screen width. */
    public TUIKitDialog setDialogWidth(float ratio) {
        widthRatio = ratio;
        return this;
    }

    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        bind(positiveButton, text, listener);
        return this;
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        bind(negativeButton, text, listener);
        return this;
    }

    private void bind(TextView button, CharSequence text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
