/*
 * Static device and text helpers sit on an abstract class: null-safe string checks, build and root
 * probes, SHA-1 hex digests, gzip packing, a media path lookup, a persistent device identifier and
 * a login device label. Two lazily created globals live here. The monitor field is guarded by the
 * class lock in registerNetworkReceiver, and the ReportClient/DaoHolder pair is built by
 * getSharedInstance. getDeviceId tries ANDROID_ID, the stored KEY_DEVICE_ID preference, a hidden
 * file in public Documents and then a random UUID, and writes the chosen value back to both stores
 * so later calls agree. getLoginDeviceType relies on capitalize and on system properties read by
 * reflection.
 */
package device;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.rpc.DaoHolder;
import app.net.DnsClient;
import app.core.ReportClient;
import request.Request2;
import request.RequestConfig;
import app.storage.AppHelper;
import app.theme.ThemeResources;
import util.StringOps;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

/**
 * Abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class DeviceUtils implements ThemeResources {

    /**
     * Non-null once registerNetworkReceiver has registered its receiver, so it doubles as that
     * method's run-once flag.
     */
    public static DnsClient monitor;

    /**
     * Returns "" for a null map or for an absent or null value; a non-String value under the key
     * throws ClassCastException from the cast.
     */
    public static String getStringOrEmpty(Map params, String key) {
        if (params == null) return "";
        String value = (String) params.get(key);
        return value != null ? value : "";
    }

    public static void registerNetworkReceiver(Context context) {
        if (context == null) return;
        // The check and the assignment share the class lock, so concurrent callers register the
        // receiver only once.
        synchronized (DeviceUtils.class) {
            if (monitor == null) {
                DnsClient client = new DnsClient();
                BroadcastReceiver receiver = new NetworkChangeReceiver();
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                // Registered on the application context so the receiver is not tied to the passed
                // context's lifetime; monitor is set only after this succeeds, so a throw here
                // leaves it null and a later call can retry.
                context.getApplicationContext().registerReceiver(receiver, filter);
                monitor = client;
            }
        }
    }

    /**
     * Returns true when the build strings carry any of the three markers, or when the IMEI is
     * null, empty or made only of '0' and whitespace. Otherwise the result is whether ANDROID_ID
     * is blank. For example, "000 000" ends the loop and yields true, while "0012" stops at '1'
     * and returns isBlank(ANDROID_ID). Any exception, such as a SecurityException from getDeviceId
     * without the phone-state permission, yields false.
     */
    public static boolean isDeviceIdInvalid(Context context) {
        try {
            if (Build.HARDWARE.contains("goldfish") || Build.PRODUCT.contains("sdk") || Build.FINGERPRINT.contains("generic")) {
                return true;
            } else {
                TelephonyManager telephone = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                // Without a telephony service the answer rests only on ANDROID_ID.
                if (telephone == null) {
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    return isBlank(androidId);
                }
                @SuppressLint("MissingPermission") String deviceId = telephone.getDeviceId();
                if (deviceId == null || deviceId.length() == 0) {
                    return true;
                }
                for (int i = 0; i < deviceId.length(); i++) {
                    char c = deviceId.charAt(i);
                    // The first character that is neither whitespace nor '0' ends the scan, and
                    // the result then depends only on ANDROID_ID.
                    if (!Character.isWhitespace(c) && c != '0') {
                        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        return isBlank(androidId);
                    }
                }
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True for null, "" and strings made only of whitespace, e.g. " \t\n"; "a " is not blank.
     */
    public static boolean isBlank(String str) {
        if (str == null) return true;
        int length = str.length();
        if (length == 0) return true;
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) return false;
        }
        return true;
    }

    /**
     * Two nulls compare equal; a single null compares unequal.
     */
    public static boolean isEqualNullSafe(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns null for a null context. Otherwise, if no DaoHolder instance exists yet, one is
     * built under its class lock with this gid. That holder becomes ReportClient.reporter, and a
     * new ReportClient is cached in ReportClient.fallback, which later calls return without using
     * gid.
     */
    public static ReportClient getSharedInstance(Context context, String gid) {
        if (context == null) return null;
        if (ReportClient.fallback == null) {
            DaoHolder holder;
            synchronized (DaoHolder.class) {
                if (DaoHolder.instance == null) {
                    DaoHolder.instance = new DaoHolder(context, gid);
                }
                holder = DaoHolder.instance;
            }
            ReportClient.reporter = holder;
            ReportClient.fallback = new ReportClient();
        }
        return ReportClient.fallback;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Mutates the request's own config in place: prepare runs first, enabled is then forced to
     * true, and the same request object is returned.
     */
    public static Request2 applyDefaults(Request2 request) {
        RequestConfig config = request.config;
        config.prepare();
        config.enabled = true;
        return request;
    }

    /**
     * Looks for an su binary in five system directories and returns true on the first hit; an
     * exception while checking any path ends the scan with false instead of trying the rest.
     */
    public static boolean isRooted() {
        String[] paths = new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        for (String path : paths) {
            try {
                if (new File(path + "su").exists()) return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Uppercases only the first character: "phone" becomes "Phone", "Pad" is returned unchanged,
     * and null or "" gives "".
     */
    public static String capitalize(String input) {
        if (TextUtils.isEmpty(input)) return "";
        char first = input.charAt(0);
        if (Character.isUpperCase(first)) return input;
        return "" + Character.toUpperCase(first) + input.substring(1);
    }

    /**
     * Blank input, or any failure of the digest or encoding, returns null. Otherwise the 20 digest
     * bytes become 40 lowercase hex characters, with "%02x" printing a byte such as -1 as "ff".
     */
    public static String sha1Hex(String input) {
        try {
            if (isBlank(input)) return null;
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(input.getBytes("UTF-8"));
            byte[] result = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.length; i++) {
                sb.append(String.format("%02x", result[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static void compressToBase64(String content) {
        try {
            // The 4-byte prefix stores content.length(), the UTF-16 char count, in little-endian
            // order: "abc" gives 03 00 00 00. The gzip body holds UTF-8 bytes, which can outnumber
            // the chars for non-ASCII text.
            byte[] intValue = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(content.length()).array();
            ByteArrayOutputStream out = new ByteArrayOutputStream(content.length());
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(content.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer; reading the buffer before this would
            // give an incomplete body.
            gzip.close();
            out.close();
            // The packed buffer is the length prefix followed by the whole gzip stream, encoded as
            // URL-safe Base64; a null content or any I/O error is swallowed.
            byte[] box = new byte[4 + out.toByteArray().length];
            System.arraycopy(intValue, 0, box, 0, 4);
            System.arraycopy(out.toByteArray(), 0, box, 4, out.toByteArray().length);
            Base64.encodeToString(box, Base64.URL_SAFE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Queries the single _data column of the first matching row. A null cursor or no rows give "",
     * a stored null gives null, and an IllegalArgumentException for an absent column is logged and
     * gives "". The finally block closes the cursor on every path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, args, null);
            if (cursor == null || !cursor.moveToFirst()) return "";
            int columnIndex = cursor.getColumnIndexOrThrow(column);
            return cursor.getString(columnIndex);
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            Locale locale = Locale.getDefault();
            Log.i("Luban", "getDataColumn: _data - [" + message + "]");
        } finally {
            if (cursor != null) cursor.close();
        }
        return "";
    }


    /**
     * Picks the first non-empty value among ANDROID_ID, the stored KEY_DEVICE_ID preference, the
     * trimmed first line of Documents/.device_id, and a 32-character hex UUID without dashes. For
     * example, with ANDROID_ID and the preference empty and the file holding " ab12 ", the result
     * is "ab12". Read and write failures on the file are ignored, so a value is still returned
     * when storage is unavailable.
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AppHelper.getFastChatString("KEY_DEVICE_ID");
        }

        if (TextUtils.isEmpty(deviceId)) {
            try {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), ".device_id");
                if (dir.exists()) {
                    BufferedReader reader = new BufferedReader(new FileReader(dir));
                    String aid = reader.readLine();
                    reader.close();
                    if (!TextUtils.isEmpty(aid)) {
                        deviceId = aid.trim();
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }

        if (!TextUtils.isEmpty(deviceId)) {
            // The preference is written only when it differs, sparing a write on repeat calls.
            if (!deviceId.equals(AppHelper.getFastChatString("KEY_DEVICE_ID"))) {
                AppHelper.putFastChatString("KEY_DEVICE_ID", deviceId);
            }

            if (!TextUtils.isEmpty(deviceId)) {
                try {
                    final File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                    if (!publicDir.exists()) {
                        publicDir.mkdirs();
                    }

                    File dir = new File(publicDir, ".device_id");
                    if (dir.exists()) {
                        BufferedReader reader = new BufferedReader(new FileReader(dir));
                        String aid = reader.readLine();
                        reader.close();
                        // When the file already holds this id, the method returns early without
                        // rewriting it.
                        if (deviceId.equals(aid != null ? aid.trim() : null)) {
                            return deviceId;
                        }
                    }

                    // FileWriter replaces any previous contents, so a file holding a different id
                    // is overwritten with the chosen one.
                    FileWriter writer = new FileWriter(dir);
                    writer.write(deviceId);
                    writer.flush();
                    writer.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return deviceId;
    }

    /**
     * Passes a device name, "#Android#" and "pad" or "phone" to StringOps.concatPlain3. The name
     * comes from the first non-empty market-name property, or else from Build.MANUFACTURER and
     * Build.MODEL. For example, manufacturer "foo" with model "X1" gives "Foo X1", and model "Foo
     * X1" gives "Foo X1" alone.
     */
    public static String getLoginDeviceType(Context context) {
        // 1. 优先尝试通过 SystemProperties 获取市场名称
        String marketName = null;
        try {
            // SystemProperties is a hidden platform class reached by reflection; a missing class
            // or method, or any invoke failure, leaves marketName null and falls through to the
            // Build path.
            @SuppressLint("PrivateApi") final Class<?> cls = Class.forName("android.os.SystemProperties");
            final Method method = cls.getMethod("get", String.class);

            // 依次尝试各厂商的市场名称 Key
            String[] keys = {"ro.product.marketname",
                    "ro.config.marketing_name",
                    "ro.oppo.market.name",
                    "ro.vivo.market.name"};

            for (String key : keys) {
                String val = (String) method.invoke(null, key);
                // An unset property comes back empty, so the loop moves on to the next key.
                if (!TextUtils.isEmpty(val)) {
                    marketName = val;
                    break;
                }
            }
        } catch (Exception e) {
            // 忽略错误，走兜底逻辑
        }

        // 2. 如果没取到市场名（marketName 为空），走传统 Build 逻辑
        if (TextUtils.isEmpty(marketName)) {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;

            // 防止品牌名出现两次
            if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
                marketName = capitalize(model); // 首字母大写
            } else {
                marketName = capitalize(manufacturer) + " " + model;
            }
        }

        // 3. 根据屏幕尺寸区分 Pad (大屏) 和 Phone (手机)
        boolean pad;
        Configuration config = context.getResources().getConfiguration();
        // 获取屏幕布局大小
        int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // 屏幕大小不小于 LARGE 时视为 Pad
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            pad = true;
        } else {
            pad = false;
        }

        // '#' separates the fields of the result, so any '#' inside the name becomes a space to
        // keep the fields apart.
        if (!TextUtils.isEmpty(marketName) && marketName.contains("#")) {
            marketName = marketName.replace("#", " ");
        }
        String result = StringOps.concatPlain3(marketName, "#Android#", pad ? "pad" : "phone");
        System.out.println("getLoginDeviceType : " + result);
        return result;
    }
}
