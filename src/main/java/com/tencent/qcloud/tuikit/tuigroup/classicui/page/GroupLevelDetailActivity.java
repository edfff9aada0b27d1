/*
 * Shows a group's current level plan and expiry, and lets the user change popular accounts or
 * renew. onCreate binds the views, wires the add, reduce and confirm buttons, then starts two
 * independent loads. getGroupLevelDetail fetches the level over HTTP into currLevel and renders it
 * with showData, while getGroupInfo reads the group's custom info from the IM SDK to show the
 * expiry date and status. Each successful change or renewal reruns both loads, so the screen
 * reflects the server's new state.
 */
package com.tencent.qcloud.tuikit.tuigroup.classicui.page;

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
import com.tencent.qcloud.tuikit.tuigroup.component.PopularAccountDialog;

import app.config.AppHelper;
import app.dialog3.NetUtil;
import app.support.util.CommonUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GroupLevelDetailActivity extends BaseLightActivity {
    /**
     * Group ID taken from the "tId" intent extra; it is sent as the tid parameter on every HTTP
     * request and used for the SDK group-info lookup.
     */
    private String                   tId;
    private LinearLayout             llAdd;
    private LinearLayout             llReduce;
    private TextView                 btnOk;
    private LinearLayout             llRootContent;
    private TextView                 tvLevel1;
    private TextView                 tvLevel2;
    private TextView                 tvExpireTime;// 到期时间
    private TextView                 tvStatus;    // 状态
    private TextView                 tvLimit;     //群成员上限
    private TextView                 tvPrice;     // 费用
    // 支付
    private TextView                 tvLimit2;     //群成员上限
    private TextView                 tvLevel4;     // 等级
    private TextView                 tvPrice1;     // 费用
    private ShadeImageView           siIcon;
    /**
     * Latest level detail from getGroupLevelDetail; it is null until the first response arrives
     * and is replaced on each reload.
     */
    private GroupLevelBean           currLevel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_level_detail_activity);
        tId = getIntent().getStringExtra("tId");

        TitleBarLayout titleBar = findViewById(R.id.edit_title_bar);
        titleBar.setTitle("开通群组", ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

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

        // Both dialogs receive the current level's member limit and differ only in their boolean
        // argument; the isAdd value the dialog reports back decides which request
        // changePopularAccount sends.
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopularAccountDialog dialog = new PopularAccountDialog(GroupLevelDetailActivity.this, false,
                        currLevel.getMemberLimit());
                dialog.setPopularAccountActionListener(new PopularAccountDialog.PopularAccountActionListener() {
                    @Override
                    public void onDone(boolean isAdd, int num) {
                        changePopularAccount(num, isAdd);
                    }
                });
                dialog.show();
            }
        });

        llReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopularAccountDialog dialog = new PopularAccountDialog(GroupLevelDetailActivity.this, true,
                        currLevel.getMemberLimit());
                dialog.setPopularAccountActionListener(new PopularAccountDialog.PopularAccountActionListener() {
                    @Override
                    public void onDone(boolean isAdd, int num) {
                        changePopularAccount(num, isAdd);
                    }
                });
                dialog.show();
            }
        });

        // Renewal starts only once the level detail has loaded; before that the button does
        // nothing.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currLevel != null) {
                    renewGroup(currLevel);
                }
            }
        });

        // The two loads run independently and may finish in either order; each one fills only its
        // own views.
        getGroupLevelDetail();
        getGroupInfo();
    }

    /**
     * Sends an add or remove popular-account request for this group. Only an add request carries
     * num as accountNumbers, so num is not sent when removing. On success the server message is
     * toasted and both the level detail and the group info are reloaded; on failure only the error
     * is toasted.
     */
    private void changePopularAccount(int num, boolean isAdd) {
        NetUtil.showProgressDialog(GroupLevelDetailActivity.this, "", false);
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("tid", tId);
        if (isAdd) {
            bean.addParams("accountNumbers", num);
        }

        HttpInterface httpInterface = new HttpInterface() {
            @Override
            public void onSuccess(int status, BaseResponseData baseResponseData) {
                ToastUtil.toastShortMessage(baseResponseData.getMsg());
                getGroupLevelDetail();
                getGroupInfo();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
            }

            @Override
            public void onComplete() {
            }
        };
        if (isAdd) {
            HttpClient.GroupAddPopularAccount(bean, httpInterface, 1);
        } else {
            HttpClient.GroupRemovePopularAccount(bean, httpInterface, 1);
        }
    }

    /**
     * Fetches this one group's info from the IM SDK. When the group's custom info has an
     * expire_date entry, it shows that date and whether it has passed.
     */
    private void getGroupInfo() {
        V2TIMManager.getGroupManager().getGroupsInfo(Arrays.asList(tId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults.size() > 0) {
                    V2TIMGroupInfo groupInfo = v2TIMGroupInfoResults.get(0).getGroupInfo();
                    Map<String, byte[]> customInfo = groupInfo.getCustomInfo();

                    if (customInfo.containsKey("expire_date")) {
                        // Custom info values are raw bytes, decoded here with the platform default
                        // charset.
                        String expireDate = new String(customInfo.get("expire_date"));
                        tvExpireTime.setText("到期时间：" + expireDate);
                        if (!TextUtils.isEmpty(expireDate)) {
                            Date date = AppHelper.parseDate(expireDate);
                            Date date1 = new Date();
                            boolean expire;
                            // Only a date strictly earlier than now counts as expired, so an
                            // expiry equal to the current millisecond still shows as active.
                            if (date.getTime() < date1.getTime()) {
                                expire = true;
                            } else {
                                expire = false;
                            }

                            if (expire) {
                                tvStatus.setText("已过期");
                            } else {
                                tvStatus.setText("生效中");
                            }
                            // Recolours the status label's background, which must be a
                            // GradientDrawable for this cast to succeed: red when expired, green
                            // otherwise.
                            GradientDrawable myGrad = (GradientDrawable) tvStatus.getBackground();
                            if (expire) {
                                myGrad.setColor(Color.parseColor("#E8253F"));
                            } else {
                                myGrad.setColor(Color.GREEN);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                String errorInfo = "loadGroupPublicInfo failed, code: " + errorCode + "|desc: " + ErrorMessageConverter.convertIMError(errorCode, errorMessage);
                ToastUtil.toastShortMessage(errorInfo);
            }
        });
    }

    /**
     * Loads the level detail over HTTP. The response data is serialized back to JSON and parsed
     * again, which turns the untyped payload into a GroupLevelBean; that bean replaces currLevel
     * and is rendered.
     */
    private void getGroupLevelDetail() {
        NetUtil.showProgressDialog(GroupLevelDetailActivity.this, "", false);
        HttpClient.groupLevelDetail(tId, new HttpInterface() {
            @Override
            public void onSuccess(int status, BaseResponseData baseResponseData) {
                currLevel = JSON.parseObject(JSON.toJSONString(baseResponseData.getData()), GroupLevelBean.class);
                showData(currLevel);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
            }

            @Override
            public void onComplete() {
            }
        }, 1);
    }

    /**
     * Makes the content visible and fills both the summary and the payment sections from the same
     * bean, showing the monthly fee with a USD suffix. The icon uses the level image when one is
     * set; otherwise it falls back to a gradient chosen by level value.
     */
    private void showData(GroupLevelBean bean) {
        llRootContent.setVisibility(View.VISIBLE);
        tvLevel1.setText(bean.getLevelName());
        tvLevel2.setText(bean.getLevelName());
        tvLimit.setText("群成员上线: " + bean.getMemberLimit() + "人");
        tvPrice.setText(CommonUtils.formatDouble(bean.getMonthlyFee()) + " USD");
        tvLimit2.setText("群成员上线: " + bean.getMemberLimit() + "人");
        tvLevel4.setText(bean.getLevelName() + " · " + "一个月");
        tvPrice1.setText(CommonUtils.formatDouble(bean.getMonthlyFee()) + " USD");
        int radius = getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius);
        if (!TextUtils.isEmpty(bean.getLevelImage())) {
            GlideEngine.loadUserIcon(siIcon, bean.getLevelImage(), radius);
        } else {
            siIcon.setBackgroundResource(R.drawable.bg_vip_1);
            // mutate() gives this view its own copy of the drawable state, so setting colours here
            // does not change other views that use bg_vip_1.
            GradientDrawable myGrad = (GradientDrawable) siIcon.getBackground().mutate();
            int[] colors;
            switch (bean.getLevelValue()) {
                case 1:
                    colors = new int[]{Color.parseColor("#EB9A66"), Color.parseColor("#F87345")};
                    break;
                case 2:
                    colors = new int[]{Color.parseColor("#6C78E3"), Color.parseColor("#7452AA")};
                    break;
                case 3:
                    colors = new int[]{Color.parseColor("#E88CEA"), Color.parseColor("#F06A82")};
                    break;
                case 4:
                    colors = new int[]{Color.parseColor("#51B0FA"), Color.parseColor("#31E7FB")};
                    break;
                case 5:
                    colors = new int[]{Color.parseColor("#5BA8FA"), Color.parseColor("#30E6FC")};
                    break;
                case 6:
                    colors = new int[]{Color.parseColor("#50E98F"), Color.parseColor("#42F1C6")};
                    break;
                // Levels outside 1 to 6 get two generated colours whose hues are 120 degrees
                // apart; for example, level 7 uses hues of 84 and 204 degrees.
                default:
                    colors = new int[]{Color.parseColor(getOtherVipColor(bean.getLevelValue())), Color.parseColor(getOtherVipColor(bean.getLevelValue() + 10))};
                    break;
            }
            myGrad.setColors(colors);
        }
    }

    /**
     * Turns an index into a fully saturated, full-brightness colour whose hue steps 12 degrees per
     * index (index * 360 / 30), and returns it as a #RRGGBB string for Color.parseColor.
     */
    private String getOtherVipColor(int index) {
        float hue = index * 360f / 30;
        float saturation = 1f;
        float value = 1f;
        int rgb = Color.HSVToColor(new float[]{hue, saturation, value});
        // HSVToColor returns an opaque ARGB int; without this mask the alpha byte would make %06X
        // print eight hex digits instead of six.
        rgb = rgb & 0xFFFFFF; // 仅保留 RGB 值
        String hex = String.format("#%06X", rgb);
        return hex;
    }

    /**
     * Renews the group at the currently loaded level by sending tid and levelId. On success the
     * server message is toasted and both loads rerun to show the new expiry and level.
     */
    private void renewGroup(GroupLevelBean bean) {

        NetUtil.showProgressDialog(GroupLevelDetailActivity.this, "", false);
        BaseRequestBean request = new BaseRequestBean();
        request.addParams("tid", tId);
        request.addParams("levelId", bean.getLevelId());
        HttpClient.renewGroup(request, new HttpInterface() {
            @Override
            public void onSuccess(int status, BaseResponseData baseResponseData) {
                ToastUtil.toastShortMessage(baseResponseData.getMsg());
                getGroupLevelDetail();
                getGroupInfo();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
            }

            @Override
            public void onComplete() {
            }
        }, 1);
    }
}
