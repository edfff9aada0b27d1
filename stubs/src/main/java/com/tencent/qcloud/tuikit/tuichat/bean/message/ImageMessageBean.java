// Stand-in for the UI kit's TUIChat ImageMessageBean (not served by any registry): an image
// message. The IM stand-in keeps the sent picture as a local file: its one ImageBean (type 1,
// the large picture) "downloads" by copying that file.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.graphics.BitmapFactory;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class ImageMessageBean extends TUIMessageBean {
    private String dataPath;
    private int imgWidth;
    private int imgHeight;
    private final List<ImageBean> imageBeanList = new ArrayList<>();

    @Override
    public String onGetDisplayString() {
        return "[图片]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        imageBeanList.clear();
        String source = message.getImageElem() == null ? null : message.getImageElem().getPath();
        if (source == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        imgWidth = Math.max(0, options.outWidth);
        imgHeight = Math.max(0, options.outHeight);
        // One ImageBean, for the local file; the UI kit's bean lists one per image the IM element
        // holds.
        imageBeanList.add(new ImageBean(message.getMsgID(), source));
        setExtra(onGetDisplayString());
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public List<ImageBean> getImageBeanList() {
        return imageBeanList;
    }

    public static class ImageBean implements Serializable {
        private final String uuid;
        private final String source;

        ImageBean(String uuid, String source) {
            this.uuid = uuid;
            this.source = source;
        }

        public int getType() {
            // Fixed here; the UI kit's ImageBean returns the wrapped IM image's type.
            return 1;
        }

        public String getUUID() {
            return uuid;
        }

        public void downloadImage(String path, ImageDownloadCallback callback) {
            try {
                File from = new File(source);
                // A local file copy, not an IM download; progress is reported once, at full size.
                Files.copy(from.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onProgress(from.length(), from.length());
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(-1, String.valueOf(e.getMessage()));
            }
        }

        public interface ImageDownloadCallback {
            void onProgress(long currentSize, long totalSize);

            void onSuccess();

            void onError(int code, String desc);
        }
    }
}
