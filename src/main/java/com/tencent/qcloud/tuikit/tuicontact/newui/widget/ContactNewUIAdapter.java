package com.tencent.qcloud.tuikit.tuicontact.newui.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs a contact list with an optional header row of category entries above the contacts. When
 * the header is shown it takes adapter position 0, so each contact's list index is its adapter
 * position minus one. getItemCount, getItemViewType, the bind and the single-select logic all rely
 * on that offset. Binding a contact sets the name, avatar and checkbox, picks a background from
 * the index tags of its neighbours, and may show the total count on the last row. Contact taps
 * toggle selection, can enforce single selection, and are forwarded to the caller's listeners. The
 * header forwards its category taps and asks the presenter for an unread count.
 */
public class ContactNewUIAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setDataSource replaces the constructor's list with a filtered copy.
     */
    private List<ContactItemBean> mData = new ArrayList<>();
    private ContactNewUIListView.OnItemClickListener mOnClickListener;
    private List<String> alreadySelectedList;
    private ContactNewUIListView.OnSelectChangedListener mOnSelectChangedListener;
    /**
     * List index, without the header offset, of the last tapped enabled contact. It is used to
     * clear the previous choice in single-select mode. It starts at 0 and becomes -1 once
     * setDataSource runs.
     */
    private int mPreSelectedPosition;
    private boolean showCount = false;
    private boolean showHeader = true;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTACT = 1;

    private ContactPresenter presenter;
    ContactNewUILayout.OnTopItemClickListener onTopItemClickListener;
    private boolean isSingleSelectMode = false;

    public ContactNewUIAdapter(List<ContactItemBean> mData) {
        this.mData = mData;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContactCount;
        ShadeImageView avatar;
        CheckBox checkBox;
        View line;
        View itemLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            avatar = itemView.findViewById(R.id.ivAvatar);
            checkBox = itemView.findViewById(R.id.contact_check_box);
            line = itemView.findViewById(R.id.view_line);
            itemLayout = itemView.findViewById(R.id.contact_item_layout);
            tvContactCount = itemView.findViewById(R.id.tv_contact_count);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        View catNewFriend;
        View catGroup;
        View catOfficialAccount;
        View catBlacklist;
        View catOfficialService;
        UnreadCountTextView unreadText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            catNewFriend = itemView.findViewById(R.id.cat_new_friend);
            catGroup = itemView.findViewById(R.id.cat_group);
            catOfficialAccount = itemView.findViewById(R.id.cat_official_account);
            catBlacklist = itemView.findViewById(R.id.cat_blacklist);
            catOfficialService = itemView.findViewById(R.id.cat_official_service);
            unreadText = itemView.findViewById(R.id.new_friend_unread);
        }
    }

    @Override
    public int getItemCount() {
        // Example: five contacts with the header shown give six rows. Without the header they give
        // five.
        return mData.size() + (showHeader ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showHeader && position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_CONTACT;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int index) {
        // The second parameter carries the view type returned by getItemViewType.
        if (index == TYPE_HEADER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_header_new, viewGroup, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_item_new, viewGroup, false);
            return new ContactViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            // Each header listener checks onTopItemClickListener at tap time, so a listener set
            // after binding still receives taps.
            headerViewHolder.catNewFriend.setOnClickListener(view -> {
                if (onTopItemClickListener != null) {
                    onTopItemClickListener.onNewFriendClick();
                }
            });
            headerViewHolder.catGroup.setOnClickListener(view -> {
                if (onTopItemClickListener != null) {
                    onTopItemClickListener.onGroupClick();
                }
            });
            headerViewHolder.catOfficialAccount.setOnClickListener(view -> {
                if (onTopItemClickListener != null) {
                    onTopItemClickListener.onChannelClick();
                }
            });
            headerViewHolder.catBlacklist.setOnClickListener(view -> {
                if (onTopItemClickListener != null) {
                    onTopItemClickListener.onBlackListClick();
                }
            });
            headerViewHolder.catOfficialService.setOnClickListener(view -> {
                if (onTopItemClickListener != null) {
                    onTopItemClickListener.onOfficialServiceClick();
                }
            });
            // The count is fetched again on every header bind, and the callback updates this
            // holder's badge directly. A count of 0 hides the badge and any other value shows it
            // as text. An error leaves the badge as it was.
            if (presenter != null) {
                presenter.getFriendApplicationUnreadCount(new IUIKitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        if (data == 0) {
                            headerViewHolder.unreadText.setVisibility(View.GONE);
                        } else {
                            headerViewHolder.unreadText.setVisibility(View.VISIBLE);
                            headerViewHolder.unreadText.setText(data + "");
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });
            }
        } else if (viewHolder instanceof ContactViewHolder) {
            final ContactViewHolder holder = (ContactViewHolder) viewHolder;
            // Example: with the header shown, adapter position 3 maps to list index 2.
            final int realPosition = showHeader ? position - 1 : position;
            final ContactItemBean contactItemBean = mData.get(realPosition);
            holder.tvName.setText(TextUtils.isEmpty(contactItemBean.getRemark()) ? contactItemBean.getNickName() :
                    contactItemBean.getRemark());
            GlideEngine.loadUserIcon(holder.avatar, contactItemBean.getAvatarUrl(), ScreenUtil.getPxByDp(4));
            // Disabled beans skip the selection toggle but still reach the item click listener.
            // The enable flag is written during bind, from alreadySelectedList.
            holder.itemLayout.setOnClickListener(view -> {
                if (contactItemBean.isEnable()) {
                    contactItemBean.setSelected(!contactItemBean.isSelected());
                    if (mOnSelectChangedListener != null) {
                        mOnSelectChangedListener.onSelectChanged(contactItemBean, contactItemBean.isSelected());
                    }
                    // In single-select mode, selecting a different item clears the previously
                    // selected bean. Its row is refreshed by adding 1 to its index when the header
                    // is shown. Deselecting, or tapping the same item again, skips this step.
                    if (isSingleSelectMode && mPreSelectedPosition >= 0 && realPosition != mPreSelectedPosition
                            && contactItemBean.isSelected()) {
                        mData.get(mPreSelectedPosition).setSelected(false);
                        notifyItemChanged(showHeader ? mPreSelectedPosition + 1 : mPreSelectedPosition);
                    }
                    // Recorded even when the tap deselects, so a later selection elsewhere clears
                    // this index again.
                    mPreSelectedPosition = realPosition;
                    notifyItemChanged(position);
                }
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(realPosition, contactItemBean);
                }
            });
            // The checkbox is shown only when a select-change listener is set. Its state comes
            // from the bean, so it survives view recycling.
            if (mOnSelectChangedListener != null) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(contactItemBean.isSelected());
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // IDs already in alreadySelectedList show as checked and locked, and the bean's enable
            // flag is updated to match. Only the checkbox is ticked; the bean's selected flag
            // stays as it was.
            if (alreadySelectedList != null && alreadySelectedList.contains(contactItemBean.getId())) {
                holder.checkBox.setChecked(true);
                holder.itemLayout.setEnabled(false);
                holder.checkBox.setEnabled(false);
                contactItemBean.setEnable(false);
            } else {
                holder.itemLayout.setEnabled(true);
                holder.checkBox.setEnabled(true);
                contactItemBean.setEnable(true);
            }
            // Neighbours with the same index tag form one group. isFirst is true when the previous
            // item shares the tag, and isLast is true when the next item does. Example with tags
            // A, A, A, B: item 0 gets the top background, item 1 middle, item 2 bottom and item 3
            // single. Dividers show only on items 0 and 1. TextUtils.equals treats two nulls as
            // equal, so a null tag matches a missing neighbour.
            String tag = contactItemBean.getBaseIndexTag();
            String preTag = realPosition > 0 ? mData.get(realPosition - 1).getBaseIndexTag() : null;
            String nextTag = realPosition < mData.size() - 1 ? mData.get(realPosition + 1).getBaseIndexTag() : null;
            boolean isFirst = TextUtils.equals(tag, preTag);
            boolean isLast = TextUtils.equals(tag, nextTag);
            if (!isFirst && !isLast) {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_new_contact_item_single);
            } else if (!isFirst) {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_new_contact_item_top);
            } else if (!isLast) {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_new_contact_item_bottom);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_new_contact_item_middle);
            }
            if (!isLast) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // Only the last contact row can show the total, and only when showCount is on. The
            // total is the size of mData, which is the filtered list.
            if (realPosition < mData.size() - 1) {
                holder.tvContactCount.setVisibility(View.GONE);
            } else {
                if (showCount) {
                    holder.tvContactCount.setVisibility(View.VISIBLE);
                    String count = holder.itemView.getResources().getString(R.string.contact_count, mData.size());
                    holder.tvContactCount.setText(count);
                } else {
                    holder.tvContactCount.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Copies the beans into a new list, dropping those whose item type is 2. A null list gives an
     * empty adapter. Resetting mPreSelectedPosition to -1 stops single-select from clearing an
     * index that belonged to the old list.
     */
    public void setDataSource(List<ContactItemBean> beanList) {
        List<ContactItemBean> newList = new ArrayList<>();
        if (beanList != null) {
            for (ContactItemBean bean : beanList) {
                if (bean.getItemBeanType() != 2) {
                    newList.add(bean);
                }
            }
        }
        mData = newList;
        mPreSelectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * This setter and the ones below change no rows by themselves. Their values take effect at the
     * next bind, for example after setDataSource.
     */
    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void setSingleSelectMode(boolean isSingleSelectMode) {
        this.isSingleSelectMode = isSingleSelectMode;
    }

    public void setAlreadySelectedList(List<String> userIDList) {
        this.alreadySelectedList = userIDList;
    }

    public void setOnItemClickListener(ContactNewUIListView.OnItemClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setOnSelectChangedListener(ContactNewUIListView.OnSelectChangedListener changedListener) {
        this.mOnSelectChangedListener = changedListener;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    /**
     * Toggling this while rows are shown changes the position mapping for every row. The rows only
     * catch up at the next notify.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setOnTopItemClickListener(ContactNewUILayout.OnTopItemClickListener onTopItemClickListener) {
        this.onTopItemClickListener = onTopItemClickListener;
    }
}
