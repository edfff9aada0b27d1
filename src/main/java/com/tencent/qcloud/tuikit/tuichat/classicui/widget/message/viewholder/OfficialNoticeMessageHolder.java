/*
 * Renders an official-account notice as an optional image above optional text inside a chat
 * bubble. layoutVariableViews ignores any other bean type and hands off to performImage.
 * performImage sizes the image through getImageParams and loads it with Glide using fit-center and
 * rounded corners. It then sets the tap behavior for multi-select mode, toggles the text, and
 * picks the bubble background by side. The highlight methods tint the loaded image drawable
 * instead of the bubble.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OfficialNoticeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OfficialNoticeMessageBean;

public class OfficialNoticeMessageHolder extends MessageContentHolder {
    /**
     * Pixel cap for the image, applied to the width of a landscape image or the height of a
     * portrait image.
     */
    private static final int DEFAULT_MAX_SIZE = 540;

    private ImageView contentImage;
    private TextView contentText;

    public OfficialNoticeMessageHolder(View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.content_image_iv);
        contentText = itemView.findViewById(R.id.content_text_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_message_official_notice_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        if (!(msg instanceof OfficialNoticeMessageBean)) {
            return;
        }
        final OfficialNoticeMessageBean imageMessage = (OfficialNoticeMessageBean) msg;
        performImage(imageMessage, position);
    }

    private LinearLayout.LayoutParams getImageParams(LinearLayout.LayoutParams lp, OfficialNoticeMessageBean bean) {
        OfficialNoticeMessage officialNoticeMessage = bean.getOfficialNoticeMessage();
        int width, height;

        // With an unknown size the width is set to 540 and the method returns early, so the
        // margins keep whatever values the reused params already had.
        if (officialNoticeMessage.imageWidth == 0 || officialNoticeMessage.imageHeight == 0) {
            lp.width = DEFAULT_MAX_SIZE;
            return lp;
        }

        if (officialNoticeMessage.imageWidth > officialNoticeMessage.imageHeight) {
            // Landscape example: 800x600 gives a width of min(800, 540) = 540; the height stays as
            // the layout defines it.
            width = (int) (officialNoticeMessage.imageWidth > DEFAULT_MAX_SIZE ? DEFAULT_MAX_SIZE : officialNoticeMessage.imageWidth);
            lp.width = width;
        } else {
            height = (int) (officialNoticeMessage.imageHeight > DEFAULT_MAX_SIZE ? DEFAULT_MAX_SIZE : officialNoticeMessage.imageHeight);
            // Portrait example: 600x1200 caps the height at 540, so the width is 540 * 600 / 1200
            // = 270. Integer division truncates any fraction.
            lp.width = height * (int) officialNoticeMessage.imageWidth / (int) officialNoticeMessage.imageHeight;
        }

        if (!TextUtils.isEmpty(officialNoticeMessage.text)) {
            // When text follows the image, an 8dp bottom margin is converted to pixels to separate
            // them.
            lp.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, contentImage.getResources().getDisplayMetrics()));
        } else {
            lp.setMargins(0, 0, 0, 0);
        }
        return lp;
    }

    private void performImage(OfficialNoticeMessageBean messageBean, final int position) {
        OfficialNoticeMessage officialNoticeMessage = messageBean.getOfficialNoticeMessage();

        // 图像
        if (TextUtils.isEmpty(officialNoticeMessage.imageUrl)) {
            contentImage.setVisibility(View.GONE);
        } else {
            contentImage.setVisibility(View.VISIBLE);
            // The image view's parent must be a LinearLayout, or this cast fails.
            contentImage.setLayoutParams(getImageParams((LinearLayout.LayoutParams) contentImage.getLayoutParams(), messageBean));

            // FitCenter scales the image first, then RoundedCorners rounds the result with a
            // 10-pixel radius.
            RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(10)));
            // Glide is given the application context, so the request follows the application
            // lifecycle rather than a single activity.
            Glide.with(TUILogin.getAppContext())
                    .load(officialNoticeMessage.imageUrl)
                    .apply(options)
                    .into(contentImage);

            // In multi-select mode a tap on the image selects the message.
            if (isMultiSelectMode) {
                contentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMessageClick(v, position, messageBean);
                        }
                    }
                });
            } else {
                // Because the holder is recycled, this empty listener replaces one set in
                // multi-select mode. It also keeps the image clickable, so taps stop at the image.
                contentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        }

        // 文本
        if (TextUtils.isEmpty(officialNoticeMessage.text)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(officialNoticeMessage.text);
        }

        if (messageBean.getMessageReactBean() == null || messageBean.getMessageReactBean().getReactSize() <= 0) {
            // The background is assigned again below in both branches, so what lasts from this
            // branch is the zero padding.
            msgArea.setBackground(null);
            msgArea.setPadding(0, 0, 0, 0);
        }
        if (messageBean.isSelf()) {
            if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                // newDrawable creates a separate instance for each bind, so one configured
                // Drawable object is not shared across several views.
                msgArea.setBackground(properties.getRightBubble().getConstantState().newDrawable());
            } else {
                // When no bubble is configured, this falls back to the theme attribute for the
                // sender's bubble.
                msgArea.setBackgroundResource(
                        TUIThemeManager.getAttrResId(itemView.getContext(), com.tencent.qcloud.tuikit.timcommon.R.attr.chat_bubble_self_bg)
                );
            }
        } else {
            if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                msgArea.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
            } else {
                msgArea.setBackgroundResource(
                        TUIThemeManager.getAttrResId(itemView.getContext(), com.tencent.qcloud.tuikit.timcommon.R.attr.chat_bubble_other_bg)
                );
            }
        }
    }

    @Override
    public void clearHighLightBackground() {
        // Does nothing when no image has loaded yet.
        Drawable drawable = contentImage.getDrawable();
        if (drawable != null) {
            drawable.setColorFilter(null);
        }
    }

    @Override
    public void setHighLightBackground(int color) {
        Drawable drawable = contentImage.getDrawable();
        if (drawable != null) {
            // SRC_ATOP tints only the image's opaque pixels, which keeps the rounded corners
            // transparent.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
