/*
 * Styles a chat title and two optional badge icons from the custom-info map of a group or user,
 * whose values are byte arrays decoded to strings. Callers either pass a map they already hold to
 * showCustomStyleByCustomIfo or applyCustomStyle, or pass an id to showCustomStyleById, which
 * resets the views and then fetches the map from the IM SDK. Each path ends in setCustomStyle,
 * which reads different keys for groups and users, then sets badge visibility and images, then the
 * title colour.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CustomInfoUtil {

    /**
     * 应用自定义样式（vip特权样式和靓号样式）
     */
    public static void applyCustomStyle(boolean isGroup,Map map,Context context,TextView mTitle,ImageView mVipIcon, ImageView mLiangHaoIcon){
        setCustomStyle(isGroup,map,context,mTitle,mVipIcon,mLiangHaoIcon);
    }

    /**
     * Levels 1 to 9 each have their own badge image; any other value, such as 0 or 12, falls back
     * to the level-1 image.
     */
    public static int getVipIconByLevel(int level){
        switch (level){
            case 1:
                return R.drawable.vip1;
            case 2:
                return R.drawable.vip2;
            case 3:
                return R.drawable.vip3;
            case 4:
                return R.drawable.vip4;
            case 5:
                return R.drawable.vip5;
            case 6:
                return R.drawable.vip6;
            case 7:
                return R.drawable.vip7;
            case 8:
                return R.drawable.vip8;
            case 9:
                return R.drawable.vip9;
            default:
                return R.drawable.vip1;

        }
    }

    /**
     * Values are decoded with the platform default charset. The map, context and title view must
     * be non-null, while either icon view may be null and is then skipped. Missing keys leave the
     * defaults: no VIP, no special number, and an empty URL and colour.
     */
    private static void setCustomStyle(boolean isGroup,Map<String,byte[]> group_custom_info,Context context,TextView mTitle,ImageView mVipIcon, ImageView mLiangHaoIcon){
        String liangHaoHexColor="";
        boolean isLiangHao=false;
        boolean isVip=false;
        int vipLevel=0;
        String liangHaoIconUrl="";

        // Groups read higher_status, good_number, icon_url and name_colour, while users read num,
        // icon and color and have no VIP key, so the VIP badge is always hidden for users.
        if(isGroup){
            String vip="";
            if(group_custom_info.containsKey("higher_status")){
                vip=new String(group_custom_info.get("higher_status"));
                if(!TextUtils.isEmpty(vip)){
                    try {
                        // A non-numeric value such as "abc" throws here, so vipLevel stays 0 and
                        // the badge stays hidden; "3" gives level 3 and the vip3 image.
                        vipLevel=Integer.parseInt(vip);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isVip=vipLevel>0;
                }
            }

            String liangHao="";
            if(group_custom_info.containsKey("good_number")){
                liangHao=new String(group_custom_info.get("good_number"));
                // Only the exact string "1" marks a special number; "0", "true" or " 1" do not.
                if(!TextUtils.isEmpty(liangHao) && liangHao.equals("1")){
                    isLiangHao=true;
                }
            }

            if(group_custom_info.containsKey("icon_url")){
                liangHaoIconUrl=new String(group_custom_info.get("icon_url"));
                if(TextUtils.isEmpty(liangHaoIconUrl)){
                    liangHaoIconUrl="";
                }
            }

            if(group_custom_info.containsKey("name_colour")){
                liangHaoHexColor=new String(group_custom_info.get("name_colour"));
                if(TextUtils.isEmpty(liangHaoHexColor)){
                    liangHaoHexColor="";
                }
            }
        }else{
            String liangHao="";
            if(group_custom_info.containsKey("num")){
                liangHao=new String(group_custom_info.get("num"));
                if(!TextUtils.isEmpty(liangHao) && liangHao.equals("1")){
                    isLiangHao=true;
                }
            }

            if(group_custom_info.containsKey("icon")){
                liangHaoIconUrl=new String(group_custom_info.get("icon"));
                if(TextUtils.isEmpty(liangHaoIconUrl)){
                    liangHaoIconUrl="";
                }
            }

            if(group_custom_info.containsKey("color")){
                liangHaoHexColor=new String(group_custom_info.get("color"));
                if(TextUtils.isEmpty(liangHaoHexColor)){
                    liangHaoHexColor="";
                }
            }
        }

        // The image is set even when the view is hidden; with level 0 it is the level-1 image,
        // which never shows because isVip is false.
        if(mVipIcon!=null){
            mVipIcon.setVisibility(isVip ? View.VISIBLE:View.GONE);
            mVipIcon.setImageResource(getVipIconByLevel(vipLevel));
        }

        if(mLiangHaoIcon!=null){

            mLiangHaoIcon.setVisibility(isLiangHao ? View.VISIBLE:View.GONE);

            // Without a URL a bundled image is used, one for groups and another for users;
            // otherwise the URL is loaded through GlideEngine.
            if(TextUtils.isEmpty(liangHaoIconUrl)){
                mLiangHaoIcon.setImageResource(isGroup ? R.drawable.good_qun:R.drawable.good_haoyou);
            }else{
                GlideEngine.loadImage(mLiangHaoIcon, liangHaoIconUrl, null);
            }
        }

        // The title colour is overwritten on every path, so no earlier colour survives: plain
        // titles get black_font_color, and special numbers get the parsed colour or read_dot_bg.
        if(isLiangHao){
            if(TextUtils.isEmpty(liangHaoHexColor)){
                mTitle.setTextColor(context.getResources().getColor(R.color.read_dot_bg));
            }else{
                // A colour without "#" gets one prepended, so "FF0000" becomes "#FF0000", while
                // "#FF0000" is used as is. A string Color.parseColor rejects, such as "XYZ",
                // throws and falls back to read_dot_bg.
                String color = "#";

                try {
                    if(liangHaoHexColor.contains("#")){
                        color="";
                    }

                    int parsedColor = Color.parseColor(color+ liangHaoHexColor);

                    mTitle.setTextColor(parsedColor);
                } catch (Exception e) {
                    mTitle.setTextColor(context.getResources().getColor(R.color.read_dot_bg));
                }
            }
        }else{
            mTitle.setTextColor(context.getResources().getColor(R.color.black_font_color));
        }
    }

    /**
     * Hides both badges first, then applies the style from a map the caller already holds.
     */
    public static void showCustomStyleByCustomIfo(boolean isGroup,Map<String,byte[]> customInfo,Context context,TextView mTitle,ImageView mVipIcon, ImageView mLiangHaoIcon){

        if(mVipIcon!=null){
            mVipIcon.setVisibility(View.GONE);
        }

        if(mLiangHaoIcon!=null){
            mLiangHaoIcon.setVisibility(View.GONE);
        }
        setCustomStyle(isGroup,customInfo,context,mTitle,mVipIcon,mLiangHaoIcon);
    }

    /**
     * Applies the plain style at once (badges hidden, black title), then asks the IM SDK for the
     * one group or user named by id. The style changes only in onSuccess, so on error or an empty
     * result the plain style remains.
     */
    public static void showCustomStyleById(boolean isGroup, String id, Context context, TextView mTitle, ImageView mVipIcon, ImageView mLiangHaoIcon){

        if(mVipIcon!=null){
            mVipIcon.setVisibility(View.GONE);
        }

        if(mLiangHaoIcon!=null){
            mLiangHaoIcon.setVisibility(View.GONE);
        }

        mTitle.setTextColor(context.getResources().getColor(R.color.black_font_color));


        if(isGroup){
            V2TIMManager.getGroupManager().getGroupsInfo(Arrays.asList(id), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {

                @Override
                public void onError(int code, String desc) {

                }
                @Override
                public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                    // Only one id was requested, so only the first result is read.
                    if(v2TIMGroupInfoResults.size()>0){
                        V2TIMGroupInfo info = v2TIMGroupInfoResults.get(0).getGroupInfo();

                        Map<String,byte[]> group_custom_info = info.getCustomInfo();

                        CustomInfoUtil.applyCustomStyle(true,group_custom_info,context,mTitle,mVipIcon,mLiangHaoIcon);
                    }
                }
            });
        }else{
            V2TIMManager.getInstance().getUsersInfo(Arrays.asList(id), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onError(int code, String desc) {

                }
                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                    if(v2TIMUserFullInfos!=null && v2TIMUserFullInfos.size()!=0){
                        Map<String,byte[]> group_custom_info = v2TIMUserFullInfos.get(0).getCustomInfo();

                        CustomInfoUtil.applyCustomStyle(false,group_custom_info,context,mTitle,mVipIcon,mLiangHaoIcon);
                    }

                }
            });
        }
    }
}
