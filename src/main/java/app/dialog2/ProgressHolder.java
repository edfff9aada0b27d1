/*
 * Upgrade dialog that also serves as the OkHttp callback for the APK download. onResponse runs on
 * the network thread, streams the body to a file and posts percent updates through handler, while
 * visible changes go through runOnUiThread. Any failure brings the buttons back, and success sends
 * a final 100 and dismisses the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.august.wqiapp.R;
import com.calviro.im.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.captcha.ApkDownloader;
import app.click.ClickDispatcher;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import ui.CallbackHandler;

/**
 * The update dialog of the main screen: "upgrade" asks for storage permission and downloads the
 * APK at downloadUrl (StorageDownloadPermissionCallback), showing the progress in percent.
 */
public class ProgressHolder extends Dialog implements Callback {
    public final MainActivity activity;
    public final String downloadUrl;
    public boolean downloading;
    public final View progressLayout;
    public final View buttonLayout;
    public final TextView quantityText;
    public final ProgressBar loadingProgress;
    public final CallbackHandler handler = new CallbackHandler(this);

    public ProgressHolder(MainActivity activity, String downloadUrl) {
        super(activity);
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        setContentView(R.layout.dialog_upgrade_layout);
        progressLayout = findViewById(R.id.progress_layout);
        buttonLayout = findViewById(R.id.button_layout);
        quantityText = findViewById(R.id.progress_txt);
        loadingProgress = findViewById(R.id.progress_bar);
        findViewById(R.id.btn_upload).setOnClickListener(new ClickDispatcher(this, 28));
        findViewById(R.id.close).setOnClickListener(new ClickDispatcher(this, 28));
    }

    /** Back to the buttons, so the user can try again or close. */
    public void onDownloadFailed() {
        activity.runOnUiThread(() -> {
            downloading = false;
            // Outside taps can close the dialog again while the buttons are shown.
            setCanceledOnTouchOutside(true);
            progressLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        onDownloadFailed();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        String path = ApkDownloader.prepareApkPath(activity, "update.apk");
        ResponseBody body = response.body();
        // An empty path means there is nowhere to save the file. A body that exists is still
        // closed so its connection is released.
        if (!response.isSuccessful() || body == null || path.isEmpty()) {
            if (body != null) {
                body.close();
            }
            onDownloadFailed();
            return;
        }
        // contentLength is -1 when the server sends no length, so percent then stays 0 until the
        // final 100.
        long total = body.contentLength();
        long done = 0;
        int shown = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(path))) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // The product is a long, so large files don't overflow. For example, 8192 of 20000
                // bytes gives 819200 / 20000 = 40.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // A message is posted only when the whole percent changes, not on every 8 KB read.
                if (percent != shown) {
                    shown = percent;
                    handler.sendMessage(Message.obtain(handler, 1, percent));
                }
            }
        } catch (IOException e) {
            onDownloadFailed();
            return;
        }
        // This is sent even when the length was unknown, so the bar always ends at 100.
        handler.sendMessage(Message.obtain(handler, 1, 100));
        // dismiss is posted to the UI thread because this callback runs on OkHttp's thread.
        activity.runOnUiThread(this::dismiss);
    }
}
