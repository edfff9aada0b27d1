// Stand-in for the UI kit's TIMCommon FaceManager (not served by any registry). There is no emoji
// set here: texts are shown as written, web links become clickable, and in the app's five-argument
// form each "@id" key of atUserMap becomes a link that answers its user id to the callback. Links
// are drawn underlined in the text's own colour. Both forms return whether the text holds a web link.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

import java.util.Map;

public class FaceManager {

    public static boolean handlerEmojiText(TextView textView, CharSequence text, boolean typing) {
        return handlerEmojiText(textView, text == null ? "" : text.toString(), typing, null, null);
    }

    public static boolean handlerEmojiText(TextView textView, String text, boolean typing,
                                           Map<String, String> atUserMap, IUIKitCallback<String> onAtClick) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        boolean isLink = Linkify.addLinks(span, Linkify.WEB_URLS);
        boolean clickable = isLink;
        if (atUserMap != null && onAtClick != null) {
            for (Map.Entry<String, String> entry : atUserMap.entrySet()) {
                String key = entry.getKey();
                for (int at = span.toString().indexOf(key); at >= 0; at = span.toString().indexOf(key, at + key.length())) {
                    String userId = entry.getValue();
                    span.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            onAtClick.onSuccess(userId);
                        }
                    }, at, at + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    clickable = true;
                }
            }
        }
        textView.setLinkTextColor(textView.getTextColors());
        textView.setText(span);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return isLink;
    }

    /** Shows a sticker of the given group; without a sticker set every one is the default picture. */
    public static void loadFace(int faceGroupId, String faceKey, ImageView imageView) {
        imageView.setImageResource(R.drawable.core_default_user_icon_light);
    }
}
