/*
 * Shows the join requests of one group in a list, with accept and refuse buttons on pending rows,
 * and a tap on any row opens its detail page. setDataSource fetches group applications from the IM
 * SDK, keeps those whose group ID matches the given group, then refreshes the adapter and the
 * empty label. The adapter reads the shared applies list directly, so every change to that list
 * must be followed by notifyDataSetChanged. setPresenter must be called before a user taps accept
 * or refuse, because the row listeners call the presenter without a null check.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.interfaces.IGroupApplyLayout;
import com.tencent.qcloud.tuikit.tuigroup.newui.page.GroupApplyDetailActivityNew;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupApplyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pending requests to join one group: each row accepts or refuses, a tap opens its detail.
 */
public class GroupApplyManagerLayoutNew extends LinearLayout implements IGroupApplyLayout {
    /**
     * Backing list of the adapter; it is filled only in setDataSource's success callback and is
     * never replaced, so the adapter keeps seeing the same instance.
     */
    private final List<GroupApplyInfo> applies = new ArrayList<>();
    private final ArrayAdapter<GroupApplyInfo> adapter;
    private final TextView emptyView;
    private GroupApplyPresenter presenter;
    private GroupInfo groupInfo;

    public GroupApplyManagerLayoutNew(Context context) {
        this(context, null);
    }

    public GroupApplyManagerLayoutNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.group_apply_manager_layout_new, this);
        TitleBarLayout titleBar = findViewById(R.id.group_apply_title_bar);
        titleBar.setTitle(context.getString(R.string.group_apply_list), ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightGroup().setVisibility(GONE);
        emptyView = findViewById(R.id.group_apply_empty);
        ListView list = findViewById(R.id.group_apply_list);
        adapter = new ArrayAdapter<GroupApplyInfo>(context, R.layout.group_apply_item_new, applies) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Reuses a recycled row when the list offers one; bind then resets every field and
                // listener, so nothing from the row's earlier request stays on it.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.group_apply_item_new, parent, false);
                bind(row, getItem(position));
                return row;
            }
        };
        list.setAdapter(adapter);
    }

    private void bind(View row, GroupApplyInfo info) {
        GlideEngine.loadImage((ImageView) row.findViewById(R.id.avatar), info.getFromUserFaceUrl());
        ((TextView) row.findViewById(R.id.name)).setText(
                TextUtils.isEmpty(info.getFromUserNickName()) ? info.getFromUserID() : info.getFromUserNickName());
        ((TextView) row.findViewById(R.id.description)).setText(info.getAddWording());
        View agree = row.findViewById(R.id.agree);
        View reject = row.findViewById(R.id.reject);
        TextView result = row.findViewById(R.id.result_tv);
        // Status 0 marks an unhandled request, which shows both buttons and hides the result
        // label; any other status hides the buttons and shows accepted for ACCEPTED and refused
        // for every other value.
        boolean pending = info.getStatus() == 0;
        agree.setVisibility(pending ? VISIBLE : GONE);
        reject.setVisibility(pending ? VISIBLE : GONE);
        result.setVisibility(pending ? GONE : VISIBLE);
        result.setText(info.getStatus() == GroupApplyInfo.ACCEPTED ? R.string.accepted : R.string.refused);
        agree.setOnClickListener(v -> presenter.acceptApply(info, refreshed()));
        reject.setOnClickListener(v -> presenter.refuseApply(info, refreshed()));
        row.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), GroupApplyDetailActivityNew.class);
            intent.putExtra("apply", info);
            // getContext() may not be an Activity, and starting an activity from a non-Activity
            // context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
    }

    /**
     * Callback for accept and refuse: on success it redraws the rows so the handled request can
     * show its result label; on failure it shows the error text as a toast and leaves the list
     * unchanged.
     */
    private IUIKitCallback<Void> refreshed() {
        return new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        };
    }

    public void setPresenter(GroupApplyPresenter presenter) {
        this.presenter = presenter;
    }

    /** Loads the pending requests to join the given group. */
    public void setDataSource(GroupInfo info) {
        this.groupInfo = info;
        // The call takes no group argument, so the result is not limited to this group; the loop
        // below keeps only entries whose group ID equals groupInfo's.
        V2TIMManager.getGroupManager().getGroupApplicationList(new V2TIMValueCallback<V2TIMGroupApplicationResult>() {
            @Override
            public void onSuccess(V2TIMGroupApplicationResult result) {
                // Cleared first, so a repeated load replaces the earlier rows instead of appending
                // to them.
                applies.clear();
                for (V2TIMGroupApplication application : result.getGroupApplicationList()) {
                    GroupApplyInfo apply = GroupApplyInfo.from(application);
                    if (TextUtils.equals(apply.getGroupId(), groupInfo.getId())) {
                        applies.add(apply);
                    }
                }
                adapter.notifyDataSetChanged();
                // Example: three applications returned and none for this group leave applies
                // empty, so the empty label shows.
                emptyView.setVisibility(applies.isEmpty() ? VISIBLE : GONE);
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the list is left as it was and only the empty label is made visible.
                emptyView.setVisibility(VISIBLE);
            }
        });
    }
}
