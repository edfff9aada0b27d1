/*
 * Shows the group levels a group can be opened at and submits the chosen one to the server.
 * onCreate reads the group id from the intent, attaches the inner adapter to a vertical
 * RecyclerView and starts getGroupLevelConfig, whose success callback hands the parsed levels to
 * the adapter. The adapter lays out a header, one row per level and a footer, and keeps one
 * selected level that both the row highlight and the footer use. The footer button reports that
 * level through OnActionClickListener; the activity's listener checks the group id and the
 * selection, then upgradeSubmit posts both and toasts the reply.
 */
package com.tencent.qcloud.tuikit.tuigroup.classicui.page;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.bean.GroupLevelBean;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.ArrayList;
import java.util.List;

import app.support.util.CommonUtils;

import app.dialog3.NetUtil;

public class GroupUpgradeActivity extends BaseLightActivity {
    /**
     * Group id read from the intent extra "tId"; it may be null or empty, and the upgrade listener
     * rejects that case before any request is made.
     */
    private String                       tId;
    private RecyclerView                 rcList;
    private GroupUpgradeAdapter          groupUpgradeAdapter;
    private ArrayList<String>            selectList = new ArrayList<>();

    /**
     * Static accessor that lets the network callback reach the private adapter of a given
     * activity.
     */
    public static GroupUpgradeAdapter getGroupUpgradeAdapter(GroupUpgradeActivity groupUpgradeActivity) {
        return groupUpgradeActivity.groupUpgradeAdapter;
    }

    /**
     * Static accessor the upgrade listener uses to read the group id.
     */
    public static String getTId(GroupUpgradeActivity groupUpgradeActivity) {
        return groupUpgradeActivity.tId;
    }

    /**
     * Static entry point the upgrade listener uses to reach the private upgradeSubmit.
     */
    public static void submitUpgrade(GroupUpgradeActivity groupUpgradeActivity, GroupLevelBean groupLevelBean) {
        groupUpgradeActivity.upgradeSubmit(groupLevelBean);
    }

    /**
     * Loads the level list with an empty request, showing a non-cancelable progress dialog first.
     */
    private void getGroupLevelConfig() {
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.getGroupLevelConfig(new BaseRequestBean(), new HttpInterface() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int i, String str) {
                // The failure text comes from the request layer and is shown as is.
                ToastUtil.toastLongMessage(str);
            }

            @Override
            public void onSuccess(int i, BaseResponseData baseResponseData) {
                // The response data is serialized back to a JSON string and parsed as a list of
                // GroupLevelBean, so whatever type getData returns is turned into beans; a null
                // result leaves the adapter's rows unchanged.
                List<GroupLevelBean> newList = JSON.parseArray(JSON.toJSONString(baseResponseData.getData()), GroupLevelBean.class);
                if (newList != null) {
                    GroupUpgradeAdapter groupUpgradeAdapterX = GroupUpgradeActivity.getGroupUpgradeAdapter(GroupUpgradeActivity.this);
                    // setData replaces the rows and, if nothing is selected yet, selects the first
                    // level.
                    groupUpgradeAdapterX.setData((ArrayList<GroupLevelBean>) newList);
                }
            }
        }, 1);
    }

    /**
     * Sends the group id as "tid" and the level id as "levelId" to openGroup; callers must pass a
     * non-null level and have a non-empty tId, which the onUpgrade listener checks.
     */
    private void upgradeSubmit(GroupLevelBean s) {
        NetUtil.showProgressDialog(this, "", false);
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.addParams("tid", tId);
        baseRequestBean.addParams("levelId", Integer.valueOf(s.getId()));
        HttpClient.openGroup(baseRequestBean, new HttpInterface() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int i, String str) {
                ToastUtil.toastLongMessage(str);
            }

            @Override
            public void onSuccess(int i, BaseResponseData baseResponseData) {
                // Success only shows the server message; the list and the selection stay as they
                // are.
                ToastUtil.toastShortMessage(baseResponseData.getMsg());
            }
        }, 1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.group_upgrade_activity);
        this.tId     = getIntent().getStringExtra("tId");
        TitleBarLayout titleBarLayout = findViewById(R.id.edit_title_bar);
        this.rcList = findViewById(R.id.rcList);
        // The adapter is created and attached before getGroupLevelConfig runs, so the success
        // callback finds it set.
        this.groupUpgradeAdapter = new GroupUpgradeAdapter(this);
        this.rcList.setAdapter(this.groupUpgradeAdapter);
        this.rcList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        titleBarLayout.setTitle("开通群组", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupUpgradeActivity.this.finish();
            }
        });
        getGroupLevelConfig();
        // Called from the footer button with the adapter's selection; an empty group id is checked
        // first, then a missing selection, and only when both pass is the upgrade posted.
        this.groupUpgradeAdapter.setOnActionClickListener(new OnActionClickListener() {
            @Override
            public void onUpgrade(GroupLevelBean selectedData) {
                if (TextUtils.isEmpty(GroupUpgradeActivity.getTId(GroupUpgradeActivity.this))) {
                    ToastUtil.toastShortMessage("tId is Empty");
                } else if (selectedData == null) {
                    ToastUtil.toastShortMessage("请先选择开通的类型");
                } else {
                    GroupUpgradeActivity.submitUpgrade(GroupUpgradeActivity.this, selectedData);
                }
            }
        });
    }

    /**
     * Position 0 is the header, the last position the footer, and each position between maps to
     * data index position - 1. selectedData is shared by the rows, which highlight the level with
     * the same id, and the footer, which shows it and sends it on confirm.
     */
    public class GroupUpgradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM   = 1;
        private static final int TYPE_FOOTER = 2;
        ArrayList<GroupLevelBean> data = new ArrayList<>();

        private Context               mContext;
        private GroupLevelBean        selectedData;
        private OnActionClickListener onActionClickListener;

        public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
            this.onActionClickListener = onActionClickListener;
        }

        public GroupUpgradeAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getItemCount() {
            // Two extra positions for header and footer: with three levels the count is 5,
            // position 0 is the header, 1 to 3 are items and 4 is the footer. An empty list still
            // gives a header and a footer.
            return data.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderViewHolder) {
                // 绑定 HeaderView
            } else if (holder instanceof FooterViewHolder) {
                // 绑定 FooterView
                bindFooterView((FooterViewHolder) holder, selectedData);
            } else if (holder instanceof ItemViewHolder) {
                // Shifts past the header: position 2 reads data index 1.
                GroupLevelBean data = this.data.get(position - 1); // 跳过头部占位
                // 绑定 ItemView
                bindItemView((ItemViewHolder) holder, data);
            }
        }

        private void bindFooterView(FooterViewHolder holder, GroupLevelBean data) {
            // With no selection the footer's texts and button listener are left as they were.
            if (data == null) return;
            holder.tvName.setText(data.getLevelName());
            holder.tvPrice.setText(CommonUtils.formatDouble(data.getMonthlyFee()));
            // The listener captures the level bound now; an item click calls notifyDataSetChanged,
            // which rebinds the footer, so the button sends the latest selection.
            holder.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (GroupUpgradeAdapter.this.onActionClickListener != null) {
                        GroupUpgradeAdapter.this.onActionClickListener.onUpgrade(data);
                    }
                }
            });
        }

        private void bindItemView(ItemViewHolder holder, GroupLevelBean data) {

            holder.tvName.setText(data.getLevelName());
            holder.tvPrice.setText(CommonUtils.formatDouble(data.getMonthlyFee()));
            holder.tvRemark.setText(data.getRemark());
            // The same pixel radius rounds the image view and is passed to Glide.
            int radius = mContext.getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius);
            holder.siIcon.setRadius(radius);

            // A level image URL takes precedence; without one the icon gets a gradient background
            // colored by level value.
            if (!TextUtils.isEmpty(data.getLevelImage())) {
                GlideEngine.loadUserIcon(holder.siIcon, data.getLevelImage(), radius);
            } else {
                holder.siIcon.setBackgroundResource(R.drawable.bg_vip_1);
                // mutate keeps setColors from changing the drawable shared by other rows using
                // bg_vip_1; the cast requires that resource to be a GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) holder.siIcon.getBackground().mutate();
                String           start    = "";
                String           end      = "";
                // Levels 1 to 6 use fixed color pairs; any other value gets hues from
                // getOtherVipColor, e.g. level 7 starts at hue 84 and ends at hue 204 (value 17).
                switch (data.getLevelValue()) {
                    case 1:
                        start = "#EB9A66";
                        end = "#F87345";
                        break;
                    case 2:
                        start = "#6C78E3";
                        end = "#7452AA";
                        break;
                    case 3:
                        start = "#E88CEA";
                        end = "#F06A82";
                        break;
                    case 4:
                        start = "#51B0FA";
                        end = "#31E7FB";
                        break;
                    case 5:
                        start = "#5BA8FA";
                        end = "#30E6FC";
                        break;
                    case 6:
                        start = "#50E98F";
                        end = "#42F1C6";
                        break;
                    default:
                        start = getOtherVipColor(data.getLevelValue());
                        end = getOtherVipColor((data.getLevelValue() + 10));
                        break;
                }
                drawable.setColors(new int[]{Color.parseColor(start), Color.parseColor(end)});
            }

            // Selection is matched by id, not by object, so after setData replaces the rows with
            // new beans the same level stays highlighted.
            boolean isSelected = this.selectedData != null && this.selectedData.getId() == data.getId();
            holder.itemView.setSelected(isSelected);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebinding every position clears the old row's highlight and updates the
                    // footer to the new level.
                    selectedData = data;
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Maps a value to a hue in 12-degree steps (value * 360 / 30) at full saturation and
         * brightness: 7 gives hue 84 and 17 gives 204. The mask drops the alpha byte and %06X pads
         * to six digits, so the result is "#RRGGBB", which parseColor reads as opaque.
         */
        private String getOtherVipColor(int value) {
            // 设置色相值，范围为 0 到 360
            float hue = (value * 360f) / 30;

            // 设置饱和度和亮度，范围为 0 到 1
            float saturation = 1f;
            float brightness = 1f;

            // 将 HSV 颜色值转换为 RGB 颜色值
            int color = Color.HSVToColor(new float[]{hue, saturation, brightness});

            // 将颜色转换为十六进制字符串
            String hexColor = String.format("#%06X", (0xFFFFFF & color));
            return hexColor;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than header or footer inflates an item row.
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_group_upgrade_header, parent, false);
                return new HeaderViewHolder(view);
            } else if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_group_upgrade_footer, parent, false);
                return new FooterViewHolder(view);
            } else {
                // 加载 ItemView 布局并创建 ViewHolder
                View view = LayoutInflater.from(GroupUpgradeActivity.this).inflate(R.layout.layout_group_upgrade_item, parent, false);
                return new ItemViewHolder(view);
            }
        }

        /**
         * A null list is ignored. The first non-empty list selects its first level; later calls
         * keep the current selection and only replace the rows in place.
         */
        public void setData(ArrayList<GroupLevelBean> dataList) {
            if (dataList == null) {
                return;
            }
            if (this.selectedData == null && !dataList.isEmpty()) {
                this.selectedData = dataList.get(0);
            }
            this.data.clear();
            this.data.addAll(dataList);
            notifyDataSetChanged();
        }

        /**
         * Holds one level row's views, looked up once when the row is inflated.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {


            TextView      tvName;
            TextView      tvPrice;
            TextView      tvRemark;
            ShadeImageView siIcon;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                this.tvName = itemView.findViewById(R.id.tvName);
                this.tvPrice = itemView.findViewById(R.id.tvPrice);
                this.tvRemark = itemView.findViewById(R.id.tvRemark);
                this.siIcon = itemView.findViewById(R.id.siIcon);
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * Holds the footer's views that show the selected level and its confirm button.
         */
        public class FooterViewHolder extends RecyclerView.ViewHolder {
            TextView btnOk;
            TextView tvName;
            TextView tvPrice;

            public FooterViewHolder(@NonNull View itemView) {
                super(itemView);
                this.tvName = itemView.findViewById(R.id.tvName);
                this.tvPrice = itemView.findViewById(R.id.tvPrice);
                this.btnOk = itemView.findViewById(R.id.btnOk);
            }
        }
    }

    /**
     * Receives the selected level when the footer's confirm button is tapped.
     */
    public interface OnActionClickListener {
        public void onUpgrade(GroupLevelBean data);
    }
}
