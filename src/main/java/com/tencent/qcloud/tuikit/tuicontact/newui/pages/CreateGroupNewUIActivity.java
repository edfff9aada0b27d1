/*
 * Creates a group chat from the members passed in the launching intent. It reads the members and a
 * suggested name, then shows either a grid avatar built from member pictures or a default picture
 * the user can change from an in-page grid or a full picker screen. The two avatar fields are kept
 * exclusive: picking one picture sets groupAvatarUrl and clears groupAvatarUrlList, and picking a
 * grid does the reverse. Creating first calls the app server, then on a background thread invites
 * the members, posts a creation tip message and opens the new chat.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.NetUtil;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ImageSelectActivity;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuicontact.newui.util.NewUIContactStartChatUtils;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;

import textutil.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建群聊页面
 */
public class CreateGroupNewUIActivity extends BaseLightActivity {
    private static final String TAG = CreateGroupNewUIActivity.class.getSimpleName();
    /**
     * Request code passed to startActivityForResult when opening the picker and matched again in
     * onActivityResult.
     */
    private static final int CHOOSE_AVATAR_REQUEST_CODE = 1;

    private String groupName;
    private String groupAvatarUrl;
    /**
     * Left empty on the GroupInfo; the real id is the one returned by the server response, which
     * is used for inviting, the tip and opening the chat.
     */
    private String groupId = "";
    /**
     * Sent on the GroupInfo and later handed to the chat screen together with the group name.
     */
    private String groupType = "Public";
    /**
     * Key made by joining the accounts of up to the first nine members, for example accounts "a",
     * "b" and "c" give "abc"; stays empty when no members arrive.
     */
    private String groupAvatarImageId = "";
    /**
     * When non-null and non-empty, a member grid is the chosen avatar and groupAvatarUrl is null.
     */
    private List<Object> groupAvatarUrlList;
    private ArrayList<GroupMemberInfo> mGroupMembers = new ArrayList<>();
    /**
     * Set while a create request is in flight so repeated taps on the create button are ignored;
     * cleared when the request fails or returns no group id.
     */
    private boolean mCreating;
    /**
     * Join type read from the intent, defaulting to 2 when absent, and copied onto the GroupInfo.
     */
    private int joinTypeIndex;

    private ContactPresenter presenter;
    private final List<String> defaultAvatars = new ArrayList<>();
    /**
     * Position of the highlighted default picture in the adapter, or -1 when the grid avatar or a
     * picker choice is in use.
     */
    private int selectedAvatarIndex = 0;

    private View backBtn;
    private SynthesizedImageView groupAvatarPreview;
    private EditText groupNameEdit;
    private RecyclerView avatarPickerList;
    private Button uploadAvatarBtn;
    private Button createGroupBtn;
    private AvatarAdapter avatarAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_group_layout_new);

        // 初始化视图
        backBtn = findViewById(R.id.back_btn);
        groupAvatarPreview = findViewById(R.id.group_avatar_preview);
        groupNameEdit = findViewById(R.id.group_name_edit);
        avatarPickerList = findViewById(R.id.avatar_picker_list);
        uploadAvatarBtn = findViewById(R.id.upload_avatar_btn);
        createGroupBtn = findViewById(R.id.create_group_btn);

        // Must follow the findViewById calls because initData writes to the name field and
        // preview, and must precede setupViews so defaultAvatars is filled before the adapter
        // reads its size.
        initData();
        setupViews();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            TUIContactLog.e(TAG, "intent is null");
            // An early return leaves defaultAvatars empty and groupAvatarUrl null, so the picker
            // grid shows nothing and creating stops at the avatar check.
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            TUIContactLog.e(TAG, "bundle is null");
            return;
        }

        // Unchecked cast of the serialized member list; a missing key leaves mGroupMembers null,
        // which later loops guard against.
        mGroupMembers = (ArrayList<GroupMemberInfo>) bundle.getSerializable("groupMemberIdList");

        if (mGroupMembers == null || mGroupMembers.isEmpty()) {
            TUIContactLog.e(TAG, "mGroupMembers is empty");
        } else {
            // Caps the key at nine accounts, so twelve members give a key built from the first
            // nine only.
            int memberCount = Math.min(mGroupMembers.size(), 9);
            StringBuilder imageIdBuilder = new StringBuilder();
            for (int i = 0; i < memberCount; i++) {
                imageIdBuilder.append(mGroupMembers.get(i).getAccount());
            }
            groupAvatarImageId = imageIdBuilder.toString();
        }

        groupName = bundle.getString("groupName");
        if (!TextUtils.isEmpty(groupName)) {
            groupNameEdit.setText(groupName);
        }

        // Grid mode shows a composite of member pictures keyed by groupAvatarImageId and clears
        // the single URL so the two avatar fields stay exclusive.
        if (TUIConfig.isEnableGroupGridAvatar()) {
            groupAvatarUrlList = fillGroupGridAvatar();
            groupAvatarPreview.setImageId(groupAvatarImageId);
            groupAvatarPreview.displayImage(groupAvatarUrlList).load(groupAvatarImageId);
            groupAvatarUrl = null;
        }

        joinTypeIndex = bundle.getInt("joinTypeIndex", 2);

        // 填充默认头像列表
        int i = 0;
        // The loop ends only once the index returned by appendAndAdvance reaches 4; each pass adds
        // one picture URL built from the appended text.
        while (i < 4) {
            StringBuilder builder = new StringBuilder();
            i = StringHelper.appendAndAdvance("", i, 1, builder);
            String iconResId = "https://im.sdk.qcloud.com/download/tuikit-resource/group-avatar/group_avatar_" + builder.toString() + ".png";
            defaultAvatars.add(iconResId);
        }

        // 默认选中第一个头像
        if (TUIConfig.isEnableGroupGridAvatar() && groupAvatarUrlList != null && !groupAvatarUrlList.isEmpty()) {
            selectedAvatarIndex = -1; // 群宫格头像模式下不选中默认头像
        } else {
            selectedAvatarIndex = 0;
            groupAvatarUrl = defaultAvatars.get(0);
            GlideEngine.loadImage(groupAvatarPreview, groupAvatarUrl);
        }
    }

    private void setupViews() {
        // 返回按钮
        backBtn.setOnClickListener(v -> finish());

        // 设置头像列表
        avatarAdapter = new AvatarAdapter();
        // Four columns, so the default pictures fill one row.
        avatarPickerList.setLayoutManager(new GridLayoutManager(this, 4));
        avatarPickerList.setAdapter(avatarAdapter);

        // 上传头像按钮
        uploadAvatarBtn.setOnClickListener(v -> startImageSelect());

        // 创建群聊按钮
        createGroupBtn.setOnClickListener(v -> createGroupChat());

        presenter = new ContactPresenter();
    }

    private void createGroupChat() {
        // Guards against a second request while the first is still running.
        if (mCreating) {
            return;
        }
        
        String groupName = StringHelper.getText(groupNameEdit);
        this.groupName = groupName;
        
        if (TextUtils.isEmpty(groupName)) {
            ToastUtil.toastLongMessage(getString(R.string.group_name_edit_null_tips));
            return;
        }

        // Needs either a single picture URL or a non-empty grid; with neither the user is asked to
        // choose an avatar.
        if (TextUtils.isEmpty(groupAvatarUrl) && (groupAvatarUrlList == null || groupAvatarUrlList.isEmpty())) {
            ToastUtil.toastLongMessage("请选择群头像");
            return;
        }

        final GroupInfo groupInfo = new GroupInfo();
        groupInfo.setChatName(groupName);
        groupInfo.setGroupName(groupName);
        groupInfo.setMemberDetails(mGroupMembers);
        groupInfo.setGroupType(groupType);
        groupInfo.setJoinType(joinTypeIndex);
        groupInfo.setCommunitySupportTopic(false);
        // In grid mode groupAvatarUrl is null, so both the GroupInfo and the server request carry
        // no icon URL.
        groupInfo.setFaceUrl(groupAvatarUrl);
        groupInfo.setId(groupId);

        // Set before the request so taps during the network call are dropped.
        mCreating = true;

        final BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.addParams("icon", groupAvatarUrl);
        baseRequestBean.addParams("teamName", groupName);
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.createGroup(baseRequestBean, new HttpInterface() {
            @Override
            public void onSuccess(int status, BaseResponseData baseResponseData) {
                // A success without a group id closes the page without opening any chat.
                if (TextUtils.isEmpty(baseResponseData.getGroupId())) {
                    mCreating = false;
                    NetUtil.dismissProgressDialog();
                    finish();
                    return;
                }
                final String gId = baseResponseData.getGroupId();
                // Runs off the main thread and waits 200 ms before inviting; the members are read
                // from mGroupMembers and a null list gives an empty invite.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The picked members join before the tip, so that they have it too.
                        List<String> memberIds = new ArrayList<>();
                        for (int i = 0; mGroupMembers != null && i < mGroupMembers.size(); i++) {
                            memberIds.add(mGroupMembers.get(i).getAccount());
                        }
                        V2TIMManager.getGroupManager().inviteUserToGroup(gId, memberIds, null);
                        Gson gson = new Gson();
                        MessageCustom messageCustom = new MessageCustom();
                        messageCustom.version = TUIContactConstants.version;
                        messageCustom.businessID = "group_create";
                        messageCustom.opUser = TUILogin.getLoginUser();
                        messageCustom.content = ServiceInitializer.getAppContext().getString(R.string.create_group);
                        String data = gson.toJson(messageCustom);
                        // The tip is a JSON custom message with businessID "group_create", the
                        // logged-in user as operator and the localized creation text; success and
                        // failure both close the progress dialog and open the chat.
                        presenter.sendCustomGroupTipsMessage(gId, data, new IUIKitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                NetUtil.dismissProgressDialog();
                                // Opens the chat with the string returned by the tip callback, the
                                // type value 2 and the group name and type from the GroupInfo.
                                NewUIContactStartChatUtils.startChatActivity(data, 2, groupInfo.getGroupName(), groupInfo.getGroupType());
                                finish();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                NetUtil.dismissProgressDialog();
                                // When the tip fails the chat is still opened, using the server's
                                // group id.
                                NewUIContactStartChatUtils.startChatActivity(gId, 2, groupInfo.getGroupName(), groupInfo.getGroupType());
                                finish();
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Shows the server message and clears the busy flag so the user can retry.
                ToastUtil.toastLongMessage(errorMsg);
                mCreating = false;
                NetUtil.dismissProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        }, 1);
    }

    private void startImageSelect() {
        List<ImageSelectActivity.ImageBean> imageList = new ArrayList<>();
        // In grid mode the member grid becomes the first picker item, so it is also the
        // preselected one below.
        if (TUIConfig.isEnableGroupGridAvatar()) {
            ImageSelectActivity.ImageBean imageBean = new ImageSelectActivity.ImageBean();
            imageBean.setGroupGridAvatar(fillGroupGridAvatar());
            imageBean.setImageId(groupAvatarImageId);
            imageList.add(imageBean);
        }

        int i = 0;
        // Adds default pictures until the index returned by appendAndAdvance reaches 24; the list
        // is never empty because the first pass always runs.
        while (i < 24) {
            ImageSelectActivity.ImageBean avatarInfo = new ImageSelectActivity.ImageBean();
            StringBuilder builder = new StringBuilder();
            i = StringHelper.appendAndAdvance("", i, 1, builder);
            avatarInfo.setThumbnailUri("https://im.sdk.qcloud.com/download/tuikit-resource/group-avatar/group_avatar_" + builder.toString() + ".png");
            imageList.add(avatarInfo);
        }

        Intent intent = new Intent(this, ImageSelectActivity.class);
        intent.putExtra("title", getString(R.string.group_choose_avatar));
        intent.putExtra("spanCount", 4);
        intent.putExtra("placeholder", com.tencent.qcloud.tuikit.timcommon.R.drawable.core_default_user_icon_light);
        intent.putExtra("itemWidth", ScreenUtil.dip2px(77));
        intent.putExtra("itemHeight", ScreenUtil.dip2px(77));
        intent.putExtra("data", (ArrayList) imageList);
        // Preselects item 0, which is the member grid when grid mode is on and otherwise the first
        // default picture.
        intent.putExtra("selected", imageList.get(0));
        startActivityForResult(intent, CHOOSE_AVATAR_REQUEST_CODE);
    }

    /**
     * Returns either the single image that ImageUtil finds for groupAvatarImageId or up to nine
     * member icon URLs, using the default avatar image for members without one; with no members
     * and no stored image the list is empty.
     */
    private List<Object> fillGroupGridAvatar() {
        List<Object> urls = new ArrayList<>();
        String imageUrl = ImageUtil.getGroupConversationAvatar(groupAvatarImageId);
        if (TextUtils.isEmpty(imageUrl)) {
            // A null member list counts as zero members, and more than nine members are cut to
            // nine.
            int count = mGroupMembers == null ? 0 : Math.min(mGroupMembers.size(), 9);
            for (int i = 0; i < count; i++) {
                String url = mGroupMembers.get(i).getIconUrl();
                if (TextUtils.isEmpty(url)) {
                    url = TUIConfig.getDefaultAvatarImage();
                }
                urls.add(url);
            }
        } else {
            urls.add(imageUrl);
        }

        return urls;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the chosen ImageBean from the "data" extra; a result without data changes nothing.
        if (requestCode == CHOOSE_AVATAR_REQUEST_CODE && resultCode == RESULT_CANCELED && data != null) {
            ImageSelectActivity.ImageBean imageBean = (ImageSelectActivity.ImageBean) data.getSerializableExtra("data");
            if (imageBean != null) {
                selectedAvatarIndex = -1; // 取消默认头像选择
                avatarAdapter.notifyDataSetChanged();
                
                List<Object> imageList = imageBean.getGroupGridAvatar();
                // A grid choice shows the composite under groupAvatarImageId and clears the single
                // URL; a plain picture does the reverse.
                if (imageList != null && !imageList.isEmpty()) {
                    groupAvatarPreview.setImageId(groupAvatarImageId);
                    groupAvatarPreview.displayImage(imageList).load(groupAvatarImageId);
                    groupAvatarUrlList = imageList;
                    groupAvatarUrl = null;
                } else {
                    groupAvatarUrlList = null;
                    groupAvatarUrl = imageBean.getThumbnailUri();
                    GlideEngine.loadImage(groupAvatarPreview, groupAvatarUrl);
                }
            }
        }
    }

    /**
     * Shows defaultAvatars in the in-page grid, highlights selectedAvatarIndex and makes a tapped
     * picture the group avatar.
     */
    public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {
        @NonNull
        @Override
        public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_avatar_choice_item, parent, false);
            return new AvatarViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
            String avatarRes = defaultAvatars.get(position);
            GlideEngine.loadImage(holder.avatarImg, avatarRes);

            // 设置选中样式
            if (selectedAvatarIndex == position) {
                holder.itemView.setBackgroundResource(R.drawable.contact_avatar_choice_selected_bg);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.contact_avatar_choice_normal_bg);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the holder's current position rather than the bound position, then
                    // stores that default as the avatar, clears the grid list and refreshes every
                    // item so the highlight moves.
                    selectedAvatarIndex = holder.getBindingAdapterPosition();
                    groupAvatarUrl = defaultAvatars.get(selectedAvatarIndex);
                    groupAvatarUrlList = null;
                    GlideEngine.loadImage(groupAvatarPreview, groupAvatarUrl);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return defaultAvatars.size();
        }

        public class AvatarViewHolder extends RecyclerView.ViewHolder {
            ImageView avatarImg;

            public AvatarViewHolder(@NonNull View itemView) {
                super(itemView);
                avatarImg = itemView.findViewById(R.id.avatar_img);
            }
        }
    }
}
