package app.captcha;

/**
 * Reports a download's start, its byte progress against the total, and the finished local path.
 */
public interface DownloadListener2 {
    void onStart();
    void onProgress(long current, long total);
    void onSuccess(String localPath);
}
