/*
 * Shows a red-packet message as an image card without the usual bubble, with the packet's message
 * text as its title. layoutVariableViews saves the bound bean in messageBean, which showDialog and
 * goRedPackageDetail later read, so a tap acts on the message bound last. It also clears the
 * bubble padding and background, picks the card art and label alignment from isSelf, and installs
 * the tap handler. The dialog's onOpen marks the bean as played, so later taps within a day of
 * sending open the detail screen instead of the dialog.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.newui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPackageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.RedPacketDialog;

/**
 * 红包消息
 */

public class RedPackageMessageHolder extends MessageContentHolder {
    public static final String TAG = "RedPackageMessageHolder";

    private TextView tvTitle;
    private ImageView ivRpBg;
    private ImageView ivHeadRight;
    private ImageView ivHeadLeft;
    private TextView tvBottomLabel;

    /**
     * Null until a RedPackageMessageBean is bound. The click handler, the dialog callback and the
     * static helpers all read it.
     */
    private RedPackageMessageBean messageBean;

    public RedPackageMessageHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.title);
        ivRpBg = itemView.findViewById(R.id.ivRpBg);
        tvBottomLabel = itemView.findViewById(R.id.tvBottomLabel);
        ivHeadLeft = itemView.findViewById(R.id.ivHeadLeft);
        ivHeadRight = itemView.findViewById(R.id.ivHeadRight);

    }

    /**
     * The dialog is created with the tipDialog style and initialised with false and the bound
     * bean. Of its callbacks, only onOpen does anything.
     */
    private void showDialog() {
        final RedPacketDialog dialog = new RedPacketDialog(itemView.getContext(), R.style.tipDialog);
        dialog.init(false, messageBean);
        dialog.setRedPacketDialogListener(new RedPacketDialog.RedPacketDialogListener() {
            @Override
            public void onOpen(ImageView ivClick, String packetId, String orderNo) {
                // 领取
                messageBean.setPlayed();
            }

            @Override
            public void onShowDetail(String packetId, String orderNo) {
                // 查看详情
            }

            @Override
            public void onDismiss(ImageView ivClick) {

            }
        });

        dialog.show();
    }

    /**
     * Passes the packet order number under the key "packetOrderNo" and starts the activity
     * registered as "RedDetailActivity" through TUICore, with request code 0.
     */
    private void goRedPackageDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("packetOrderNo", messageBean.getRedPackageMessage().packetOrderNo);
        TUICore.startActivity(itemView.getContext(), "RedDetailActivity", bundle, 0);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_message_red_package_layout_new;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // 消除气泡内边距
        msgArea.setPadding(0, 0, 0, 0);
        // A transparent background together with zero padding lets the card image stand in for the
        // bubble.
        msgArea.setBackgroundColor(itemView.getResources().getColor(R.color.transparent));
        if (msg instanceof RedPackageMessageBean) {
            messageBean = (RedPackageMessageBean) msg;
            String message = messageBean.getMessage();
            tvTitle.setText(message);

            // Received and sent cards differ only in their background image and in the bottom
            // label's alignment, right for received and left for sent. Both keep the title on the
            // left and show only the left head image.
            if (!msg.isSelf()) {
                ivRpBg.setImageResource(R.mipmap.rp_bg_received);
                tvBottomLabel.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                ivHeadLeft.setVisibility(View.VISIBLE);
                ivHeadRight.setVisibility(View.GONE);

            } else {
                // 红包气泡
                ivRpBg.setImageResource(R.mipmap.rp_bg_send);

                // 红包文本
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
                    // "ONE_TO_ONE". Both packet fields must be non-null, because equals is called
                    // on them.
                    boolean fromOneToOne = messageBean.getRedPackageMessage().fromUserAccid.equals(V2TIMManager.getInstance().getLoginUser())
                            && messageBean.getRedPackageMessage().packetType.equals("ONE_TO_ONE");
                    // The packet's age in seconds, which treats the message time as seconds. The
                    // limit 24*60*60 is 86400 seconds, one day. A sent one-to-one packet, or a
                    // played one, that is 2 hours old (7200 s) opens the detail screen, while a
                    // 30-hour-old one opens the dialog. Every other packet opens the dialog,
                    // whatever its age.
                    long time = System.currentTimeMillis() / 1000 - messageBean.getMessageTime();
                    //1V1聊天
                    if (fromOneToOne || messageBean.hasPlayed()) {
                        //红包时效期结束
                        if (time >= 24 * 60 * 60) {
                            showRedPackageDialog(RedPackageMessageHolder.this);
                            return;
                        }
                        //已经领完了，只能查看详情，不能领取
                        openRedPackageDetail(RedPackageMessageHolder.this);
                        return;
                    }
                    if (time >= 24 * 60 * 60) {
                        //红包时效期结束
                        showRedPackageDialog(RedPackageMessageHolder.this);
                        return;
                    }
                    showRedPackageDialog(RedPackageMessageHolder.this);
                }
            });
        }
    }

    /**
     * Static wrapper that lets code outside this class open the detail screen for a holder.
     */
    public static void openRedPackageDetail(RedPackageMessageHolder holder) {
        holder.goRedPackageDetail();
    }


    /**
     * Static wrapper around the private showDialog.
     */
    public static void showRedPackageDialog(RedPackageMessageHolder holder) {
        holder.showDialog();
    }

    /**
     * Returns the holder's last bound bean, which is null if no red-packet message has been bound
     * yet.
     */
    public static RedPackageMessageBean getMessageBean(RedPackageMessageHolder holder) {
        return holder.messageBean;
    }
}
