/*
 * Turns a list of section items into three row kinds: headers, followed-channel rows and
 * recommendation rows. getItemViewType picks the kind by the item's class, onCreateViewHolder
 * inflates the matching layout into a plain holder, and onBindViewHolder looks the views up again
 * on each bind and wires taps to the onAction callback. submitList replaces all rows at once. Any
 * item that is neither Header nor AccountItem is treated as a recommendation.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.OfficialAccountInfo;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.OfficialAccountItemBinding;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.OfficialAccountRecommendationItemBinding;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.OfficialAccountSectionHeaderBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The rows of a channel list. A tap on a channel answers (channel, "click"), its follow button
 * (channel, "follow").
 */
public class OfficialAccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ACCOUNT = 1;
    private static final int TYPE_RECOMMENDATION = 2;

    /**
     * Receives the channel and an action string, "click" or "follow"; the caller decides what each
     * does.
     */
    private final Function2<OfficialAccountInfo, String, Unit> onAction;
    private final List<OfficialAccountSectionItem> items = new ArrayList<>();

    public OfficialAccountListAdapter(Function2<OfficialAccountInfo, String, Unit> onAction) {
        this.onAction = onAction;
    }

    public void submitList(List<? extends OfficialAccountSectionItem> list) {
        // The rows are copied, so later changes to the caller's list do not reach the adapter
        // until the next submit; notifyDataSetChanged then rebinds every row without diffing.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        OfficialAccountSectionItem item = items.get(position);
        if (item instanceof OfficialAccountSectionItem.Header) {
            return TYPE_HEADER;
        }
        // Anything else falls to the recommendation type, and onBindViewHolder casts it to
        // RecommendationItem, so a new item subclass needs its own type both here and there.
        return item instanceof OfficialAccountSectionItem.AccountItem ? TYPE_ACCOUNT : TYPE_RECOMMENDATION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            // Inflated against the parent for its layout params but not attached; RecyclerView
            // attaches the row itself.
            return new BindingHolder(OfficialAccountSectionHeaderBinding.inflate(inflater, parent, false).getRoot());
        }
        if (viewType == TYPE_ACCOUNT) {
            return new BindingHolder(OfficialAccountItemBinding.inflate(inflater, parent, false).getRoot());
        }
        return new BindingHolder(OfficialAccountRecommendationItemBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfficialAccountSectionItem item = items.get(position);
        if (item instanceof OfficialAccountSectionItem.Header) {
            // Holders keep no binding, so each bind looks the views up again from the row's root.
            OfficialAccountSectionHeaderBinding.bind(holder.itemView).tvSectionTitle.setText(((OfficialAccountSectionItem.Header) item).title);
        } else if (item instanceof OfficialAccountSectionItem.AccountItem) {
            OfficialAccountSectionItem.AccountItem account = (OfficialAccountSectionItem.AccountItem) item;
            OfficialAccountItemBinding binding = OfficialAccountItemBinding.bind(holder.itemView);
            GlideEngine.loadUserIcon(binding.ivAvatar, account.info.getFaceUrl());
            binding.tvName.setText(account.info.getName());
            binding.tvId.setText(account.idText);
            binding.tvDescription.setText(account.description);
            // Shown or hidden on every bind, since a recycled row may carry the other state.
            binding.tvDescription.setVisibility(account.showDescription ? View.VISIBLE : View.GONE);
            // Listeners are set on every bind so a recycled row reports the item now at its
            // position.
            binding.getRoot().setOnClickListener(v -> onAction.invoke(account.info, "click"));
        } else {
            OfficialAccountSectionItem.RecommendationItem recommendation = (OfficialAccountSectionItem.RecommendationItem) item;
            OfficialAccountRecommendationItemBinding binding = OfficialAccountRecommendationItemBinding.bind(holder.itemView);
            GlideEngine.loadUserIcon(binding.ivAvatar, recommendation.info.getFaceUrl());
            binding.tvName.setText(recommendation.info.getName());
            binding.tvId.setText(recommendation.idText);
            // The follower count from the channel info, as plain digits.
            binding.tvFans.setText(String.valueOf(recommendation.info.getSubscriberNum()));
            // Subscribed channels hide the follow button; the check runs on every bind, so a
            // recycled row never keeps a stale button.
            binding.btnFollow.setVisibility(recommendation.info.isSubscribed() ? View.GONE : View.VISIBLE);
            binding.btnFollow.setOnClickListener(v -> onAction.invoke(recommendation.info, "follow"));
            binding.getRoot().setOnClickListener(v -> onAction.invoke(recommendation.info, "click"));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds no state; the views are found by binding at bind time.
     */
    private static class BindingHolder extends RecyclerView.ViewHolder {
        BindingHolder(View itemView) {
            super(itemView);
        }
    }
}
