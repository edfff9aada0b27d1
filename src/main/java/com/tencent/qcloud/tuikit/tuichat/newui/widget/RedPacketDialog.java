/*
 * Shows a received red packet and lets the user try to grab it. init must run before the dialog is
 * shown or clicked, because it inflates the layout and stores the RedPackageMessage that the click
 * handlers and goDetail read. It fills in the sender's name and message, loads the sender's avatar
 * through the IM SDK, and shows either the open button or an expired label depending on the
 * packet's age. Tapping open sends a grab request with the packet order number. On success the
 * listener is notified and the detail screen opens. On failure the error is toasted, and if the
 * sender is the logged-in user the detail screen still opens.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPackageMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPackageMessageBean;

import app.dialog3.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "RedPacketDialog";
    private RedPacketDialogListener redPacketDialogListener;
    private Context context;
    RedPackageMessage redPackageMessage;

    public RedPacketDialog(Context context) {
        super(context);
        this.context = context;
    }

    public RedPacketDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public RedPacketDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Looks up one user's profile through the IM SDK and loads its face URL into the image view
     * asynchronously; on error nothing happens and the image keeps its default.
     */
    private void getUserInfo(final ImageView imageView, String userId) {
        ArrayList<String> userIds = new ArrayList<>();
        userIds.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // Only one id was requested, so the first entry is taken as that user.
                V2TIMUserInfo v2TIMUserInfo = v2TIMUserFullInfos.get(0);
                // 设置头像
                GlideEngine.loadUserIcon(imageView, v2TIMUserInfo.getFaceUrl(), 10);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Inflating with a null parent drops the layout's own root params, so WRAP_CONTENT params are
     * supplied when the view is added; one flag drives both touch-outside and general
     * cancelability.
     */
    public void init(boolean isCanceledOnTouchOutside, RedPackageMessageBean redPackageMessageBean) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.dialog_red_packet_layout_new, null, false);
        this.addContentView(popView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        this.setCancelable(isCanceledOnTouchOutside);

        redPackageMessage = redPackageMessageBean.getRedPackageMessage();

        ShadeImageView ivIcon = popView.findViewById(R.id.icon);
        TextView tvTitle = popView.findViewById(R.id.title);
        TextView tvContent = popView.findViewById(R.id.message);
        TextView tvOpen = popView.findViewById(R.id.tv_open);
        TextView tvOverTime = popView.findViewById(R.id.tv_over_time);
        ImageView ivClose = popView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        // Both values are compared in seconds. For example, a message time 90000 s in the past
        // exceeds 86400 (24 h), so the expired label shows and the open button is hidden.
        long nowTimeStamp = System.currentTimeMillis() / 1000;
        long messageTimeStamp = redPackageMessageBean.getMessageTime();
        if ((nowTimeStamp - messageTimeStamp) > 24 * 60 * 60) {
            tvOverTime.setVisibility(View.VISIBLE);
            tvOpen.setVisibility(View.GONE);
        } else {
            tvOverTime.setVisibility(View.GONE);
            tvOpen.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the button is GONE, but a GONE view receives no
        // clicks.
        tvOpen.setOnClickListener(this);
        // The title is the sender's display name followed by a fixed suffix; the avatar comes from
        // the sender's account id, not the name.
        tvTitle.setText(redPackageMessage.fromeUserName + "发出的红包");
        tvContent.setText(redPackageMessage.msg);
        getUserInfo(ivIcon, redPackageMessage.fromUserAccid);
        // 拦截返回键
        this.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @Override
    public void onClick(View v) {
        // Close and open are checked independently, and close only dismisses.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
        if(v.getId() == R.id.tv_open) {
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.addParams("packetOrderNo",redPackageMessage.packetOrderNo);
            // The progress dialog is shown before the network call starts; the callbacks below
            // decide what follows.
            NetUtil.showProgressDialog(context, "", false);
            HttpClient.grabRed(baseRequestBean, new HttpInterface() {
                @Override
                public void onFailure(int code, String error) {
                    // A sender who cannot grab their own packet is taken to the detail screen; the
                    // server's error text is toasted in every failure case.
                    if(redPackageMessage.fromUserAccid.equals(V2TIMManager.getInstance().getLoginUser())){
                        goDetail();
                    }
                    ToastUtil.toastShortMessage(error);
                }

                @Override
                public void onSuccess(int code, BaseResponseData responseData) {
                    // The listener gets a null view and empty strings; onOpen is the only listener
                    // method this class calls.
                    if(redPacketDialogListener!=null)
                        redPacketDialogListener.onOpen(null,"","");
                    goDetail();
                }

                @Override
                public void onComplete() {

                }
            },12138);
        }
    }

    /**
     * Opens the activity registered under "RedDetailActivity" with the packet order number in the
     * extras and request code 0, then closes this dialog.
     */
    private void goDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("packetOrderNo",redPackageMessage.packetOrderNo);
        TUICore.startActivity(context,"RedDetailActivity",bundle,0);
        dismiss();
    }

    /**
     * Every dismissal, including those from goDetail and the close icon, restores touch-outside
     * cancelling on this instance.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        RedPacketDialog.this.setCanceledOnTouchOutside(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key listener set in init returns true for BACK, and Dialog checks that listener
        // before onKeyDown, so this branch only sees BACK when no such listener consumed it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setRedPacketDialogListener(RedPacketDialogListener listener) {
        this.redPacketDialogListener = listener;
    }

    /**
     * Callback contract for packet events; in this class only onOpen is ever invoked, and only
     * after a successful grab.
     */
    public interface RedPacketDialogListener {

        void onOpen(ImageView view, String title, String content);

        void onShowDetail(String packetOrderNo,String senderId);

        void onDismiss(ImageView view);
    }
}
