/*
 * Shows a settings screen with a notification switch that starts from the Hawk flag
 * KEY_NEW_MESSAGE_REMIND, which is true when unset, and a cache row showing the combined size of
 * the app's cache directories. The title bar's left button and the cache, switch-account and
 * logout rows each get an OtherSettingClickListener with its own code, and the switch gets an
 * AccountScreenCallback. refreshCacheSize can be called again to update the row through
 * getDirSize, and deleteRecursively is a static helper for removing a directory tree.
 */
package com.calviro.im.login.newui;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.view.inputmethod.AccountScreenCallback;

import com.august.wqiapp.R;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;

import java.io.File;

import app.login.listeners.OtherSettingClickListener;

public class NewOtherSettingActivity extends BaseLightActivity {


    public TitleBarLayout titleBar;
    public ProfileCommonRowView notificationRow, cacheRow, switchAccountRow, logoutRow;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_setting_new);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarView(findViewById(R.id.status_bar_view));
        immersionBar.navigationBarColor(R.color.auth_bg_0);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        titleBar = findViewById(R.id.other_setting_title_bar);
        titleBar.setTitle("其它设置", ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(new OtherSettingClickListener(this, 0));

        notificationRow = findViewById(R.id.pcrv_notification);
        cacheRow = findViewById(R.id.pcrv_clear_cache);
        switchAccountRow = findViewById(R.id.pcrv_switch_account);
        logoutRow = findViewById(R.id.pcrv_logout);

        boolean newMessage = Hawk.get("KEY_NEW_MESSAGE_REMIND", true);
        notificationRow.setSwitchChecked(newMessage);
        notificationRow.setOnSwitchCheckedChangeListener(new AccountScreenCallback(this, 13));

        // The size is computed only after the rows are found, because it writes to cacheRow.
        refreshCacheSize();

        cacheRow.setOnClickListener(new OtherSettingClickListener(this, 1));
        switchAccountRow.setOnClickListener(new OtherSettingClickListener(this, 2));
        logoutRow.setOnClickListener(new OtherSettingClickListener(this, 3));
    }

    public final void refreshCacheSize() {
        try {
            long size = getDirSize(getCacheDir());
            // External cache is counted only when external storage is mounted; a null external
            // directory still adds 0 through getDirSize.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                size += getDirSize(getExternalCacheDir());
            }
            cacheRow.setRightValue(FileUtil.formatFileSize(size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first, children before the directory itself: for dir/a/b.txt it removes b.txt,
     * then a, then dir. It stops at the first failed delete and returns false, leaving the rest in
     * place. A plain file is simply deleted, and null returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] files = dir.list();
            if (files != null && files.length > 0) {
                String[] names = files;
                int count = files.length;
                int index = 0;
                while (index < count) {
                    String file = names[index];
                    if (!deleteRecursively(new File(dir, file))) {
                        return false;
                    }
                    ++index;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * Sums file lengths recursively. A null or missing path gives 0, and so does a plain file,
     * because listFiles returns null for a non-directory. Exceptions are printed and the partial
     * sum reached so far is returned.
     */
    public static long getDirSize(File file) {
        long size = 0L;
        if (file != null && file.exists()) {
            try {
                File[] fileList = file.listFiles();
                if (fileList != null) {
                    for (File f : fileList) {
                        size += f.isDirectory() ? getDirSize(f) : f.length();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return size;
    }
}
