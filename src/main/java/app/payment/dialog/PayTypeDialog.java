/*
 * Bottom sheet listing every PayChannel for the user to pick from. showPayTypes builds the whole
 * content: it inflates the layout, stretches the window to full width with a transparent
 * background and slide animation, fills the list, and wires taps to DialogItemClickListener kind 0
 * with the caller's ValuePair. That listener applies the choice and dismisses this dialog.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.PayTypeAdapter;

import java.util.Arrays;

import app.pay.PayChannel;

/**
 * 支付方式选择弹窗
 */
public final class PayTypeDialog extends Dialog implements View.OnClickListener {

    public PayTypeAdapter adapter;
    public RecyclerView recyclerView;

    public final Context context;

    public PayTypeDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each call inflates and adds another copy of the layout and a new adapter, so it should be
     * called once before show().
     */
    public final void showPayTypes(com.google.firebase.messaging.ValuePair holder) {
        final Context context = this.context;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater.inflate(R.layout.view_pay_type, null, false);
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Back is consumed even though the dialog is cancelable, so only a touch outside or the
        // close icon shuts it.
        setOnKeyListener(new BackKeyListener(1));

        //如果想让dialog的内容区域填充整个屏幕，请设置如下参数：
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Zero decor padding plus MATCH_PARENT width below lets the sheet reach both screen edges.
        // The transparent decor background leaves only the layout's own drawing visible.
        decorView.setPadding(0, 0, 0, 0);
        //设置弹窗动画
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        decorView.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        adapter = new PayTypeAdapter();
        recyclerView = contentView.findViewById(R.id.rcv_pay_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The order of this list must match the PayChannel.values() indexing in
        // DialogItemClickListener.
        adapter.addAll(Arrays.asList(PayChannel.values()));
        adapter.setOnItemClickListener(new DialogItemClickListener(holder, 0));
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Turns touch-outside cancelling back on after closing, in case it was switched off while
        // shown.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public final void onClick(View v) {
        // The click listener is registered only on the close icon, and the id check keeps other
        // views from closing the dialog.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
