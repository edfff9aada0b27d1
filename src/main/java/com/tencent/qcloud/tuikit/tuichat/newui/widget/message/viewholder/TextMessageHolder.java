/*
 * Shows a plain text chat message. It picks the text colour from theme attributes and optional
 * overrides, cleans the text, has FaceManager render emoji and @mentions, and sets up text
 * selection. A string delivered by FaceManager's callback is treated as a user id: queryUserAccId
 * resolves it to an account id through ApiCache or the server, then opens the friend profile
 * screen. Two static helpers build mention maps, one from raw text and one from the atUserInfo
 * object of a JSON payload.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.ShadowColorHelper;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.newui.widget.message.LinkTextView;
import com.tencent.qcloud.tuikit.timcommon.newui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import app.cache.ApiCache;
import app.dialog3.NetUtil;
import textutil.RandomFontUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 内置聊天文本消息样式的实现，内含文本处理逻辑
 */
public class TextMessageHolder extends MessageContentHolder {
    protected LinkTextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        // The bubble is raised 4dp so it casts a shadow. Custom shadow colours are applied only
        // from Android 9 (API 28), the first level where views accept shadow colours.
        msgArea.setElevation(ScreenUtil.dip2px(4));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ShadowColorHelper.setAmbientShadowColor(msgArea);
            ShadowColorHelper.setSpotShadowColor(msgArea);
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text_new;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        if (!(msg instanceof TextMessageBean)) {
            return;
        }
        TextMessageBean textMsg = (TextMessageBean) msg;
        // Forwarded views and reply-detail views use the other-party colour even for your own
        // messages.
        if (isForwardMode || isReplyDetailMode || !msg.isSelf()) {//他人消息
            int color = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_other_msg_text_color);
            color = msgBodyText.getResources().getColor(color);
            msgBodyText.setTextColor(color);

        } else {//自己消息
            int color = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_self_msg_text_color);
            color = msgBodyText.getResources().getColor(color);
            msgBodyText.setTextColor(color);

        }
        msgBodyText.setVisibility(View.VISIBLE);
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        // Non-zero colours from properties then override the theme colour. The override is chosen
        // by isSelf alone, so it applies in forward and reply-detail modes too.
        if (msg.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
        }
        boolean isLink = false;

        //设置长按事件
        msgArea.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectableTextHelper.selectAll();
                return true;
            }
        });

        //设置普通消息
        if (textMsg.getText() != null) {
            // The text is cleaned before mentions are extracted, so the keys in atUserMap match
            // the string that FaceManager renders.
            String text = RandomFontUtils.sanitize(textMsg.getText());
            Map<String, String> atUserMap = extractAtUserMapIM(text);

            isLink = FaceManager.handlerEmojiText(msgBodyText, text, false, atUserMap, new IUIKitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    queryUserAccId(msg, data);
                }
            });

        } else if (!TextUtils.isEmpty(textMsg.getExtra())) {
            String text = RandomFontUtils.sanitize(textMsg.getExtra());
            Map<String, String> atUserMap = extractAtUserMapIM(text);
            isLink = FaceManager.handlerEmojiText(msgBodyText, text, false, atUserMap, new IUIKitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    queryUserAccId(msg, data);
                }
            });
        } else {
            isLink = FaceManager.handlerEmojiText(msgBodyText, ServiceInitializer.getAppContext().getString(R.string.no_support_msg), false);
        }


        if (!isForwardMode && !isReplyDetailMode) {
            setSelectableTextHelper(msg, msgBodyText, position, isLink);
        }

    }

    public static Map<String, String> extractAtUserMapIM(String text) {
        Map<String, String> atUserMap = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return atUserMap;
        }
        try {
            // 匹配 @ 后面跟着字母/数字/下划线，直到遇到：空格、标点、或字符串结束
            Pattern pattern = Pattern.compile("@([A-Za-z0-9_]+)(?=[\\s\\p{Punct}]|$)");
            Matcher matcher = pattern.matcher(text);

            while (matcher.find()) {
                String fullMatch = matcher.group(0); // 完整匹配：如 "@user1"
                String userId = matcher.group(1);     // 捕获组：如 "user1"
                atUserMap.put(fullMatch, userId);
            }
        } catch (Exception e) {
            // 捕获所有异常，但不抛出，此时返回已解析的部分
        }
        return atUserMap;
    }


    public static Map<String, String> parseAtUserMapSafe(String jsonString) {
        Map<String, String> atUserMap = new HashMap<>();

        // 1. Fast-fail on null/empty
        if (jsonString == null || jsonString.trim().isEmpty()) {
            return atUserMap;
        }

        try {
            // 2. Parse root JSON safely
            JsonElement rootElement = JsonParser.parseString(jsonString);
            if (!rootElement.isJsonObject()) {
                return atUserMap; // Root isn't an object → invalid format
            }

            JsonObject rootObject = rootElement.getAsJsonObject();

            // 3. Get "atUserInfo" field safely
            JsonElement atUserElement = rootObject.get("atUserInfo");
            if (atUserElement == null || !atUserElement.isJsonObject()) {
                return atUserMap; // Field missing or not a JSON object
            }

            JsonObject atUserObject = atUserElement.getAsJsonObject();

            // 4. Convert to Map<String, String>
            Gson gson = new Gson();
            Type mapType = new TypeToken<Map<String, String>>() {
            }.getType();

            Map<String, String> parsedMap = gson.fromJson(atUserObject, mapType);
            if (parsedMap != null) {
                atUserMap.putAll(parsedMap);
            }

        } catch (Exception e) {
            // Invalid input: silently return what was parsed so far
        }

        return atUserMap;
    }


    /**
     * custom_id carries the mentioned user id and chatId the resolved account id. add_value holds
     * the group id in groups and is empty otherwise, and ProfileType_FROM is 22 for groups and 4
     * otherwise.
     */
    public void getFriendProfileActivity(TUIMessageBean msg, String uId, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", id);
        bundle.putString("add_key", "uniqueId");
        final String add_value = msg.isGroup() ? msg.getGroupId() : "";
        bundle.putString("add_value", add_value);
        bundle.putString("custom_id", uId);
        bundle.putInt("ProfileType_FROM", msg.isGroup() ? 22 : 4);
        TUICore.startActivity("FriendProfileNewUIActivity", bundle);
    }


    /**
     * Uses the cached account id when it is present, non-empty and not reported expired. Otherwise
     * it queries the server with a progress dialog shown. A lookup that finds nothing is cached
     * with a fail_ prefix, so later taps only show its message.
     */
    public void queryUserAccId(final TUIMessageBean msg, String uId) {
        // If ApiCache reports the group id as fresh, the lookup is refused with a toast before any
        // cache read or request.
        if (ApiCache.isFresh(msg.getGroupId())) {
            ToastUtil.toastShortMessage("群组禁止发送用户ID");
            return;
        }

        final boolean expired = ApiCache.isExpired(uId);

        String id = null;
        Map<String, String> map = ApiCache.values;
        if (map.containsKey(uId)) {
            id = map.get(uId);
        }

        if (expired || TextUtils.isEmpty(id)) {
            BaseRequestBean requestBean = new BaseRequestBean();
            requestBean.addParams("fromUserAppid", uId);
            requestBean.addParams("fromTeamAppid", msg.getGroupId());

            NetUtil.showProgressDialog(msgBodyText.getContext(), "", true);
            HttpClient.queryUserAccid(requestBean, new HttpInterface() {
                @Override
                public void onSuccess(int i, BaseResponseData baseResponseData) {
                    // The response data is re-serialized to JSON so that its value field can be
                    // read whatever object type getData returns.
                    JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(baseResponseData.getData()));
                    String id = jsonObject.getString("value");
                    // An empty value only stores the failure; this tap shows neither a toast nor a
                    // profile.
                    if (TextUtils.isEmpty(id)) {
                        // 缓存失败结果，带 fail_ 前缀
                        ApiCache.store(uId, "fail_未找到用户");
                        return;
                    }

                    ApiCache.store(uId, id);
                    getFriendProfileActivity(msg, uId, id);
                }

                @Override
                public void onFailure(int i, String s) {
                    ToastUtil.toastShortMessage(s);
                    // When the server message equals the group-block toast text, the current time
                    // is recorded for the group in ApiCache.tenMinuteTimestamps.
                    if (s.equals("群组禁止发送用户ID")) {
                        ApiCache.tenMinuteTimestamps.put(msg.getGroupId(), System.currentTimeMillis());
                    }
                }

                @Override
                public void onComplete() {

                }
            }, 1);
            return;
        }

        // A cached failure is shown with every fail_ removed, so "fail_X" becomes "X", instead of
        // opening a profile.
        if (id.startsWith("fail_")) {
            ToastUtil.toastShortMessage(id.replaceAll("fail_", ""));
            return;
        }
        getFriendProfileActivity(msg, uId, id);
    }


}
