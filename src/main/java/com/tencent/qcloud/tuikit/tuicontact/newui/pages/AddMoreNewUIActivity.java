/*
 * Search screen for adding a friend or finding a group, with the mode set once in onCreate by the
 * "isGroup" extra. A search first asks the app's HTTP backend to resolve the typed text. For
 * groups it expects a "tid" and loads the group through the presenter; for users it reads "accid"
 * and "appid" and then loads the IM profile through V2TIMManager. Either result fills one shared
 * detail area. Both that area and the add button then get a listener that opens the profile page
 * for the found user or group. The static accessors let the nested callbacks reach the activity's
 * private fields.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.util.CustomInfoUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.util.TUIUtil;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.IAddMoreActivity;
import com.tencent.qcloud.tuikit.tuicontact.presenter.AddMorePresenter;

import app.dialog3.NetUtil;
import app.storage.AppHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMoreNewUIActivity extends BaseNewUILightActivity implements IAddMoreActivity {
    private AddMorePresenter presenter;
    private TextView nickNameView;
    private TextView notFoundTip;
    private View detailArea;
    private TextView idTextView;
    private TextView idLabel;
    /**
     * Read from the "isGroup" extra in onCreate and left false when the intent has no extras; it
     * picks the search branch, the title, the hint and the ID label.
     */
    private boolean mIsGroup;
    private ImageView faceImgView;
    private EditText searchEdit;
    private TextView groupTypeView;
    private TextView groupTypeTagView;
    private ImageView ivVip;
    private ImageView ivGoodNum;
    /**
     * It gets the same click listener as detailArea after each successful lookup; no shown code
     * sets one before the first result.
     */
    private View btnAdd;

    /**
     * Holds the "appid" from the most recent user query. It is shown as the account and passed on
     * as "custom_id". It is empty when a later response has no "appid".
     */
    private String showAccId;

    /**
     * These static accessors and the setter expose private views and state to the nested
     * callbacks; each one only reads or writes the field of the activity it is given.
     */
    public static View getBtnAdd(AddMoreNewUIActivity activity) {
        return activity.btnAdd;
    }

    public static View getDetailArea(AddMoreNewUIActivity activity) {
        return activity.detailArea;
    }

    public static TextView getIdTextView(AddMoreNewUIActivity activity) {
        return activity.idTextView;
    }

    public static ImageView getIvGoodNum(AddMoreNewUIActivity activity) {
        return activity.ivGoodNum;
    }

    public static ImageView getIvVip(AddMoreNewUIActivity activity) {
        return activity.ivVip;
    }

    public static TextView getNickNameView(AddMoreNewUIActivity activity) {
        return activity.nickNameView;
    }

    public static TextView getNotFoundTip(AddMoreNewUIActivity activity) {
        return activity.notFoundTip;
    }

    public static AddMorePresenter getPresenter(AddMoreNewUIActivity activity) {
        return activity.presenter;
    }

    public static EditText getSearchEdit(AddMoreNewUIActivity activity) {
        return activity.searchEdit;
    }

    public static String getShowAccId(AddMoreNewUIActivity activity) {
        return activity.showAccId;
    }

    public static void setShowAccId(AddMoreNewUIActivity activity, String showAccId) {
        activity.showAccId = showAccId;
    }

    void onBackClick(View view) {
        finish();
    }

    /**
     * Any earlier not-found tip is hidden first, and empty input stops here. Each branch shows a
     * progress dialog that its onComplete dismisses, while onFailure only toasts the server
     * message and leaves the previous detail area as it was.
     */
    void onSearchClick(View view) {
        notFoundTip.setVisibility(View.GONE);
        String content = searchEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (mIsGroup) {
            BaseRequestBean bean = new BaseRequestBean();
            // Group search sends the typed text as "appid".
            bean.addParams("appid", content);
            NetUtil.showProgressDialog(this, "", false);
            HttpClient.queryGroup(bean, new HttpInterface() {
                @Override
                public void onComplete() {
                    NetUtil.dismissProgressDialog();
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtil.toastShortMessage(message);
                }

                @Override
                public void onSuccess(int statusCode, BaseResponseData entity) {
                    // The response data is serialized and parsed again so it can be read as a
                    // JSONObject whatever type getData() returns; a null parse result takes the
                    // not-found path.
                    String jsonString = JSON.toJSONString(entity.getData());
                    JSONObject jsonObject = JSON.parseObject(jsonString);
                    // An empty or missing "tid" counts as no group. For example, a response of
                    // {"tid":""} shows the fixed toast and hides the detail area.
                    if (jsonObject == null ||
                            jsonObject.isEmpty() ||
                            !jsonObject.containsKey("tid") ||
                            TextUtils.isEmpty(jsonObject.getString("tid"))) {
                        ToastUtil.toastShortMessage("群组不存在");
                        getDetailArea(AddMoreNewUIActivity.this).setVisibility(View.GONE);
                    } else {
                        String tid = jsonObject.getString("tid");
                        // The backend "tid" is used as the IM group ID for the presenter lookup.
                        getPresenter(AddMoreNewUIActivity.this).getGroupInfo(tid, new IUIKitCallback<GroupInfo>() {
                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                // applyNotFound passes true, so the no-such-group text is shown
                                // and the detail area is hidden.
                                applyNotFound(AddMoreNewUIActivity.this);
                            }

                            @Override
                            public void onSuccess(GroupInfo groupInfo) {
                                // The name, VIP and number badges are styled from the group ID
                                // before applyGroupDetail sets the name text to the group name.
                                CustomInfoUtil.showCustomStyleById(true, tid,
                                        AddMoreNewUIActivity.this,
                                        getNickNameView(AddMoreNewUIActivity.this),
                                        getIvVip(AddMoreNewUIActivity.this),
                                        getIvGoodNum(AddMoreNewUIActivity.this));
                                applyGroupDetail(AddMoreNewUIActivity.this, groupInfo);
                                // A fresh listener is set after each successful search, replacing
                                // the one from the previous result.
                                View.OnClickListener addFriendListener = v -> onGroupDetailClick(groupInfo, v);
                                getDetailArea(AddMoreNewUIActivity.this).setOnClickListener(addFriendListener);
                                getBtnAdd(AddMoreNewUIActivity.this).setOnClickListener(addFriendListener);
                            }
                        });
                    }
                }
            }, 1);
        } else {
            BaseRequestBean bean = new BaseRequestBean();
            // User search sends the typed text as "number"; an empty or null data object means no
            // such user.
            bean.addParams("number", content);
            NetUtil.showProgressDialog(this, "", false);
            HttpClient.queryUsers(bean, new HttpInterface() {
                @Override
                public void onComplete() {
                    NetUtil.dismissProgressDialog();
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtil.toastShortMessage(message);
                }

                @Override
                public void onSuccess(int statusCode, BaseResponseData entity) {
                    String jsonString = JSON.toJSONString(entity.getData());
                    JSONObject jsonObject = JSON.parseObject(jsonString);
                    if (jsonObject == null || jsonObject.isEmpty()) {
                        ToastUtil.toastShortMessage("用户不存在");
                        getDetailArea(AddMoreNewUIActivity.this).setVisibility(View.GONE);
                    } else {
                        // accid stays the empty string when the key is absent or its value is
                        // null, and in that case it is still passed to getUsersInfo.
                        String accid = "";
                        if (jsonObject.containsKey("accid") && null != jsonObject.get("accid")) {
                            accid = jsonObject.get("accid").toString();
                        }
                        // The field is reset first so an "appid" from an earlier search never
                        // carries over into this result.
                        setShowAccId(AddMoreNewUIActivity.this, "");
                        if (jsonObject.containsKey("appid") && null != jsonObject.get("appid")) {
                            setShowAccId(AddMoreNewUIActivity.this, jsonObject.get("appid").toString());
                        }
                        // An effectively final copy for the lambda below, which passes it on as
                        // "add_value".
                        String finalAccid = accid;
                        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(accid), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                            @Override
                            public void onError(int code, String desc) {
                                ToastUtil.toastShortMessage(desc);
                            }

                            @Override
                            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                                // A null or empty list returns silently and leaves the earlier
                                // detail area and listeners unchanged.
                                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.isEmpty()) {
                                    return;
                                }
                                HashMap<String, byte[]> customInfo = v2TIMUserFullInfos.get(0).getCustomInfo();
                                CustomInfoUtil.showCustomStyleByCustomIfo(false, customInfo,
                                        AddMoreNewUIActivity.this,
                                        getNickNameView(AddMoreNewUIActivity.this),
                                        getIvVip(AddMoreNewUIActivity.this),
                                        getIvGoodNum(AddMoreNewUIActivity.this));
                                // The account line shows the backend "appid", not the IM user ID,
                                // and setFriendDetail falls back to that appid as the name when
                                // the nickname is blank.
                                applyFriendDetail(AddMoreNewUIActivity.this,
                                        v2TIMUserFullInfos.get(0).getFaceUrl(),
                                        getShowAccId(AddMoreNewUIActivity.this),
                                        v2TIMUserFullInfos.get(0).getNickName());

                                // The lambda captures the whole list, but the click handler reads
                                // only element 0.
                                View.OnClickListener onClickListener = v -> onUserDetailClick(v2TIMUserFullInfos, finalAccid, v);

                                getDetailArea(AddMoreNewUIActivity.this).setOnClickListener(onClickListener);
                                getBtnAdd(AddMoreNewUIActivity.this).setOnClickListener(onClickListener);
                            }
                        });

                    }
                }
            }, 1);
        }
    }

    /**
     * Opens the profile in add mode. The IM user ID goes as "content", the accid as "add_value",
     * with a constant "add_key" and a "ProfileType_FROM" of 1. "custom_id" is read from showAccId
     * at click time, so it carries the latest search's appid.
     */
    private void onUserDetailClick(List<V2TIMUserFullInfo> userInfo, String finalAccid, View v) {
        Intent intent = new Intent(AddMoreNewUIActivity.this, FriendProfileNewUIActivity.class);
        intent.putExtra("content", userInfo.get(0).getUserID());
        intent.putExtra("custom_id", getShowAccId(AddMoreNewUIActivity.this));
        intent.putExtra("add_value", finalAccid);
        intent.putExtra("add_key", "key");
        intent.putExtra("ProfileType_FROM", 1);
        startActivity(intent);
    }

    /**
     * Passes the GroupInfo object itself as "content", while the user path passes a String user
     * ID.
     */
    void onGroupDetailClick(GroupInfo userInfo, View v) {
        Intent intent = new Intent(AddMoreNewUIActivity.this, FriendProfileNewUIActivity.class);
        intent.putExtra("content", userInfo);
        startActivity(intent);
    }

    public static void applyFriendDetail(AddMoreNewUIActivity activity, String url, String id, String name) {
        activity.setFriendDetail(url, id, name);
    }

    public static void applyGroupDetail(AddMoreNewUIActivity activity, GroupInfo info) {
        activity.setGroupDetail(info);
    }

    public static void applyNotFound(AddMoreNewUIActivity activity) {
        activity.setNotFound(true);
    }

    /**
     * The avatar corner radius is 14 dp converted to pixels. The group-only type views are hidden
     * so a previous group result does not show through on a user result.
     */
    private void setFriendDetail(String url, String id, String name) {
        int avatarRadius = ScreenUtil.dip2px(14);
        GlideEngine.loadUserIcon(faceImgView, url, avatarRadius);
        idTextView.setText(getString(R.string.contact_account_tag) + id);
        if (TextUtils.isEmpty(name)) {
            nickNameView.setText(id);
        } else {
            nickNameView.setText(name);
        }
        groupTypeTagView.setVisibility(View.GONE);
        groupTypeView.setVisibility(View.GONE);
        detailArea.setVisibility(View.VISIBLE);
    }

    private void setGroupDetail(GroupInfo groupInfo) {
        int avatarRadius = ScreenUtil.dip2px(14);
        // A default icon resource chosen by group type is passed to the loader along with the face
        // URL.
        GlideEngine.loadUserIcon(faceImgView, groupInfo.getFaceUrl(), TUIUtil.getDefaultGroupIconResIDByGroupType(this, groupInfo.getGroupType()), avatarRadius);
        nickNameView.setText(groupInfo.getGroupName());
        groupTypeTagView.setVisibility(View.VISIBLE);
        groupTypeView.setVisibility(View.VISIBLE);
        groupTypeView.setText(groupInfo.getGroupType());
        idTextView.setText(getString(R.string.contact_account_tag));

        detailArea.setVisibility(View.VISIBLE);
        // A second IM fetch reads the group's custom "group_appid". When present, it replaces the
        // account line. Until it returns, or if it fails, the line shows only the label.
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupInfo.getId()), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // Only the first result is read, and a missing "group_appid" key keeps the
                // label-only line.
                if (!v2TIMGroupInfoResults.isEmpty()) {
                    V2TIMGroupInfo groupInfo = v2TIMGroupInfoResults.get(0).getGroupInfo();
                    Map<String, byte[]> customInfo = groupInfo.getCustomInfo();
                    // The stored bytes are turned into text with the platform default charset.
                    if (customInfo.containsKey("group_appid"))
                        idTextView.setText(AddMoreNewUIActivity.this.getString(R.string.contact_account_tag) + new String(customInfo.get("group_appid")));
                }
            }
        });
    }

    /**
     * Hides the detail area and shows the tip, with its text chosen by isGroup.
     */
    private void setNotFound(boolean isGroup) {
        detailArea.setVisibility(View.GONE);
        if (isGroup) {
            notFoundTip.setText(getString(R.string.contact_no_such_group));
        } else {
            notFoundTip.setText(getString(R.string.contact_no_such_user));
        }
        notFoundTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_add_activity_new);

        // Without extras, mIsGroup keeps its default false, so the screen searches users.
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            mIsGroup = this.getIntent().getExtras().getBoolean("isGroup");
        }

        // The presenter holds this activity as its view and serves the group lookup in
        // onSearchClick.
        presenter = new AddMorePresenter();
        presenter.setAddMoreActivity(this);

        faceImgView = findViewById(R.id.friend_icon);
        idTextView = findViewById(R.id.friend_account);
        groupTypeView = findViewById(R.id.group_type);
        nickNameView = findViewById(R.id.friend_nick_name);
        ivVip = findViewById(R.id.iv_vip);
        ivGoodNum = findViewById(R.id.iv_good_num);
        groupTypeTagView = findViewById(R.id.group_type_tag);
        btnAdd = findViewById(R.id.btn_add);

        TitleBarLayout titleBarLayout = findViewById(R.id.add_friend_titlebar);
        titleBarLayout.setTitle(mIsGroup ? getResources().getString(R.string.add_group) :
                getResources().getString(R.string.add_friend), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(v -> onBackClick(v));
        titleBarLayout.getRightGroup().setVisibility(View.GONE);

        searchEdit = findViewById(R.id.search_edit);
        // Only group mode changes the hint and the edit label; user mode keeps the layout's
        // defaults.
        if (mIsGroup) {
            searchEdit.setHint(R.string.hint_search_group_id);
            ((TextView) findViewById(R.id.edit_label)).setText(R.string.add_group);
        }
        idLabel = findViewById(R.id.id_label);
        notFoundTip = findViewById(R.id.not_found_tip);
        TextView searchBtn = findViewById(R.id.search_button);
        detailArea = findViewById(R.id.friend_detail_area);

        searchBtn.setOnClickListener(v -> onSearchClick(v));


        // In user mode the label shows the logged-in IM user ID, formatted into a string resource.
        // A stored custom user ID replaces it whenever one is saved.
        if (!mIsGroup) {
            idLabel.setText(getString(R.string.contact_my_user_id, TUILogin.getLoginUser()));
            if (!TextUtils.isEmpty(AppHelper.getFastChatString("KEY_CUSTOM_USER_ID"))) {
                idLabel.setText(AppHelper.getFastChatString("KEY_CUSTOM_USER_ID"));
            }
        }
        // Clearing the field hides both the result and the tip. Typing new text leaves an old
        // result visible until the next search.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(getSearchEdit(AddMoreNewUIActivity.this).getText())) {
                    getDetailArea(AddMoreNewUIActivity.this).setVisibility(View.GONE);
                    getNotFoundTip(AddMoreNewUIActivity.this).setVisibility(View.GONE);
                }
            }
        });
    }

}
