/*
 * Shows a group's paid level and expiry, and lets the user renew it or change its popular-account
 * count. The group ID arrives as the "tId" extra. onCreate wires the views and then starts two
 * independent loads: getGroupLevelDetail fetches the level over HTTP into currLevel and renders it
 * through showData, while getGroupInfo reads the "expire_date" custom field from the IM SDK. Every
 * successful change request, from changePopularAccount or renewGroup, reruns both loads so the
 * screen reflects the server state. The add, reduce and confirm handlers all read currLevel, which
 * is only set once the level request succeeds.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.bean.GroupLevelBean;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.newui.widget.PopularAccountDialogNew;

import app.config.AppHelper;
import app.dialog3.NetUtil;
import app.support.util.CommonUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GroupLevelDetailActivityNew extends BaseLightActivity {
    /**
     * Group ID from the launching intent; it is sent as "tid" in every HTTP request and used as
     * the only ID in the IM group lookup.
     */
    private String tId;

    private LinearLayout llRootContent;
    /**
     * Last level returned by the server; null until the first getGroupLevelDetail success and
     * replaced on each refresh.
     */
    private GroupLevelBean currLevel;
    private ShadeImageView siIcon;
    private TextView tvLevel1;
    private TextView tvLevel2;
    private TextView tvExpireTime;
    private TextView tvStatus;
    private TextView tvLimit;
    private TextView tvPrice;
    private TextView tvLimit2;
    private TextView tvLevel4;
    private TextView tvPrice1;
    private LinearLayout llAdd;
    private LinearLayout llReduce;
    private TextView btnOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_level_detail_activity_new);

        tId = getIntent().getStringExtra("tId");

        TitleBarLayout editTitleBar = findViewById(R.id.edit_title_bar);
        editTitleBar.setTitle("开通群组", ITitleBarLayout.Position.MIDDLE);
        editTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Root container that showData sets visible once level data has arrived.
        llRootContent = findViewById(R.id.llRootContent);

        llAdd = findViewById(R.id.llAdd);
        llReduce = findViewById(R.id.llReduce);
        btnOk = findViewById(R.id.btnOk);
        tvLevel1 = findViewById(R.id.tvLevel1);
        tvLevel2 = findViewById(R.id.tvLevel2);
        tvExpireTime = findViewById(R.id.tvExpireTime);
        tvStatus = findViewById(R.id.tvStatus);
        tvLimit = findViewById(R.id.tvLimit);
        tvPrice = findViewById(R.id.tvPrice);
        tvLimit2 = findViewById(R.id.tvLimit2);
        tvLevel4 = findViewById(R.id.tvLevel4);
        tvPrice1 = findViewById(R.id.tvPrice1);
        siIcon = findViewById(R.id.siIcon);

        // The add and reduce dialogs differ only in the boolean passed second (false here, true
        // for reduce); both receive the current member limit and report back through onDone
        // whether to add or remove and how many.
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopularAccountDialogNew padn = new PopularAccountDialogNew(GroupLevelDetailActivityNew.this, false, currLevel.getMemberLimit());
                padn.setPopularAccountActionListener(new PopularAccountDialogNew.PopularAccountActionListener() {
                    @Override
                    public void onDone(boolean add, int number) {
                        changePopularAccount(number, add);
                    }
                });
                padn.show();
            }
        });
        llReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopularAccountDialogNew padn = new PopularAccountDialogNew(GroupLevelDetailActivityNew.this, true, currLevel.getMemberLimit());
                padn.setPopularAccountActionListener(new PopularAccountDialogNew.PopularAccountActionListener() {
                    @Override
                    public void onDone(boolean add, int number) {
                        changePopularAccount(number, add);
                    }
                });
                padn.show();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renewal is skipped until the level has loaded, because the request needs that
                // level's ID.
                if (currLevel != null) {
                    renewGroup(currLevel);
                }
            }
        });
        // The two loads run asynchronously and fill different views, so their completion order
        // does not matter.
        getGroupLevelDetail();
        getGroupInfo();
    }


    /**
     * Posts an add or a remove request depending on add, and on success reloads both the level
     * detail and the IM expiry so the screen shows the new state. Only an add sends
     * "accountNumbers"; a removal carries just "tid", so number is not sent in that case. Failures
     * show the server message as a long toast.
     */
    private void changePopularAccount(int number, boolean add) {
        NetUtil.showProgressDialog(this, "", false);
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("tid", tId);
        if (add) {
            bean.addParams("accountNumbers", number);
        }
        HttpInterface httpInterface = new HttpInterface() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(int requestCode, BaseResponseData data) {
                ToastUtil.toastShortMessage(data.getMsg());
                getGroupLevelDetail();
                getGroupInfo();
            }

            @Override
            public void onFailure(int requestCode, String message) {
                ToastUtil.toastLongMessage(message);
            }
        };
        if (add) {
            HttpClient.GroupAddPopularAccount(bean, httpInterface, 1);
        } else {
            HttpClient.GroupRemovePopularAccount(bean, httpInterface, 1);
        }
    }

    private void getGroupInfo() {
        // Queries the IM SDK for this one group and reads only the first result's custom info.
        V2TIMManager.getGroupManager().getGroupsInfo(Arrays.asList(tId), new
                V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                        if (v2TIMGroupInfoResults.size() > 0) {
                            V2TIMGroupInfo v2TIMGroupInfo = v2TIMGroupInfoResults.get(0).getGroupInfo();
                            // Custom info values are raw bytes, and new String turns "expire_date"
                            // into text using the platform default charset.
                            final Map<String, byte[]> attrs = v2TIMGroupInfo.getCustomInfo();
                            if (attrs.containsKey("expire_date")) {
                                String date = new String(attrs.get("expire_date"));
                                tvExpireTime.setText("到期时间：" + date);
                                // The raw date text is shown even when empty, but the status is
                                // only computed for a non-empty value. It counts as overdue when
                                // the parsed expiry is strictly before the device's current time:
                                // an expiry one second ago gives "已过期" on a red background,
                                // otherwise "生效中" on green.
                                if (!TextUtils.isEmpty(date)) {
                                    Date expire = AppHelper.parseDate(date);
                                    Date current = new Date();
                                    boolean isOverdue = expire.getTime() < current.getTime();
                                    tvStatus.setText(isOverdue ? "已过期" : "生效中");
                                    ((GradientDrawable) tvStatus.getBackground()).setColor(isOverdue ? Color.parseColor("#E8253F") : Color.GREEN);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("loadGroupPublicInfo failed, code: " + code + "|desc: " + ErrorMessageConverter.convertIMError(code, desc));
                    }
                });
    }

    /**
     * Fetches the level for tId, stores it in currLevel, then renders it.
     */
    private void getGroupLevelDetail() {
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.groupLevelDetail(tId, new HttpInterface() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(int requestCode, BaseResponseData data) {
                // data.getData() is untyped, so it is serialized back to JSON and parsed again to
                // bind it to GroupLevelBean.
                currLevel = JSON.parseObject(JSON.toJSONString(data.getData()), GroupLevelBean.class);
                showData(currLevel);
            }

            @Override
            public void onFailure(int requestCode, String message) {
                ToastUtil.toastLongMessage(message);
            }
        }, 1);
    }

    /**
     * Fills both the summary card and the one-month order line from the same bean, so the name,
     * member limit and monthly fee each appear twice.
     */
    private void showData(GroupLevelBean bean) {
        llRootContent.setVisibility(View.VISIBLE);
        tvLevel1.setText(bean.getLevelName());
        tvLevel2.setText(bean.getLevelName());
        tvLimit.setText("群成员上线: " + bean.getMemberLimit() + "人");
        tvPrice.setText(CommonUtils.formatDouble(bean.getMonthlyFee()) + " USD");

        tvLimit2.setText("群成员上线: " + bean.getMemberLimit() + "人");
        tvLevel4.setText(bean.getLevelName() + " · 一个月");
        tvPrice1.setText(CommonUtils.formatDouble(bean.getMonthlyFee()) + " USD");
        // A remote level image takes priority; without one, the icon falls back to a gradient
        // background chosen by level value.
        int iconSize = getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius);
        if (!TextUtils.isEmpty(bean.getLevelImage())) {
            GlideEngine.loadUserIcon(siIcon, bean.getLevelImage(), iconSize);
        } else {
            siIcon.setBackgroundResource(R.drawable.bg_vip_1);
            // mutate() gives this view its own drawable state, so setting the colors does not
            // change other views that use bg_vip_1.
            GradientDrawable gradientDrawable = (GradientDrawable) siIcon.getBackground().mutate();
            String startColor = "#EB9A66";
            String endColor = "#F87345";
            switch (bean.getLevelValue()) {
                case 1:
                    startColor = "#EB9A66";
                    endColor = "#F87345";
                    break;
                case 2:
                    startColor = "#6C78E3";
                    endColor = "#7452AA";
                    break;
                case 3:
                    startColor = "#E88CEA";
                    endColor = "#F06A82";
                    break;
                case 4:
                    startColor = "#51B0FA";
                    endColor = "#31E7FB";
                    break;
                case 5:
                    startColor = "#5BA8FA";
                    endColor = "#30E6FC";
                    break;
                case 6:
                    startColor = "#50E98F";
                    endColor = "#42F1C6";
                    break;
                // Levels outside 1–6 get generated colors: the start uses the level's own hue and
                // the end the hue ten levels further on, so level 7 gives hues 84° and 204°.
                default:
                    startColor = getOtherVipColor(bean.getLevelValue());
                    endColor = getOtherVipColor(bean.getLevelValue() + 10);
            }
            int[] colors = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
            gradientDrawable.setColors(colors);
        }
    }

    /**
     * Maps a level to a fully saturated, full-brightness color whose hue advances 12 degrees per
     * level (360/30), so level 7 gives hue 84. The alpha byte is masked off so the result is a
     * six-digit #RRGGBB string that Color.parseColor accepts.
     */
    private String getOtherVipColor(int level) {
        float interval = (float) 360 / 30;
        float hue = level * interval;
        float saturation = 1f;
        float value = 1f;
        String info = String.format("#%06X", (0xFFFFFF & Color.HSVToColor(new float[]{hue, saturation, value})));
        return info;
    }

    /**
     * Renews the group at the level currently shown, sending tid and that level's ID; on success
     * it reloads both views the same way changePopularAccount does.
     */
    private void renewGroup(GroupLevelBean currLevel) {
        NetUtil.showProgressDialog(this, "", false);
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("tid", tId);
        bean.addParams("levelId", currLevel.getLevelId());
        HttpClient.renewGroup(bean, new HttpInterface() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(int requestCode, BaseResponseData data) {
                ToastUtil.toastShortMessage(data.getMsg());
                getGroupLevelDetail();
                getGroupInfo();
            }

            @Override
            public void onFailure(int requestCode, String message) {
                ToastUtil.toastLongMessage(message);
            }
        }, 1);
    }
}
