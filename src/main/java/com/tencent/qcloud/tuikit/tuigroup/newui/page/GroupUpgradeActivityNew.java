/*
 * Lists the group levels fetched from the server and lets the user pick one and open it for the
 * group whose id arrives as the "tId" intent extra. onCreate wires the list to an adapter, starts
 * the level request and registers the listener that submits the chosen level. The adapter lays out
 * a fixed header, one row per level and a footer. It keeps the selected level, defaulting to the
 * first one loaded, and the footer shows that level with the confirm button. Pressing it calls
 * onUpgrade, which checks the id and level before sending the open request with both.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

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
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.NetUtil;
import app.support.util.CommonUtils;

public class GroupUpgradeActivityNew extends BaseLightActivity {

    private RecyclerView rcList;
    private GroupUpgradeAdapter groupUpgradeAdapter;
    private String tId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.group_upgrade_activity_new);

        tId = getIntent().getStringExtra("tId");

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rcList = findViewById(R.id.rcList);
        groupUpgradeAdapter = new GroupUpgradeAdapter(this);
        rcList.setAdapter(groupUpgradeAdapter);
        rcList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The request starts before the listener is set; that order is fine because the footer
        // reads the listener only when its button is pressed.
        getGroupLevelConfig();

        groupUpgradeAdapter.setOnActionClickListener(new OnActionClickListener() {
            @Override
            public void onUpgrade(GroupLevelBean levelBean) {
                // The id is checked at submit time, so a missing extra blocks opening a level but
                // not loading the list.
                if (TextUtils.isEmpty(tId)) {
                    ToastUtil.toastShortMessage("tId is Empty");
                    return;
                }

                if (levelBean == null) {
                    ToastUtil.toastShortMessage("请先选择开通的类型");
                    return;
                }
                //开通群
                upgradeSubmit(levelBean);
            }
        });
    }

    private void getGroupLevelConfig() {
        NetUtil.showProgressDialog(this, "", false);
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpClient.getGroupLevelConfig(requestBean, new HttpInterface() {
            @Override
            public void onSuccess(int reqcode, BaseResponseData baseResponseData) {
                // The response data comes back as a generic object, so it is written back to JSON
                // text and parsed again as a list of GroupLevelBean; the cast below requires the
                // parsed list to be an ArrayList.
                List<GroupLevelBean> list =
                        JSON.parseArray(JSON.toJSONString(baseResponseData.getData()), GroupLevelBean.class);
                if (list != null) {
                    groupUpgradeAdapter.setData((ArrayList<GroupLevelBean>) list);
                }
            }

            @Override
            public void onFailure(int reqcode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }

            @Override
            public void onComplete() {}
        }, 1);
    }

    /**
     * Sends the group id as "tid" and the chosen level's id as "levelId". On success only the
     * server's message is shown and the screen stays open.
     */
    private void upgradeSubmit(GroupLevelBean levelBean) {
        NetUtil.showProgressDialog(this, "", false);
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.addParams("tid", tId);
        requestBean.addParams("levelId", levelBean.getId());

        HttpClient.openGroup(requestBean, new HttpInterface() {
            @Override
            public void onSuccess(int reqcode, BaseResponseData baseResponseData) {
                ToastUtil.toastShortMessage(baseResponseData.getMsg());
            }

            @Override
            public void onFailure(int reqcode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }

            @Override
            public void onComplete() {}
        }, 1);
    }

    /**
     * An inner adapter, so it can inflate rows from the enclosing activity; it owns the current
     * selection and the listener that the footer's button calls.
     */
    public class GroupUpgradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        private Context mContext;
        /**
         * The level the user picked; setData fills it with the first loaded level when nothing is
         * chosen yet, and the footer is bound from it.
         */
        private GroupLevelBean selectedData;
        private OnActionClickListener onActionClickListener;
        /**
         * Holds only the levels; the header and footer rows are added around it by getItemCount
         * and getItemViewType.
         */
        ArrayList<GroupLevelBean> data = new ArrayList<>();

        public GroupUpgradeAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            // One extra row for the header and one for the footer. Example: three levels give five
            // rows, with the header at 0, levels at 1 to 3 and the footer at 4; an empty list
            // still gives two rows.
            return data.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is tested first, so with an empty list the header stays at 0 and the
            // footer lands at 1.
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // TYPE_ITEM and default share one branch; the footer case written after default is
            // still reached for TYPE_FOOTER because the switch jumps straight to the matching
            // label.
            switch (viewType) {
                case TYPE_HEADER:
                    View headerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_group_upgrade_header, parent, false);
                    return new HeaderViewHolder(headerView);
                case TYPE_ITEM:
                default:
                    View view = LayoutInflater.from(GroupUpgradeActivityNew.this)
                            .inflate(R.layout.layout_group_upgrade_item, parent, false);
                    return new ItemViewHolder(view);
                case TYPE_FOOTER:
                    View footerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_group_upgrade_footer, parent, false);
                    return new FooterViewHolder(footerView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderViewHolder) {
                return;
            } else if (holder instanceof FooterViewHolder) {
                // The footer is bound from the current selection rather than from a data element,
                // so each refresh after a pick updates its name, price and button.
                bindFooterView((FooterViewHolder) holder, selectedData);
            } else if (holder instanceof ItemViewHolder) {
                // Item rows start at position 1, so the header's slot is taken off before indexing
                // the data.
                GroupLevelBean levelBean = data.get(position - 1);
                bindItemView((ItemViewHolder) holder, levelBean);
            }
        }

        private void bindFooterView(FooterViewHolder viewHolder, GroupLevelBean levelBean) {
            // With no selection the footer keeps its layout text and gets no click listener, so
            // its button does nothing.
            if (levelBean == null) return;
            viewHolder.tvName.setText(levelBean.getLevelName());
            viewHolder.tvPrice.setText(CommonUtils.formatDouble(levelBean.getMonthlyFee()));
            viewHolder.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onUpgrade(levelBean);
                    }
                }
            });
        }

        private void bindItemView(ItemViewHolder viewHolder, GroupLevelBean levelBean) {
            viewHolder.tvName.setText(levelBean.getLevelName());
            viewHolder.tvPrice.setText(CommonUtils.formatDouble(levelBean.getMonthlyFee()));
            viewHolder.tvRemark.setText(levelBean.getRemark());

            int radius = mContext.getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius);
            viewHolder.siIcon.setRadius(radius);
            if (!TextUtils.isEmpty(levelBean.getLevelImage())) {
                GlideEngine.loadUserIcon(viewHolder.siIcon, levelBean.getLevelImage(), radius);
            } else {
                // Without an image the icon falls back to a gradient background colored by the
                // level value. The resource must inflate to a GradientDrawable or the cast throws;
                // mutate gives this view its own drawable state, so setting colors does not change
                // other rows that use the same resource.
                viewHolder.siIcon.setBackgroundResource(R.drawable.bg_vip_1);
                GradientDrawable drawble = (GradientDrawable) viewHolder.siIcon.getBackground().mutate();
                String color1 = "";
                String color2 = "";
                // Values 1 to 6 use fixed color pairs; any other value gets two computed colors,
                // the second from the value plus 10 so the two ends of the gradient differ.
                switch (levelBean.getLevelValue()) {
                    case 1:
                        color1 = "#EB9A66";
                        color2 = "#F87345";
                        break;
                    case 2:
                        color1 = "#6C78E3";
                        color2 = "#7452AA";
                        break;
                    case 3:
                        color1 = "#E88CEA";
                        color2 = "#F06A82";
                        break;
                    case 4:
                        color1 = "#51B0FA";
                        color2 = "#31E7FB";
                        break;
                    case 5:
                        color1 = "#5BA8FA";
                        color2 = "#30E6FC";
                        break;
                    case 6:
                        color1 = "#50E98F";
                        color2 = "#42F1C6";
                        break;
                    default:
                        // 生成其他等级的颜色
                        color1 = getOtherVipColor(levelBean.getLevelValue());
                        color2 = getOtherVipColor(levelBean.getLevelValue() + 10);
                        break;
                }

                drawble.setColors(new int[] {Color.parseColor(color1), Color.parseColor(color2)});
            }

            boolean isSelected = false;

            if (selectedData != null && selectedData.getId() == levelBean.getId()) {
                isSelected = true;
            }

            // Set on every bind, because a recycled view would otherwise keep the selected state
            // of the row it showed before.
            viewHolder.itemView.setSelected(isSelected);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a row only changes the selection; the full refresh rebinds every row
                    // and the footer, so the old mark clears and the footer shows the new level.
                    selectedData = levelBean;
                    notifyDataSetChanged();
                }
            });
        }

        private String getOtherVipColor(int index) {
            // 使用不同的算法生成颜色值，这里使用的是根据等级生成不同的渐变色
            float hue = 360f * index / 30;
            int color = Color.HSVToColor(new float[] {hue, 1f, 1f});
            // HSVToColor returns an ARGB int with full alpha; masking to the low 24 bits and
            // printing six uppercase hex digits gives a "#RRGGBB" string that parseColor accepts.
            return String.format("#%06X", 0xFFFFFF & color);
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvPrice;
            TextView btnOk;

            public FooterViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvPrice = itemView.findViewById(R.id.tvPrice);
                btnOk = itemView.findViewById(R.id.btnOk);
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            TextView tvName;
            TextView tvPrice;
            TextView tvRemark;
            ShadeImageView siIcon;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);

                tvName = itemView.findViewById(R.id.tvName);
                tvPrice = itemView.findViewById(R.id.tvPrice);
                tvRemark = itemView.findViewById(R.id.tvRemark);
                siIcon = itemView.findViewById(R.id.siIcon);
            }
        }

        public void setData(ArrayList<GroupLevelBean> data) {
            if (data == null) {
                return;
            }
            // A default is set only when nothing is selected, so reloading keeps the user's pick;
            // an empty first load leaves the footer without a level.
            if (selectedData == null && !data.isEmpty()) {
                selectedData = data.get(0);
            }

            // Elements are copied into the adapter's own list, so later changes to the caller's
            // list do not change the rows.
            this.data.clear();
            this.data.addAll(data);

            notifyDataSetChanged();
        }

        public void setOnActionClickListener(OnActionClickListener actionClickListener) {
            onActionClickListener = actionClickListener;
        }
    }

    /**
     * Called by the footer's confirm button with the level selected at bind time.
     */
    public interface OnActionClickListener {
        void onUpgrade(GroupLevelBean levelBean);
    }
}
