/*
 * Bottom bar for an official-account chat that shows either custom action buttons or an input row,
 * depending on who is viewing. setData stores the account info and checks whether the logged-in
 * user owns the account. It then reads a "buttons" array from the account's custom data JSON and
 * renders up to three equal-width buttons. A tap on a button opens a link (type 1), opens a
 * one-to-one chat (type 2), or is passed to the OnActionClickListener. The send-notice tap reads
 * officialAccountInfo, so setData must run before that tap.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMOfficialAccountInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfficialAccountCustomBottomView extends LinearLayout {

    protected TextView mSendNotice;
    private ChatPresenter presenter;
    private OnActionClickListener mListener;
    private V2TIMOfficialAccountInfo officialAccountInfo;
    private boolean isOwner = false;
    private LinearLayout llButtonContainer; // 动态按钮容器
    private LinearLayout llInput;
    /**
     * Receives every button tap not handled locally, including type 1 or 2 when the value is
     * empty.
     */
    public interface OnActionClickListener {
        void onActionClick(int type, String value);
    }

    public OfficialAccountCustomBottomView(Context context) {
        this(context, null);
    }

    public OfficialAccountCustomBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfficialAccountCustomBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    /**
     * 动态创建按钮
     */
    private TextView createDynamicButton(String title, int actionType, String actionValue) {
        // Each button's click lambda captures its own type and value, so no lookup is needed when
        // it is tapped.
        TextView btn = new TextView(getContext());
        btn.setText(title);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(Color.parseColor("#333333"));
        btn.setTextSize(14);
        btn.setBackgroundResource(R.drawable.bg_custom_btn);

        btn.setOnClickListener(v -> onButtonClick(actionType, actionValue, v));

        return btn;
    }

    // dp转px
    private int dp2px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    private int getNavigateBarHeight() {
        // Takes the gap between the real display height and the usable height: real 2400 and
        // usable 2280 give 120; the result is never negative.
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metric);
        int usableHeight = metric.heightPixels;
        windowManager.getDefaultDisplay().getRealMetrics(metric);
        int realHeight = metric.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    private void init() {
        // The layout must be inflated into this view before the findViewById calls, or they would
        // return null.
        View.inflate(getContext(), R.layout.cunstom_official_account_bottom_view, this);
        llButtonContainer = findViewById(R.id.ll_button_container);
        llInput = findViewById(R.id.llInput);
        mSendNotice = findViewById(R.id.send_notice);
        mSendNotice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布内容
                Bundle param = new Bundle();
                // officialAccountInfo is read only at tap time; it is null until setData has run.
                param.putString("officialAccountUserId", officialAccountInfo.getOfficialAccountID());
                TUICore.startActivity("OfficialAccountSendNoticeActivity",param);
            }
        });
    }

    private boolean isSoftInputShown() {
        final View decorView = ((Activity) getContext()).getWindow().getDecorView();
        final int screenHeight = decorView.getHeight();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        final int realH = screenHeight - rect.bottom;
        return (realH - getNavigateBarHeight() >= 0);
    }

    private void onButtonClick(int type, String value, View view) {
        // 如果是打开链接
        if (type == 1 && !TextUtils.isEmpty(value)) {
            openBrowser(value);
            return;
        }

        // 如果是打开单聊会话
        if (type == 2 && !TextUtils.isEmpty(value)) {
            openChat(value);
            return;
        }

        // 其他类型交给外部处理
        if (mListener != null) {
            mListener.onActionClick(type, value);
        }
    }

    private void openBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Any exception from parsing or starting the view intent, for example when no app can
            // handle it, is caught and shown as a toast.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "无法打开链接，请检查浏览器设置", Toast.LENGTH_SHORT).show();
        }
    }

    private void openChat(String chatId) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        // Opens the chat page as a C2C conversation, with the value used as the chat ID.
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        TUICore.startActivity("TUIC2CChatNewActivity", bundle);
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.mListener = listener;
    }

    private void renderButtons(JSONArray buttons) {
        // Clears buttons from any earlier call, so calling setData again replaces the buttons
        // instead of adding more.
        llButtonContainer.removeAllViews();

        // 最多显示3个按钮
        int maxButtons = Math.min(buttons.length(), 3);

        for (int i = 0; i < maxButtons; i++) {
            try {
                // Each entry has its own try: an entry that is not an object is skipped and the
                // rest still render.
                JSONObject buttonJson = buttons.getJSONObject(i);

                String title = buttonJson.optString("text");
                // A missing "type" gives 0 and a missing "text" or "value" gives an empty string,
                // so such a button goes to the listener.
                int actionType = buttonJson.optInt("type");
                String actionValue = buttonJson.optString("value");

                // 创建按钮
                TextView btn = createDynamicButton(title, actionType, actionValue);

                // 布局参数：平均分配宽度
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
                );

                // 非第一个按钮添加左间距
                if (i > 0) {
                    lp.setMarginStart(dp2px(10));
                }

                // Width 0 with weight 1.0 splits the row evenly: each of three buttons gets a
                // third of the space that is left after the 10dp gaps.
                llButtonContainer.addView(btn, lp);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setData(ChatPresenter presenter, V2TIMOfficialAccountInfo v2TIMOfficialAccountInfo) {
        this.presenter = presenter;
        this.officialAccountInfo = v2TIMOfficialAccountInfo;
        // getOwnerUserID must not be null, because equals is called on it.
        isOwner = v2TIMOfficialAccountInfo.getOwnerUserID().equals(TUILogin.getUserId());
        String customDataStr = v2TIMOfficialAccountInfo.getCustomData();
        com.alibaba.fastjson.JSONObject customDataObj = JSON.parseObject(customDataStr);

        // A null parsed object or a missing array both lead to a null string and the early return
        // below.
        com.alibaba.fastjson.JSONArray buttonsJson = customDataObj == null ? null : customDataObj.getJSONArray("buttons");
        String buttons = buttonsJson == null ? null : buttonsJson.toJSONString();

        // An early return here skips the visibility lines, so both rows keep their current
        // visibility.
        if (TextUtils.isEmpty(buttons)) return;

        try {
            // The fastjson array is written out as text and parsed again as an org.json JSONArray,
            // which is the type renderButtons expects.
            JSONArray buttonsArray = new JSONArray(buttons);
            renderButtons(buttonsArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The owner gets the input row with the send-notice entry; everyone else gets the buttons.
        llButtonContainer.setVisibility(isOwner ? GONE : VISIBLE);
        llInput.setVisibility(isOwner ? VISIBLE : GONE);
    }

    private void sendNotice() {

    }

    public void showSoftInput() {
    }

}
