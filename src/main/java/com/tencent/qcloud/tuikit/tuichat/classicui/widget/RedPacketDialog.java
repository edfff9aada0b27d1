/*
 * A dialog for opening a red packet carried by a chat message. init builds the view from the
 * message bean and shows an expiry label instead of the open button once the message is more than
 * a day old. It also loads the sender's avatar through the IM SDK. Tapping open sends a grab
 * request keyed by the packet order number. On success the listener is told and the detail screen
 * opens; on failure the details still open, but only for the sender. init must run before the open
 * button is tapped, because onClick reads the packet stored there.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

    private static final String TAG = RedPacketDialog.class.getSimpleName();
    private Context context;
    /**
     * Set by init and read by onClick and goDetail, so both depend on init having run first.
     */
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
     * Within this class only onOpen is called, with a null icon and empty strings.
     */
    public interface RedPacketDialogListener {
        void onDismiss(ImageView icon);

        void onOpen(ImageView icon, String title, String imUrl);

        void onShowDetail(String orderNo, String userId);
    }

    private RedPacketDialogListener redPacketDialogListener;

    public void setRedPacketDialogListener(RedPacketDialogListener redPacketDialogListener) {
        this.redPacketDialogListener = redPacketDialogListener;
    }

    /**
     * Asks the IM SDK for the profile of the single user id passed in as imUrl and loads the first
     * result's face URL into the view. An error leaves the view unchanged.
     */
    private void getUserInfo(ImageView iconView, String imUrl) {
        List<String> userIds = new ArrayList<>();
        userIds.add(imUrl);
        V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfoList) {
                V2TIMUserInfo userInfo = v2TIMUserFullInfoList.get(0);
                GlideEngine.loadUserIcon(iconView, userInfo.getFaceUrl(), 10);
            }
        });
    }

    public void init(boolean cancelable, RedPackageMessageBean messageBean) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_red_packet_layout, null, false);
        // The inflated layout is added to the dialog's content at wrap-content size.
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setCanceledOnTouchOutside(cancelable);
        this.setCancelable(cancelable);

        redPackageMessage = messageBean.getRedPackageMessage();
        ShadeImageView iconView = layout.findViewById(R.id.icon);
        TextView titleView = layout.findViewById(R.id.title);
        TextView contentView = layout.findViewById(R.id.message);
        TextView openView = layout.findViewById(R.id.tv_open);
        TextView overView = layout.findViewById(R.id.tv_over_time);
        ImageView icClose = layout.findViewById(R.id.iv_close);
        icClose.setOnClickListener(this);
        long now = System.currentTimeMillis();
        long messageTime = messageBean.getMessageTime();
        // This is the elapsed time in seconds, provided the bean's time is in seconds. For a
        // message sent 25 hours ago it is 90000, which is above 86400, so the expired label
        // replaces the open button. At exactly 86400 the packet can still be opened, because the
        // check is strict.
        long betweenDate = (now / 1000) - messageTime;
        if (betweenDate > 24 * 3600L) {
            overView.setVisibility(View.VISIBLE);
            openView.setVisibility(View.GONE);
        } else {
            overView.setVisibility(View.GONE);
            openView.setVisibility(View.VISIBLE);
        }
        openView.setOnClickListener(this);

        // The title is the sender's name followed by a fixed suffix.
        titleView.setText(redPackageMessage.fromeUserName + "发出的红包");
        contentView.setText(redPackageMessage.msg);
        getUserInfo(iconView, redPackageMessage.fromUserAccid);
        // Returning true for the back key consumes it before the dialog's own key handling sees
        // it.
        this.setOnKeyListener(RedPacketDialog::isBackKey);
    }

    /**
     * True for both the press and the release of back; every other key is left to the default
     * handling.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }

    public void onClick(View v) {
        // Both ids are checked one after the other. They differ, so at most one branch runs per
        // click.
        if (v.getId() == R.id.iv_close) {
            this.dismiss();
        }
        if (v.getId() == R.id.tv_open) {
            BaseRequestBean requestBean = new BaseRequestBean();
            // The packet order number is the only parameter sent with the grab request.
            requestBean.addParams("packetOrderNo", redPackageMessage.packetOrderNo);
            // A non-cancelable progress dialog is shown before the request starts.
            NetUtil.showProgressDialog(context, "", false);
            HttpClient.grabRed(requestBean, new HttpInterface() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    // If the logged-in user sent this packet, a failed grab still opens the
                    // details. The error text is then toasted on every failure.
                    if (redPackageMessage.fromUserAccid.equals(V2TIMManager.getInstance().getLoginUser())) {
                        goDetail();
                    }
                    ToastUtil.toastShortMessage(errorMsg);
                }

                @Override
                public void onSuccess(int id, BaseResponseData responseData) {
                    // The listener is optional. The success path opens the details whether or not
                    // one is set.
                    if (redPacketDialogListener != null) {
                        redPacketDialogListener.onOpen(null, "", "");
                    }
                    //跳转到RedDetailActivity
                    goDetail();
                }
            }, 12138);
        }
    }

    /**
     * Opens the detail screen by its registered name through TUICore, passing the order number,
     * and then closes this dialog.
     */
    private void goDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("packetOrderNo", redPackageMessage.packetOrderNo);
        TUICore.startActivity(context, "RedDetailActivity", bundle, 0);
        this.dismiss();
    }

    /**
     * Back dismisses the dialog and returns false, which reports the key as unhandled. Other keys
     * get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            this.dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The framework dismiss runs first, then outside-touch cancelling is reset to true. A later
     * show of the same instance therefore closes on outside taps even if init turned that off.
     */
    public void dismiss() {
        super.dismiss();
        this.setCanceledOnTouchOutside(true);
    }
}
