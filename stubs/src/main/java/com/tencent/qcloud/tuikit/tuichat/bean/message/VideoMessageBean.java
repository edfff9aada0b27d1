// Stand-in for the UI kit's TUIChat VideoMessageBean (not served by any registry): a video message.
// The IM stand-in carries no video, so there is no snapshot to download.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class VideoMessageBean extends TUIMessageBean {
    private String snapshotPath;
    private String snapshotUUID;
    private int imgWidth;
    private int imgHeight;

    @Override
    public String onGetDisplayString() {
        return "[视频]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        snapshotUUID = message.getMsgID();
        setExtra(onGetDisplayString());
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public String getSnapshotUUID() {
        return snapshotUUID;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void downloadSnapshot(String path, VideoDownloadCallback callback) {
        callback.onError(-1, "no video snapshot");
    }

    public interface VideoDownloadCallback {
        void onProgress(long currentSize, long totalSize);

        void onSuccess();

        void onError(int code, String desc);
    }
}
