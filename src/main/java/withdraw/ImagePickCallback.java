/*
 * Receives the compressed pay-code image and uploads it under a progress dialog, leaving the reply
 * to ActionCallback kind 12. A compression failure is logged and shown in a toast instead.
 */
package withdraw;

import android.util.Log;

import com.chen.apilibrary.http.HttpClient;
import com.pelrira.wallet.page.AddPaymentMethodActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.File;

import app.callbacks.ActionCallback;
import app.dialog3.NetUtil;
import compress.CompressListener;

/**
 * The picked pay-code image, compressed: uploaded (uploadPayCode), and its URL shown and kept by
 * ActionCallback kind 12.
 */
public final class ImagePickCallback implements CompressListener {
    public final AddPaymentMethodActivity activity;

    public ImagePickCallback(AddPaymentMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int index, File file) {
        // index is ignored, so each successful file starts its own upload.
        NetUtil.showProgressDialog(activity, "", false);
        HttpClient.uploadPayCode(file, new ActionCallback(activity, 12), 1);
    }

    @Override
    public void onError(int index, Throwable error) {
        // No upload starts on this path, and the activity's state is left unchanged.
        Log.e("AddPaymentMethodActivity", "compress", error);
        ToastUtil.toastShortMessage("图片处理失败");
    }
}
