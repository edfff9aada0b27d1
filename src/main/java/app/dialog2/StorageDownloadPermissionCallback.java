/*
 * Continues an APK download once storage permission has been answered. When permission is granted,
 * it locks the progress dialog against outside taps, marks it as downloading, and swaps the
 * buttons for the progress area. It then enqueues an OkHttp GET for the dialog's download URL on
 * the shared ApkDownloader client. A MultiRoleHolder carrying the downloader, dialog, activity and
 * URL serves as the response callback. When permission is denied, it only shows a short toast.
 */
package app.dialog2;

import android.view.View;

import com.google.firebase.messaging.MultiRoleHolder;
import com.calviro.im.main.MainActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper;

import app.captcha.ApkDownloader;
import okhttp3.Call;
import okhttp3.Request;

public final class StorageDownloadPermissionCallback implements PermissionHelper.PermissionCallback {

    public final ProgressHolder dialog;

    public StorageDownloadPermissionCallback(ProgressHolder dialog0) {
        this.dialog = dialog0;
    }

    @Override
    public void onGranted() {
        dialog.setCanceledOnTouchOutside(false);
        dialog.downloading = true;
        dialog.progressLayout.setVisibility(View.VISIBLE);
        dialog.buttonLayout.setVisibility(View.GONE);
        // Creates the shared downloader on first use and reuses it afterwards.
        if (ApkDownloader.instance == null) {
            ApkDownloader.instance = new ApkDownloader();
        }
        ApkDownloader downloader = ApkDownloader.instance;
        MainActivity activity = dialog.activity;
        String url = dialog.downloadUrl;
        try {
            Request request = new Request.Builder().url(url).build();
            Call call = downloader.client.newCall(request);
            MultiRoleHolder holder = new MultiRoleHolder();
            holder.d = downloader;
            holder.b = dialog;
            holder.c = activity;
            holder.a = url;
            call.enqueue(holder);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.onDownloadFailed();
        }
    }


    @Override
    public void onDenied() {
        ToastUtil.toastShortMessage("没有文件读写权限，无法下载");
    }

}
