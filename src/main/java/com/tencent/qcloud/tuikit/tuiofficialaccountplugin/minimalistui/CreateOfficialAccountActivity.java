/*
 * Provides a screen for creating a channel, or editing the one passed in as the "accountInfo"
 * extra; that extra's presence is what turns on edit mode. In edit mode the form is filled from
 * the stored info, and its customString JSON supplies the channel ID and the button list, which
 * ConfigButtonDialog can replace. On submit the fields are checked, and if a new photo is pending
 * it is uploaded to get its URL. Then one create or modify request is sent. The needUploadPhoto,
 * photoPath and photoUrl fields carry the photo state from picking through upload to the final
 * request.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chen.apilibrary.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.google.firebase.messaging.MultiRoleHolder;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.ConfigBtnBean;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.OfficialAccountInfo;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.CreateOfficialAccountActivityBinding;

import app.dialog3.NetUtil;
import app.helper.DialogHelper;
import compress.CompressBuilder;
import compress.CompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpInterface so the create and modify requests report back to this activity's
 * onSuccess and onFailure.
 */
public class CreateOfficialAccountActivity extends BaseNewUILightActivity implements HttpInterface {
    CreateOfficialAccountActivityBinding binding;
    private static final String TAG = "CreateOfficialAccountActivity";
    private String accountId;
    private OfficialAccountInfo accountInfo;
    /**
     * Starts empty for a new channel, is replaced by the stored buttons in edit mode or by the
     * dialog's result, and is written into customString on submit.
     */
    List<ConfigBtnBean> savedBtnList = new ArrayList<>();
    private boolean isEdit;
    private String photoPath = "";
    private String photoUrl = "";
    /**
     * True means a picked photo must be uploaded before submitting; false means photoUrl already
     * holds the face URL. It starts true so that a new channel cannot be submitted without a
     * photo.
     */
    private boolean needUploadPhoto = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateOfficialAccountActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when creating a channel, so isEdit stays false and showEditData returns at once.
        accountInfo = (OfficialAccountInfo) getIntent().getSerializableExtra("accountInfo");
        isEdit = accountInfo != null;
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });
        binding.uploadAvatarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });
        binding.tvConfig.setOnClickListener(v -> showInfoDialog());
        binding.tvSubmit.setOnClickListener(this::handleSubmitClick);
        showEditData();
    }

    private void showEditData() {
        if (accountInfo == null) {
            return;
        }
        photoUrl = accountInfo.getFaceUrl();
        // Lets an edit be submitted without picking a new photo, reusing the existing face URL
        // that is already in photoUrl.
        needUploadPhoto = false;
        GlideEngine.loadImage(binding.ivPhoto, accountInfo.getFaceUrl());
        binding.etName.setText(accountInfo.getName());
        binding.etDesc.setText(accountInfo.getIntroduction());
        // customString is read as JSON with "channelId" and "buttons" keys, the same keys
        // finalSubmit writes.
        JSONObject customObj = JSON.parseObject(accountInfo.getCustomString());
        binding.etId.setText(customObj.getString("channelId"));
        // The channel ID is locked when editing, so the modify request carries the same channelId
        // in both its params and its customString.
        binding.etId.setEnabled(false);
        JSONArray buttons = customObj.getJSONArray("buttons");
        savedBtnList = buttons.toJavaList(ConfigBtnBean.class);
    }

    void showInfoDialog() {
        ConfigButtonDialog dialog = new ConfigButtonDialog(CreateOfficialAccountActivity.this, R.style.dialog_style);
        // The dialog starts from the current list, and onDone swaps the field for whatever list
        // the dialog hands back.
        dialog.setBtnList(savedBtnList);
        dialog.setConfigButtonDialogListener(new ConfigButtonDialog.ConfigButtonDialogListener() {
            @Override
            public void onDone(List<ConfigBtnBean> savedBtnList) {
                CreateOfficialAccountActivity.this.savedBtnList = savedBtnList;
            }
        });
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
        // The picked image comes back through onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null or empty result stops here; otherwise the content URI from data.getData() is
        // passed to the compressor.
        if (data == null || TextUtils.isEmpty(data.toString())) {
            Log.e(TAG, "uri is empty");
            return;
        }
        // compress the picked image into the cache dir before showing it
        MultiRoleHolder builder = CompressBuilder.with(this);
        builder.load(data.getData());
        builder.a = getExternalCacheDir().getPath();
        builder.c = new CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int index, File file) {
                Log.d("Compress", "压缩成功：" + file.getAbsolutePath());
                // Picking a photo sets the flag back to true even in edit mode, so the next submit
                // uploads it and replaces the stored face URL.
                CreateOfficialAccountActivity.this.needUploadPhoto = true;
                CreateOfficialAccountActivity.this.photoPath = file.getAbsolutePath();
                GlideEngine.loadImage(binding.ivPhoto, CreateOfficialAccountActivity.this.photoPath);
            }

            @Override
            public void onError(int index, Throwable error) {
                Log.e("Compress", "压缩出错", error);
            }
        };
        // Compression runs after launch, and its result arrives in the onSuccess callback above,
        // which updates photoPath and the preview.
        builder.launch();
    }

    void handleSubmitClick(View v) {
        // Example: when creating with no photo picked, needUploadPhoto is true and photoPath is
        // "", so the toast shows. When editing without a new photo, needUploadPhoto is false and
        // the check passes.
        if (needUploadPhoto && TextUtils.isEmpty(photoPath)) {
            ToastUtil.toastLongMessage("请先选择频道头像");
            return;
        }
        if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
            ToastUtil.toastLongMessage("请输入频道名称");
            return;
        }
        if (TextUtils.isEmpty(binding.etId.getText().toString().trim())) {
            ToastUtil.toastLongMessage("请输入频道ID");
            return;
        }
        if (TextUtils.isEmpty(binding.etDesc.getText().toString().trim())) {
            ToastUtil.toastLongMessage("请输入频道简介");
            return;
        }
        // photoPath may still be "" when no upload is needed; in that case uploadFile skips
        // straight to finalSubmit.
        uploadFile(photoPath);
    }

    private void finalSubmit() {
        String accountId = DialogHelper.getInputText(binding.etId);
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("name", binding.etName.getText().toString().trim());
        bean.addParams("channelId", accountId);
        bean.addParams("introduction", binding.etDesc.getText().toString().trim());
        // Holds either the existing face URL from edit mode or the URL returned by the upload in
        // uploadFile.
        bean.addParams("faceUrl", photoUrl);
        bean.addParams("nameColor", "#000000");
        bean.addParams("icon", "");
        bean.addParams("maxSubscriberNum", 10000);
        bean.addParams("organization", "");
        // Built with the same keys showEditData parses, so an edited channel can be reopened and
        // filled in again.
        JSONObject customObj = new JSONObject();
        customObj.put("buttons", savedBtnList);
        customObj.put("channelId", accountId);
        bean.addParams("customString", customObj.toJSONString());
        // Both calls use request code 1 and this activity as the callback, so either outcome lands
        // in onSuccess or onFailure below.
        if (isEdit) {
            HttpClient.OfficialAccountModify(bean, this, 1);
        } else {
            HttpClient.OfficialAccountCreate(bean, this, 1);
        }
    }

    @Override
    public void onSuccess(int requestCode, BaseResponseData data) {
        NetUtil.dismissProgressDialog();
        ToastUtil.toastShortMessage(data.getMsg());
        // A successful create or modify closes the screen.
        finish();
    }

    @Override
    public void onFailure(int requestCode, String error) {
        NetUtil.dismissProgressDialog();
        ToastUtil.toastShortMessage(error);
    }

    @Override
    public void onComplete() {

    }

    public void uploadFile(String path) {
        // With no pending photo there is nothing to upload, so the form is sent directly.
        if (!needUploadPhoto) {
            finalSubmit();
            return;
        }
        NetUtil.showProgressDialog(this, "", true);
        HttpClient.uploadPayCode(new File(path), new HttpInterface() {
            @Override
            public void onSuccess(int requestCode, BaseResponseData data) {
                photoUrl = data.getUrl();
                // Clearing the flag after a good upload means that if the create or modify request
                // then fails, a second submit reuses photoUrl instead of uploading again.
                needUploadPhoto = false;
                Log.e(TAG, "uploadFile path: " + photoUrl);
                finalSubmit();
            }

            @Override
            public void onFailure(int requestCode, String error) {
                ToastUtil.toastShortMessage(error);
            }

            @Override
            public void onComplete() {

            }
        }, 10001);
    }
}
