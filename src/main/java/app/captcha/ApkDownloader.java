/*
 * Builds a download path for an APK file in an apk subfolder of the app's external Documents
 * directory. The subfolder is emptied on each call, so only the newest file remains.
 */
package app.captcha;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import util.StringOps;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class ApkDownloader {
    public static ApkDownloader instance;
    public final OkHttpClient client = new OkHttpClient();
    public Call call;

    public static String prepareApkPath(Context context, String fileName) {
        // Returns an empty string when external storage is not mounted, so callers must check for
        // it before writing to the path.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            return "";
        }
        String path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
        StringBuilder sb = new StringBuilder();
        sb.append(path);
        path = StringOps.appendStringPair(sb, File.separator, "apk");
        File folder = new File(path);
        // Clear previously downloaded files
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            for (File child : files) {
                child.delete();
            }
        }
        String separator = File.separator;
        path.endsWith(separator);
        folder.mkdirs();

        // For example, fileName app.apk yields the Documents path, then apk, then app.apk, joined
        // with the platform separator.
        return path + separator + fileName;
    }
}
