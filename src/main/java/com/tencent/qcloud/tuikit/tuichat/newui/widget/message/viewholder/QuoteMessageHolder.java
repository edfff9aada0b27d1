/*
 * Renders a chat message that quotes an earlier message. The message's own text goes into the
 * inherited body text view, and a preview of the quoted message is inflated into the quote frame
 * above it. layoutVariableViews drives each bind and calls performMsgAbstract, which first hides
 * every preview area through resetAll. It then shows the text, file, sound or image/video area,
 * depending on whether the quoted original was found and on the runtime type of its reply-quote
 * bean. Image and video previews with no local file start an asynchronous download, and
 * downloadEles holds the UUIDs of downloads in progress.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder;

import util.StringOps;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import format.ProgressText;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.QuoteMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.FaceReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.FileReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.ImageReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.MergeReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.SoundReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.VideoReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import textutil.RandomFontUtils;

import java.util.ArrayList;
import java.util.List;

public class QuoteMessageHolder extends TextMessageHolder {
    /**
     * Comes from the shared timcommon item layout and is made visible, because the quote preview
     * is inflated into it. It is also the tap target that opens the quoted message.
     */
    private FrameLayout quoteContentFrameLayout;

    private final FrameLayout textFrame;
    private final ImageView imageIv;
    private final ImageView playIv;
    private final FrameLayout imageFrame;
    private final TextView fileNameTv;
    private final ImageView fileIconIv;
    private final FrameLayout fileFrame;
    private final TextView soundTimeTv;
    private final FrameLayout soundFrame;
    private final ImageView soundIconIv;
    private final TextView senderNameTv;

    private final TextView textTv;
    /**
     * Path of the last image Glide finished loading into imageIv. It is reset to null when a load
     * fails, and it is compared with the next download path to decide whether imageIv must be
     * cleared first.
     */
    protected String mImagePath = null;
    /**
     * UUIDs of image or snapshot downloads in progress. Checks and adds run inside a block
     * synchronized on the list. The download callbacks remove the UUID on success or error, so a
     * later bind can try again.
     */
    protected final List<String> downloadEles = new ArrayList<>();

    /**
     * Inflation has to come before the findViewById calls, because every preview view lives inside
     * quote_message_content_layout_new rather than in the item layout itself.
     */
    public QuoteMessageHolder(View itemView) {
        super(itemView);
        quoteContentFrameLayout = itemView.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.quote_content_fl);
        quoteContentFrameLayout.setVisibility(View.VISIBLE);
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.quote_message_content_layout_new, quoteContentFrameLayout);
        senderNameTv = quoteContentFrameLayout.findViewById(R.id.sender_name_tv);
        textFrame = quoteContentFrameLayout.findViewById(R.id.text_msg_area);
        textTv = quoteContentFrameLayout.findViewById(R.id.msg_abstract_tv);
        imageFrame = quoteContentFrameLayout.findViewById(R.id.image_video_msg_area);
        imageIv = quoteContentFrameLayout.findViewById(R.id.msg_image_iv);
        playIv = quoteContentFrameLayout.findViewById(R.id.msg_play_iv);
        fileFrame = quoteContentFrameLayout.findViewById(R.id.file_msg_area);
        fileNameTv = quoteContentFrameLayout.findViewById(R.id.file_name_tv);
        fileIconIv = quoteContentFrameLayout.findViewById(R.id.file_icon_iv);
        soundFrame = quoteContentFrameLayout.findViewById(R.id.sound_msg_area);
        soundTimeTv = quoteContentFrameLayout.findViewById(R.id.sound_msg_time_tv);
        soundIconIv = quoteContentFrameLayout.findViewById(R.id.sound_msg_icon_iv);
    }

    /**
     * A recycled holder still shows the areas from its previous bind, so resetAll runs first.
     * Without it, an image preview could stay visible under a new text quote.
     */
    private void performMsgAbstract(QuoteMessageBean quoteMessageBean) {
        resetAll();

        TUIMessageBean originMessageBean = quoteMessageBean.getOriginMessageBean();
        TUIReplyQuoteBean quoteBean = quoteMessageBean.getReplyQuoteBean();

        if (originMessageBean != null) {
            performQuote(quoteBean, quoteMessageBean);
        } else {
            performNotFound(quoteBean, quoteMessageBean);
        }
    }

    /**
     * Used when the original message is not available. It shows the type string, followed by the
     * default abstract. For file types an empty string replaces the abstract, so only the type
     * string is shown.
     */
    private void performNotFound(TUIReplyQuoteBean quoteBean, QuoteMessageBean quoteMessageBean) {
        String typeStr = ChatMessageParser.getMsgTypeStr(quoteBean.getMessageType());
        String abstractMsg = quoteBean.getDefaultAbstract();
        performTextMessage(StringOps.concatPlain(typeStr, ChatMessageParser.isFileType(quoteBean.getMessageType()) ? "" : abstractMsg));
    }

    /**
     * Text quotes show the quote bean's own text, while merged-message quotes use the origin
     * message abstract. File and sound quotes get their own areas, and image, video and face
     * quotes share the image area. Any other bean type falls back to its default abstract shown as
     * text.
     */
    private void performQuote(TUIReplyQuoteBean quoteBean, QuoteMessageBean quoteMessageBean) {
        if (quoteBean instanceof TextReplyQuoteBean || quoteBean instanceof MergeReplyQuoteBean) {
            String msg;
            if (quoteBean instanceof TextReplyQuoteBean) {
                msg = ((TextReplyQuoteBean) quoteBean).getText();
            } else {
                msg = quoteMessageBean.getOriginMsgAbstract();
            }

            performTextMessage(msg);
        } else if (quoteBean instanceof FileReplyQuoteBean) {
            performFile((FileReplyQuoteBean) quoteBean);
        } else if (quoteBean instanceof SoundReplyQuoteBean) {
            performSound((SoundReplyQuoteBean) quoteBean);
        } else if (quoteBean instanceof ImageReplyQuoteBean || quoteBean instanceof VideoReplyQuoteBean || quoteBean instanceof FaceReplyQuoteBean) {
            performImage(quoteBean);
        } else {
            performTextMessage(quoteBean.getDefaultAbstract());
        }
    }

    private void performFile(FileReplyQuoteBean quoteBean) {
        fileFrame.setVisibility(View.VISIBLE);
        fileNameTv.setText(quoteBean.getFileName());
    }

    private void performSound(SoundReplyQuoteBean quoteBean) {
        soundFrame.setVisibility(View.VISIBLE);
        // The duration is followed by two apostrophes, so a duration of 5 displays as 5''.
        soundTimeTv.setText(quoteBean.getDuring() + "''");
    }

    private void performImage(TUIReplyQuoteBean quoteBean) {
        imageFrame.setVisibility(View.VISIBLE);
        // A corner radius of 1.92 dp, converted to pixels and passed to every Glide load below.
        int radiusPx = ScreenUtil.dip2px(1.92f);
        if (quoteBean instanceof FaceReplyQuoteBean) {
            FaceReplyQuoteBean faceReplyQuoteBean = (FaceReplyQuoteBean) quoteBean;
            // Converts the face data bytes to a String with the platform default charset, as the
            // String(byte[]) constructor does.
            String data = new String(faceReplyQuoteBean.getData());

            ViewGroup.LayoutParams params = imageIv.getLayoutParams();
            // Face previews are forced square at reply_message_image_size. This is skipped when
            // imageIv has no layout params yet.
            if (params != null) {
                int imageSize = itemView.getResources().getDimensionPixelSize(R.dimen.reply_message_image_size);
                params.height = params.width = imageSize;
                imageIv.setLayoutParams(params);
            }

            FaceManager.loadFace(faceReplyQuoteBean.getIndex(), data, imageIv);
        } else if (quoteBean instanceof ImageReplyQuoteBean) {
            // Assumes that an image reply bean's message bean is an ImageMessageBean; any other
            // type would throw a ClassCastException here.
            ImageMessageBean imageMessageBean = (ImageMessageBean) quoteBean.getMessageBean();
            imageIv.setLayoutParams(getImageParams(imageIv.getLayoutParams(), imageMessageBean.getImgWidth(),
                    imageMessageBean.getImgHeight()));
            List<ImageMessageBean.ImageBean> imgList = imageMessageBean.getImageBeanList();
            // A non-empty origin image path wins over the data path. If either one is set, the
            // image loads straight from disk and the method returns without downloading.
            String path = imageMessageBean.getDataPath();
            String originImagePath = TUIChatUtils.getOriginImagePath(imageMessageBean);
            if (!TextUtils.isEmpty(originImagePath)) {
                path = originImagePath;
            }
            if (!TextUtils.isEmpty(path)) {
                GlideEngine.loadCornerImageWithoutPlaceHolder(imageIv, path, null, radiusPx);
                return;
            }
            // With no local file, the old picture is cleared so a recycled view does not show
            // another message's image. The loop downloads only the first list entry whose type is
            // 1, and the break after it stops the search.
            GlideEngine.clear(imageIv);
            for (int i = 0; i < imgList.size(); ++i) {
                ImageMessageBean.ImageBean imgInfo = imgList.get(i);
                if (imgInfo.getType() == 1) {
                    // A UUID already in the list means a download is pending, so the method
                    // returns instead of starting a second one.
                    synchronized (downloadEles) {
                        if (downloadEles.contains(imgInfo.getUUID())) {
                            return;
                        }
                        downloadEles.add(imgInfo.getUUID());
                    }
                    String imagePath = ImageUtil.generateImagePath(imgInfo.getUUID(), 1);
                    // Clears imageIv only when the target path differs from the last one that
                    // loaded successfully.
                    if (!imagePath.equals(mImagePath)) {
                        GlideEngine.clear(imageIv);
                    }
                    imgInfo.downloadImage(imagePath, new ImageMessageBean.ImageBean.ImageDownloadCallback() {
                        @Override
                        public void onSuccess() {
                            downloadEles.remove(imgInfo.getUUID());
                            // Storing the path in the bean sends later binds of this message down
                            // the direct-load branch above, with no further download.
                            imageMessageBean.setDataPath(imagePath);
                            GlideEngine.loadCornerImageWithoutPlaceHolder(imageIv, imageMessageBean.getDataPath(), new RequestListener() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                    mImagePath = null;
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    mImagePath = imagePath;
                                    return false;
                                }
                            }, radiusPx);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            downloadEles.remove(imgInfo.getUUID());
                            TUIChatLog.e("MessageAdapter img getImage", code + ":" + desc);
                        }

                        @Override
                        public void onProgress(long currentSize, long totalSize) {
                            TUIChatLog.i("downloadImage progress current:", ProgressText.join(", total:", currentSize, totalSize));
                        }
                    });
                    break;
                }
            }
        } else if (quoteBean instanceof VideoReplyQuoteBean) {
            // The same params object, sized from the snapshot dimensions, is applied to both the
            // thumbnail and the play overlay, so the two views match in size.
            VideoMessageBean videoMessageBean = (VideoMessageBean) quoteBean.getMessageBean();
            ViewGroup.LayoutParams params = getImageParams(imageIv.getLayoutParams(), videoMessageBean.getImgWidth(),
                    videoMessageBean.getImgHeight());
            imageIv.setLayoutParams(params);
            playIv.setLayoutParams(params);
            playIv.setVisibility(View.VISIBLE);
            // An existing snapshot file is loaded directly, and the method returns before any
            // download.
            if (!TextUtils.isEmpty(videoMessageBean.getSnapshotPath())) {
                GlideEngine.loadCornerImageWithoutPlaceHolder(imageIv, videoMessageBean.getSnapshotPath(), null, radiusPx);
                return;
            }
            GlideEngine.clear(imageIv);
            // The snapshot UUID is recorded only once. The download below starts whether or not it
            // was already recorded.
            synchronized (downloadEles) {
                if (!downloadEles.contains(videoMessageBean.getSnapshotUUID())) {
                    downloadEles.add(videoMessageBean.getSnapshotUUID());
                }
            }

            // The target file is the image download directory joined directly with the snapshot
            // UUID.
            String path = TUIConfig.getImageDownloadDir() + videoMessageBean.getSnapshotUUID();
            videoMessageBean.downloadSnapshot(path, new VideoMessageBean.VideoDownloadCallback() {
                @Override
                public void onSuccess() {
                    downloadEles.remove(videoMessageBean.getSnapshotUUID());
                    // Saving the snapshot path lets later binds load the file directly.
                    videoMessageBean.setSnapshotPath(path);
                    GlideEngine.loadCornerImageWithoutPlaceHolder(imageIv, videoMessageBean.getSnapshotPath(), null, radiusPx);
                }

                @Override
                public void onError(int code, String desc) {
                    downloadEles.remove(videoMessageBean.getSnapshotUUID());
                    TUIChatLog.e("MessageAdapter video getImage", code + ":" + desc);
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                    TUIChatLog.i("downloadSnapshot progress current:", ProgressText.join(", total:", currentSize, totalSize));
                }
            });
        }
    }

    /**
     * Makes the text area visible and puts the sanitized message, with emoji handled by
     * FaceManager, into the preview text view.
     */
    private void performTextMessage(String msg) {
        textFrame.setVisibility(View.VISIBLE);
        FaceManager.handlerEmojiText(textTv, RandomFontUtils.sanitize(msg), false);
    }

    /**
     * Hides all four preview areas and the play overlay. The sender name is left alone, because
     * every bind sets it again.
     */
    private void resetAll() {
        textFrame.setVisibility(View.GONE);
        imageFrame.setVisibility(View.GONE);
        fileFrame.setVisibility(View.GONE);
        soundFrame.setVisibility(View.GONE);
        playIv.setVisibility(View.GONE);
    }

    /**
     * Scales the longer side to reply_message_image_size and the other side in proportion, using
     * integer division. With a size of 100, 400x200 gives 100x50 and 200x400 gives 50x100. A
     * square image takes the else branch and comes out 100x100. A zero width or height returns
     * params unchanged. The params object passed in is changed and returned, so it must not be
     * null when both dimensions are non-zero.
     */
    public ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, int width, int height) {
        if (width == 0 || height == 0) {
            return params;
        }
        int imageSize = itemView.getResources().getDimensionPixelSize(R.dimen.reply_message_image_size);

        if (width > height) {
            params.width = imageSize;
            params.height = height * imageSize / width;
        } else {
            params.width = width * imageSize / height;
            params.height = imageSize;
        }

        return params;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Sets the message's select text to its extra, so text selection and copy work on that
        // string.
        msg.setSelectText(msg.getExtra());
        // Assumes this holder is bound only to QuoteMessageBean instances; any other type would
        // throw a ClassCastException here.
        QuoteMessageBean quoteMessageBean = (QuoteMessageBean) msg;
        final String content = RandomFontUtils.sanitize(quoteMessageBean.getContentMessageBean().getExtra());
        String senderName = quoteMessageBean.getOriginMsgSender();
        senderNameTv.setText(senderName + ": ");
        // The body is filled here for every mode. In normal mode it is filled again below, to get
        // the handled flag that the selection helper needs.
        FaceManager.handlerEmojiText(msgBodyText, content, false);
        performMsgAbstract(quoteMessageBean);

        // A long press selects all of the body text through the inherited selectableTextHelper and
        // consumes the event.
        msgArea.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press selects all text
                selectableTextHelper.selectAll();
                return true;
            }
        });

        // A tap on the quote preview passes the view, position and bean to onReplyMessageClick.
        // Nothing happens when no listener is set.
        quoteContentFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReplyMessageClick(v, position, quoteMessageBean);
                }
            }
        });

        setThemeColor(msg);
        // The selection helper is set up only outside forward and reply-detail modes. For empty
        // content, handled stays false.
        if(!isForwardMode && !isReplyDetailMode){
            boolean handled = false;
            if (!TextUtils.isEmpty(content)) {
                handled = FaceManager.handlerEmojiText(msgBodyText, content, false);
            }
            setSelectableTextHelper(msg, msgBodyText, position, handled);
        }
    }

    /**
     * Only own messages shown outside forward and reply-detail modes get the self text colour; all
     * others get the other-message colour. Each colour is a theme attribute turned into a resource
     * id first.
     */
    private void setThemeColor(TUIMessageBean msg) {
        int textColor;
        if (!isForwardMode && !isReplyDetailMode && msg.isSelf()) {
            int attr = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_self_msg_text_color);
            textColor = msgBodyText.getResources().getColor(attr);
            msgBodyText.setTextColor(textColor);
        } else {
            int attr = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_other_msg_text_color);
            textColor = msgBodyText.getResources().getColor(attr);
            msgBodyText.setTextColor(textColor);
        }
    }
}
