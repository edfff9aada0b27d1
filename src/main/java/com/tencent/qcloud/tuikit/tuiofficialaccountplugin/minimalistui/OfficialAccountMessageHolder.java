/*
 * Renders one chat message in a channel's style: the constructor binds the layout the base holder
 * holds in msgContentFrame and adds a TextView for the text, and layoutVariableViews fills them
 * for each message. A message carrying an official notice shows its text and, when it has an image
 * URL, the image; a tap on the image goes through b, which starts ImagePreviewActivity. Any other
 * message shows its extra text with no image.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OfficialNoticeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OfficialNoticeMessageBean;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.component.ImagePreviewActivity;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.OfficialAccountMessageAdapterContentBinding;

import app.function.OfficialAccountData;

/**
 * A channel's notice in the channel's own message style: its picture (a tap opens it full screen)
 * and its text.
 */
public class OfficialAccountMessageHolder extends MessageContentHolder {
    private final OfficialAccountMessageAdapterContentBinding binding;
    private final TextView contentText;

    public OfficialAccountMessageHolder(View itemView) {
        super(itemView);
        // Assumes the first child of msgContentFrame is the root of
        // official_account_message_adapter_content; binding fails if another layout is there.
        binding = OfficialAccountMessageAdapterContentBinding.bind(msgContentFrame.getChildAt(0));
        // The text view is created in code and added once per holder, so recycled holders reuse
        // it.
        contentText = new TextView(itemView.getContext());
        binding.tvOfficialAccountContent.addView(contentText);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.official_account_message_adapter_content;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Non-notice messages, or notices without content, fall back to the extra text; the image
        // must be hidden here because a recycled holder may have shown one.
        if (!(msg instanceof OfficialNoticeMessageBean) || ((OfficialNoticeMessageBean) msg).getOfficialNoticeMessage() == null) {
            contentText.setText(msg.getExtra());
            binding.ivOfficialAccountImage.setVisibility(View.GONE);
            return;
        }
        OfficialNoticeMessage notice = ((OfficialNoticeMessageBean) msg).getOfficialNoticeMessage();
        contentText.setText(notice.text);
        // An empty or null URL counts as no image.
        boolean hasImage = !TextUtils.isEmpty(notice.imageUrl);
        binding.ivOfficialAccountImage.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            GlideEngine.loadImage(binding.ivOfficialAccountImage, notice.imageUrl);
            // Context and URL are captured per bind, so a recycled view opens the picture of the
            // message it now shows.
            OfficialAccountData data = new OfficialAccountData(itemView.getContext(), notice.imageUrl);
            binding.ivOfficialAccountImage.setOnClickListener(v -> b(data));
        }
    }

    /** Opens the picture full screen. */
    public static void b(OfficialAccountData data) {
        Intent intent = new Intent(data.context, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.IMAGE_URL, data.imageUrl);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the start.
        if (!(data.context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        data.context.startActivity(intent);
    }
}
