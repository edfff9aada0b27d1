/*
 * Renders a transfer chat message inside the shared message bubble. The constructor caches the
 * child views once, getVariableLayout names the layout those views come from, and
 * layoutVariableViews fills them from a TransferMessageBean each time a row is bound. What is
 * shown depends on whether the current user sent the message.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.newui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean;

import app.support.util.CommonUtils;

public class TransferMessageHolder extends MessageContentHolder {
    public static final String TAG = "TransferMessageHolder";
    private TextView tvTitle;
    private ImageView ivRpBg;
    private TextView subTitle;
    private TextView tvBottomLabel;
    private ImageView ivHeadLeft, ivHeadRight;

    /**
     * The ids must exist in the layout from getVariableLayout, since findViewById returns null for
     * a missing id and binding would then throw.
     */
    public TransferMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.title);
        subTitle = itemView.findViewById(R.id.subTitle);
        ivRpBg = itemView.findViewById(R.id.ivRpBg);
        tvBottomLabel = itemView.findViewById(R.id.tvBottomLabel);
        ivHeadLeft = itemView.findViewById(R.id.ivHeadLeft);
        ivHeadRight = itemView.findViewById(R.id.ivHeadRight);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_message_transfer_layout_new;
    }

    private TransferMessageBean messageBean;

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Removes the base bubble's padding and background so the transfer card image itself forms
        // the visible bubble.
        msgArea.setPadding(0, 0, 0, 0);
        msgArea.setBackgroundColor(itemView.getResources().getColor(R.color.transparent));

        // For other bean types nothing below runs, so the cached views keep whatever they last
        // showed.
        if (msg instanceof TransferMessageBean) {
            messageBean = ((TransferMessageBean) msg);
            // The amount is formatted by CommonUtils.formatDouble, then suffixed with the currency
            // label.
            String amount = CommonUtils.formatDouble(messageBean.getAmount());
            tvTitle.setText(amount + " CNB");
            // Both branches show the left head and hide the right one. They differ only in the
            // background image, the bottom label's alignment and the subtitle text.
            if (!msg.isSelf()) {
                ivRpBg.setImageResource(R.mipmap.rp_bg_received);
                tvBottomLabel.setGravity(Gravity.RIGHT | Gravity.CENTER);
                tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER);
                subTitle.setGravity(Gravity.LEFT | Gravity.CENTER);
                ivHeadLeft.setVisibility(View.VISIBLE);
                ivHeadRight.setVisibility(View.GONE);
                subTitle.setText("转账给你");
            } else {
                ivRpBg.setImageResource(R.mipmap.rp_bg_send);
                tvBottomLabel.setGravity(Gravity.LEFT | Gravity.CENTER);
                tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER);
                subTitle.setGravity(Gravity.LEFT | Gravity.CENTER);
                ivHeadLeft.setVisibility(View.VISIBLE);
                ivHeadRight.setVisibility(View.GONE);
                subTitle.setText("转账给他");
            }
        }

    }


}
