/*
 * Runs one of two deferred status updates chosen by index. Index 0 calls
 * OfficialAccountInfoActivity.applyUpdate with the flag, and any other index restyles a
 * LoginDialog to show success or failure. target is untyped, so its runtime class must match the
 * index or the cast throws ClassCastException. The LoginDialog branch changes views, so it must
 * run on the thread that owns them.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.august.wqiapp.R;

import app.dialog2.LoginDialog;
import com.mikepenz.iconics.IconicsDrawable;
import glyphs.PrimaryIcon;
import glyphs.SecondaryIcon;

public final class StatusUpdateRunnable implements Runnable {

    public final int index;
    public final Object target;
    public final boolean flag;

    public StatusUpdateRunnable(int i, Object obj, boolean z) {
        this.index = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                OfficialAccountInfoActivity.applyUpdate((OfficialAccountInfoActivity) target, flag);
                return;
            default:
                LoginDialog loginDialog = (LoginDialog) target;
                boolean z = flag;
                Context context = loginDialog.getContext();
                IconicsDrawable iconDrawable = new IconicsDrawable(context, z ? PrimaryIcon.pho_check : SecondaryIcon.pho_x);
                // The flag picks a matched set. true gives the check icon, green tint, green text
                // and the bg_green background; false gives the x icon, red tint, red text and
                // bg_red.
                iconDrawable.setColorList(ColorStateList.valueOf(z ? Color.GREEN : Color.RED));
                loginDialog.icon.setIcon(iconDrawable);
                loginDialog.titleView.setText(z ? "已自动选择最佳路线" : "线路加载失败，请手动选择");
                loginDialog.titleView.setTextColor(z ? Color.GREEN : Color.RED);
                Drawable background = loginDialog.container.getBackground();
                if (background instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable) background;
                    // mutate gives this drawable its own state, so recolouring it does not change
                    // other views sharing the same background resource. Backgrounds that are not a
                    // GradientDrawable are left unchanged.
                    gradientDrawable.mutate();
                    gradientDrawable.setColor(ContextCompat.getColor(loginDialog.activity, z ? R.color.bg_green : R.color.bg_red));
                    loginDialog.container.setBackground(gradientDrawable);
                }
                // A second runnable is posted on the main looper one second after the restyle, so
                // the success or failure state stays visible for at least that long.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.room.ActionRunnable(loginDialog, 18), 1000L);
        }
    }
}
