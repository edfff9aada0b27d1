/*
 * Renders a red-packet message as a blessing line over a background image in a transparent bubble.
 * A tap either opens RedPacketDialog to open the packet or opens the packet detail page.
 * layoutVariableViews stores the bound message in messageBean, and the click handler, showDialog
 * and goRedPackageDetail all read that field. Opening the packet in the dialog marks it as played,
 * which changes where the next tap goes.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPackageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.RedPacketDialog;

public class RedPackageMessageHolder extends MessageContentHolder {

    public static final String TAG = RedPackageMessageHolder.class.getSimpleName();

    /**
     * Holds the most recently bound message; the click path reads this field, not the msg
     * parameter.
     */
    private RedPackageMessageBean messageBean;
    private TextView tvTitle;

    public RedPackageMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.title);
        ivRpBg = itemView.findViewById(R.id.ivRpBg);
        tvBottomLabel = itemView.findViewById(R.id.tvBottomLabel);
        ivHeadLeft = itemView.findViewById(R.id.ivHeadLeft);
        ivHeadRight = itemView.findViewById(R.id.ivHeadRight);
    }

    private ImageView ivRpBg;
    private TextView tvBottomLabel;
    private ImageView ivHeadLeft;
    private ImageView ivHeadRight;

    @Override
    public int getVariableLayout() {
        return R.layout.custom_message_red_package_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Zero padding and a transparent color let the red-packet image act as the bubble.
        msgArea.setPadding(0, 0, 0, 0);
        msgArea.setBackgroundColor(itemView.getResources().getColor(R.color.transparent));
        if (msg instanceof RedPackageMessageBean) {
            messageBean = (RedPackageMessageBean) msg;
            String groupBlessings = messageBean.getMessage();
            tvTitle.setText(groupBlessings);
            if (!msg.isSelf()) {
                // Received and sent packets differ in background image and in which side the
                // bottom label aligns to.
                ivRpBg.setImageResource(R.mipmap.rp_bg_received);
                tvBottomLabel.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                ivHeadLeft.setVisibility(View.VISIBLE);
                ivHeadRight.setVisibility(View.GONE);
            } else {
                ivRpBg.setImageResource(R.mipmap.rp_bg_send);
                tvBottomLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                ivHeadLeft.setVisibility(View.VISIBLE);
                ivHeadRight.setVisibility(View.GONE);
            }
            msgContentFrame.setClickable(true);
            msgContentFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // True only when the logged-in user sent the packet and its type is
                    // "ONE_TO_ONE"; fromUserAccid must not be null.
                    boolean isSelfSingle = messageBean.getRedPackageMessage().fromUserAccid.equals(V2TIMManager.getInstance().getLoginUser())
                            && messageBean.getRedPackageMessage().packetType.equals("ONE_TO_ONE");

                    // Dividing by 1000 treats the message time as seconds, so duration is in
                    // seconds.
                    long duration = System.currentTimeMillis() / 1000 - messageBean.getMessageTime();
                    // && binds before ||, so the dialog opens when the packet is not your own
                    // one-to-one packet and is unopened, or when it is at least 86400 seconds old.
                    // An own one-to-one packet an hour old goes to detail; an opened group packet
                    // two days old shows the dialog.
                    if (!isSelfSingle && !messageBean.hasPlayed() || duration >= 24 * 3600) {
                        showDialog();
                    } else {
                        goRedPackageDetail();
                    }
                }
            });
        }

    }

    private void showDialog() {
        RedPacketDialog dialog = new RedPacketDialog(itemView.getContext(), R.style.tipDialog);
        dialog.init(false, messageBean);
        dialog.setRedPacketDialogListener(new RedPacketDialog.RedPacketDialogListener() {
            @Override
            public void onOpen(ImageView imageView, String title, String jumpUrl) {
                // Marking the message as played sends later taps within 24 hours to the detail
                // page.
                messageBean.setPlayed();
            }

            @Override
            public void onShowDetail(String title, String accid) {

            }

            @Override
            public void onDismiss(ImageView imageView) {

            }
        });
        dialog.show();
    }

    private void goRedPackageDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("packetOrderNo", messageBean.getRedPackageMessage().packetOrderNo);
        // The detail page gets the packet order number, and the call passes request code 0.
        TUICore.startActivity(itemView.getContext(), "RedDetailActivity", bundle, 0);
    }
}
