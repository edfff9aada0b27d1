/*
 * Binds friend applications to rows of an ArrayAdapter and sends button taps as accept or refuse
 * calls to a NewFriendPresenter. getView reuses rows through a ViewHolder kept in the view tag. It
 * then shows either a result badge or agree and reject buttons, chosen by add type and accepted
 * flag. The buttons' NewFriendClickListener objects reach doResponse, which refreshes the adapter
 * on success. A row tap opens a profile screen through TUICore.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.NewFriendPresenter;

import text.RandomBytes;
import util.ErrorReporter;

import java.util.List;

public class NewFriendNewUIAdapter extends ArrayAdapter<FriendApplicationBean> {

    /**
     * Layout id from the constructor, inflated for each new row. It must contain the avatar, name,
     * description, agree, reject and result_tv views.
     */
    private final int mResourceId;
    /**
     * Null until setPresenter runs. While it is null, doResponse does nothing, so accept and
     * refuse taps have no effect.
     */
    private NewFriendPresenter presenter;

    public NewFriendNewUIAdapter(Context context, int resource, List<FriendApplicationBean> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    public static void acceptFriend(NewFriendNewUIAdapter newFriendNewUIAdapter, FriendApplicationBean application, View v) {
        newFriendNewUIAdapter.doResponse(application, true);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FriendApplicationBean application = getItem(position);
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in the tag. Only new rows inflate the
        // layout and look up their children.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(mResourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.avatar = convertView.findViewById(R.id.avatar);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.des = convertView.findViewById(R.id.description);
            viewHolder.agree = convertView.findViewById(R.id.agree);
            viewHolder.reject = convertView.findViewById(R.id.reject);
            viewHolder.result = convertView.findViewById(R.id.result_tv);
            convertView.setTag(viewHolder);
        }

        // A null item returns the row before any binding or click listener is set.
        if (application == null) {
            return convertView;
        }

        convertView.setOnClickListener(v -> openProfile(application, v));

        ImageView avatarImg = viewHolder.avatar;
        Resources resources = getContext().getResources();
        int iconRadius = getContext().getResources().getDimensionPixelSize(R.dimen.contact_profile_face_radius);
        GlideEngine.loadUserIcon(avatarImg, application.getFaceUrl(), iconRadius);
        TextView nameText = viewHolder.name;
        // TextUtils.isEmpty covers both null and "", so either case shows the user id instead of
        // the nickname.
        nameText.setText(TextUtils.isEmpty(application.getNickName()) ? application.getUserId() : application.getNickName());
        TextView desView = viewHolder.des;
        String addWording = application.getAddWording();
        // An empty or null add wording is replaced by a fixed default text.
        addWording = TextUtils.isEmpty(addWording) ? "\u8bf7\u6c42\u52a0\u4e3a\u597d\u53cb" : addWording;
        desView.setText(addWording);

        // All three controls are hidden first because a recycled row may still show another
        // application's buttons or badge. The switch then shows only what this item needs.
        viewHolder.agree.setVisibility(View.GONE);
        viewHolder.reject.setVisibility(View.GONE);
        viewHolder.result.setVisibility(View.GONE);

        // Type 3 shows the accepted badge. Type 1 shows the badge once isAccept() is true, and the
        // agree and reject buttons before that. Any other type shows none of the three.
        switch (application.getAddType()) {
            case 3:
                // request already accepted
                viewHolder.result.setVisibility(View.VISIBLE);
                viewHolder.result.setText(resources.getString(R.string.request_accepted));
                viewHolder.result.setBackgroundTintList(resources.getColorStateList(R.color.auth_good));
                break;
            case 1:
                if (application.isAccept()) {
                    viewHolder.result.setVisibility(View.VISIBLE);
                    viewHolder.result.setText(resources.getString(R.string.accepted));
                    viewHolder.result.setBackgroundTintList(resources.getColorStateList(R.color.auth_good));
                } else {
                    viewHolder.agree.setVisibility(View.VISIBLE);
                    viewHolder.reject.setVisibility(View.VISIBLE);
                    viewHolder.agree.setText(resources.getString(R.string.request_agree));
                    // New listeners are attached on each bind so the captured application matches
                    // the row's current item.
                    viewHolder.agree.setOnClickListener(new NewFriendClickListener(this, application, 0));
                    viewHolder.reject.setText(resources.getString(R.string.refuse));
                    viewHolder.reject.setOnClickListener(new NewFriendClickListener(this, application, 1));
                }
                break;
            default:

                break;
        }

        return convertView;
    }

    public void setPresenter(NewFriendPresenter presenter) {
        this.presenter = presenter;
    }

    private void doResponse(final FriendApplicationBean contact, boolean isAgreed) {
        if (presenter != null) {
            if (isAgreed) {
                presenter.acceptFriendApplication(contact, new IUIKitCallback<Void>() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // A failure is only reported, and the bean is left as it was, so the
                        // buttons stay for another try.
                        ErrorReporter.report("Error code = ", errCode, ", desc = ", errMsg);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        // Marking the bean accepted before the refresh makes the next bind of a
                        // type 1 row show the accepted badge instead of the buttons.
                        contact.setAccept(true);

                        // A C2C text message built from "Hi" through RandomBytes.encodeText goes
                        // to the accepted user. Its callbacks are empty, so the send result does
                        // not change the row.
                        V2TIMManager.getInstance().sendC2CTextMessage(RandomBytes.encodeText("Hi"), contact.getUserId(), new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage data) {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });

                        notifyDataSetChanged();
                    }
                });
            } else {
                presenter.refuseFriendApplication(contact, new IUIKitCallback<Void>() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ErrorReporter.report("Error code = ", errCode, ", desc = ", errMsg);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        // Nothing on the bean is changed here, so the refresh shows whatever state
                        // the bean already holds.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public static void openProfile(FriendApplicationBean application, View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", application);
        // The whole application goes as a Serializable under "content" to the screen registered as
        // FriendProfileNewUIActivity.
        TUICore.startActivity("FriendProfileNewUIActivity", bundle);
    }

    public static void refuseFriend(NewFriendNewUIAdapter newFriendNewUIAdapter, FriendApplicationBean application, View v) {
        newFriendNewUIAdapter.doResponse(application, false);
    }

    public static class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView des;
        TextView agree;
        TextView reject;
        TextView result;
    }
}
