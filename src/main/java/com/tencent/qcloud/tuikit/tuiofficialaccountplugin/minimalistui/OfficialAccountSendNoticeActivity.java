/*
 * Lets the user compose a notice from text, an image or both, and broadcasts it as a custom
 * message for the official account passed in the intent. Picking an image opens the system picker,
 * compresses the returned Uri and reads the compressed file's size. It then uploads the file, and
 * a successful upload stores the URL and shows the preview. Submit checks that text or an uploaded
 * image exists, then builds the JSON payload from the text and the stored URL and size. The
 * activity itself receives the broadcast result, which toasts the message and closes the screen on
 * success.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.google.firebase.messaging.MultiRoleHolder;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.OfficialAccountSendNoticeactivityBinding;

import compress.CompressListener;
import compress.ImageCompressor;
import app.helper.DialogHelper;
import app.dialog3.NetUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OfficialAccountSendNoticeActivity extends BaseNewUILightActivity implements HttpInterface {
    private static final String TAG = OfficialAccountSendNoticeActivity.class.getSimpleName();
    /**
     * Read from the officialAccountUserId extra, so it is null when the extra is absent; it is
     * sent in the request as it is.
     */
    private String accountId;

    /**
     * Set only by a successful upload and cleared by the remove button. Submit adds the image
     * fields only while it is non-empty.
     */
    private String photoUrl;
    /**
     * The committed size that goes with photoUrl. Values are copied from pendingWidth and
     * pendingHeight only when an upload succeeds, so a failed upload keeps the size of the image
     * already shown.
     */
    private int compressedWidth;
    private int compressedHeight;
    private int pendingWidth;
    private int pendingHeight;

    OfficialAccountSendNoticeactivityBinding binding;
    private ActivityResultLauncher<Intent> pickImageActivityLauncher;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OfficialAccountSendNoticeactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        accountId = getIntent().getStringExtra("officialAccountUserId");
        binding.titleBar.setTitle("发送通知", ITitleBarLayout.Position.MIDDLE);
        binding.titleBar.getRightGroup().setVisibility(View.GONE);
        binding.tvPickImage.setOnClickListener(this::onPickImageTapped);
        binding.tvRemoveImage.setOnClickListener(this::onRemoveImageTapped);
        binding.tvSubmit.setOnClickListener(this::onSubmitTapped);
        // The launcher has to be registered here in onCreate: the Activity Result API throws
        // IllegalStateException when registration happens after the activity has started.
        pickImageActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled pick or an empty result does nothing and leaves any earlier
                        // image in place.
                        if (result.getResultCode() == Activity.RESULT_OK
                                && result.getData() != null) {
                            Intent data = result.getData();
                            Uri sourceUri = data.getData();// 原始Uri
                            MultiRoleHolder holder = ImageCompressor.newBuilder(OfficialAccountSendNoticeActivity.this);
                            holder.load(sourceUri);// 传入Uri而不是路径
                            holder.a = OfficialAccountSendNoticeActivity.this.getExternalCacheDir().getPath(); // 压缩后的输出目录
                            holder.c = new CompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(int targetWidth, File file) {
                                    Log.d("Compress", "压缩成功：" + file.getAbsolutePath());
                                    String compressedPath = file.getAbsolutePath();
                                    // 提取压缩后图片宽高
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // Only the bounds are decoded, so no pixel memory is
                                    // allocated. outWidth and outHeight stay -1 if the file cannot
                                    // be decoded.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(compressedPath, options);

                                    // Held until the upload succeeds, then kept until submit,
                                    // where they are sent with photoUrl as imageWidth/imageHeight.
                                    pendingWidth = options.outWidth;
                                    pendingHeight = options.outHeight;

                                    Log.d("Compress", "压缩后宽高：" + pendingWidth + " x " + pendingHeight);
                                    uploadFile(compressedPath);
                                }

                                @Override
                                public void onError(int loadImageLength, Throwable e) {
                                    Log.e("Compress", "压缩出错", e);
                                }
                            };
                            // Compression starts only after the output directory and listener are
                            // set; its success callback is what leads to the upload.
                            holder.launch();
                        }
                    }
                }
        );

    }

    private void selectPhoto() {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, and the
        // MIME type plus EXTRA_MIME_TYPES restrict it to images.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//打开系统的相册页面
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
        pickImageActivityLauncher.launch(intent);
    }

    @Override
    public void onSuccess(int code, BaseResponseData res) {
        NetUtil.dismissProgressDialog();
        ToastUtil.toastShortMessage(res.getMsg());
        finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        NetUtil.dismissProgressDialog();
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Uploads the compressed file with the fixed type value 10001. On success it stores the
     * returned URL, commits the pending size and shows the image in the preview; on failure only
     * the message is toasted.
     */
    public void uploadFile(String compressedPath) {
        int rootType = 10001;
        NetUtil.showProgressDialog(this, "", true);
        File file = new File(compressedPath);
        HttpClient.uploadPayCode(file, new HttpInterface() {
            @Override
            public void onSuccess(int code, BaseResponseData res) {
                photoUrl = res.getUrl();
                compressedWidth = pendingWidth;
                compressedHeight = pendingHeight;
                RequestOptions options = new RequestOptions().fitCenter();
                // FitCenter runs before RoundedCorners, so the 10-pixel corner radius is applied
                // to the already scaled bitmap.
                options = options.transform(new FitCenter(), new RoundedCorners(10));
                // Glide is given the application context, so this load is tied to the
                // application's lifecycle rather than this activity's.
                Glide.with(TUILogin.getAppContext()).load(photoUrl).apply(options).into(binding.ivImage);
                Log.e(TAG, "uploadFile path: " + photoUrl);
                binding.tvPickImage.setText("重新选择图片");
                binding.clImageHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onComplete() {

            }
        }, rootType);
    }

    private void onPickImageTapped(View view) {
        selectPhoto();
    }

    private void onRemoveImageTapped(View unused) {
        // Only photoUrl is cleared. Once it is null, finalSubmit leaves out imageUrl, imageWidth
        // and imageHeight, so the old size is never sent on its own.
        photoUrl = null;
        binding.ivImage.setImageDrawable(null);
        binding.clImageHint.setVisibility(View.GONE);
        binding.tvPickImage.setText("选择图片");
    }

    private void onSubmitTapped(View unused) {
        // At least non-blank text or an uploaded image is required; text made only of spaces
        // counts as empty here.
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim()) && TextUtils.isEmpty(photoUrl)) {
            ToastUtil.toastLongMessage("请输入通知内容或者选择一张图片");
            return;
        }
        finalSubmit();
    }

    /**
     * Builds a custom message. A JSON object with businessID official_notice and optional text and
     * image fields is serialized under the key Data in msgContent, with msgType TIMCustomElem. For
     * example, a 1080 by 720 image with no text yields imageUrl plus the numbers imageWidth 1080
     * and imageHeight 720, and no text key.
     */
    private void finalSubmit() {
        String textContent = DialogHelper.getText(binding.etContent);
        Map<String, Object> context = new HashMap<>();
        JSONObject msgInfo = new JSONObject();
        msgInfo.put("businessID", "official_notice");
        if (!TextUtils.isEmpty(textContent)) {
            msgInfo.put("text", textContent);
        }
        if (!TextUtils.isEmpty(photoUrl)) {
            msgInfo.put("imageUrl", photoUrl);
            msgInfo.put("imageWidth", compressedWidth);
            msgInfo.put("imageHeight", compressedHeight);
        }
        // Data carries the JSON as a serialized string, not as a nested object.
        context.put("Data", msgInfo.toJSONString());
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("officialAccountUserId", accountId);
        bean.addParams("msgType", "TIMCustomElem");
        bean.addParams("msgContent", context);
        HttpClient.OfficialAccountBroadcastMsg(bean, this, 1);
    }
}
