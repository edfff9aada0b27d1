/*
 * Gathers device and network facts, keeps process-wide lists of resolved addresses built from a
 * JSON DNS answer, manages one shared progress dialog, and sends an encrypted, framed request and
 * decodes the framed reply. Shared state lives in the weak dialogRef field and in static record
 * lists on ApiConfig, which parseDnsResponse replaces with new lists at the end of each parse. For
 * requests, an instance's type chooses the body, action and headers. postLog makes a session key,
 * encrypts it with the RSA key held in ServerKey, frames three parts, posts them and decrypts the
 * reply with the same key. When the reply carries a new public key, postLog stores it and may send
 * the request once more.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import app.sdkinit.SdkConfig;
import app.sdkinit.ApiConfig;

import device.ContextInfo;

import com.chen.apilibrary.R;

import app.util.AuthUtils;

import app.dialog.ProgressDialog;
import app.net.DnsClient;
import app.net.PayloadCodec;
import letter.Letter;
import util.StringOps;

import agent.UserAgentBuilder;
import compress.GzipUtil;
import constants.PayConstants;
import core.AppContext;
import crypto.KeyDecoder;
import dns.ApiCallResult;
import encoding.StringDecoder;
import http.ResultHolder;
import keys.ServerKey;
import netenv.NetEnv;
import pay.PayAppUtil;
import request.RequestInfo;
import sdk.SdkContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetUtil {
    /**
     * Holds the single dialog that showProgressDialog reuses and dismissProgressDialog clears. The
     * reference is weak, so a dialog that nothing else holds can be collected, after which get()
     * returns null and the next show builds a new one.
     */
    public static WeakReference dialogRef;
    /**
     * Chooses the request variant in postLog. 2 sends the caller's string as the body, with a log
     * api name and no action or device fields. 1 asks for config with api version 5.0.0. Any other
     * value, 0 included, sends the main action with version 4.9.0.
     */
    public final int type;

    public NetUtil(int i) {
        this.type = i;
    }

    public static ProgressDialog showProgressDialog(final Context context, final String message, final boolean isCancelable) {
        ProgressDialog progressDialog = dialogRef == null ? null : (ProgressDialog) dialogRef.get();
        // The check is by identity, so a dialog built for another Activity is dismissed and
        // replaced rather than shown over the wrong window.
        if (progressDialog != null && progressDialog.getContext() != context) {
            dismissProgressDialog();
            progressDialog = null;
        }
        if (progressDialog == null) {
            final int dialog_style = R.style.dialog_style;
            final int progress_dialog = R.layout.progress_dialog;
            final ProgressDialog progressDialog2 = new ProgressDialog(context, dialog_style);
            // The window is stretched to MATCH_PARENT in both directions before the first show, so
            // the first display already fills the screen.
            final WindowManager.LayoutParams attributes = progressDialog2.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            progressDialog2.getWindow().setAttributes(attributes);
            // The layout id and message are stored on the dialog rather than inflated here, so a
            // reused dialog only needs its message field updated.
            progressDialog2.layoutResId = progress_dialog;
            progressDialog2.message = message;
            dialogRef = new WeakReference(progressDialog2);
            progressDialog = progressDialog2;
        }
        final String str = null;
        if (!TextUtils.isEmpty(str)) {
            progressDialog.setTitle(str);
        }
        // On reuse, an empty or null message keeps the text from the earlier call rather than
        // clearing it.
        if (!TextUtils.isEmpty(message)) {
            progressDialog.message = message;
        }
        progressDialog.setCancelable(isCancelable);
        // The cancel listener is reset to null on every call, so a listener set on the shared
        // dialog by an earlier caller doesn't fire for this one.
        progressDialog.setOnCancelListener((DialogInterface.OnCancelListener) null);
        progressDialog.show();
        return progressDialog;
    }

    public static String getNetworkTypeName(final Context context) {
        // Without the network-state permission, the ConnectivityManager call would throw, so an
        // empty string is returned first to tell that case apart from "no network", which returns
        // null.
        if (lacksPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return "";
        }
        try {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Any other
                // transport, such as Ethernet, falls through to the null result.
                if (activeNetworkInfo.getType() == 1) {
                    return "WIFI";
                }
                if (activeNetworkInfo.getType() == 0) {
                    // Subtypes are TelephonyManager NETWORK_TYPE codes. For example, 2 (EDGE)
                    // gives "2G" and 13 (LTE) gives "4G", while codes not listed, such as 20, give
                    // "UNKNOW".
                    switch (activeNetworkInfo.getSubtype()) {
                        case 4:
                        case 1:
                        case 2:
                        case 7:
                        case 11:
                            return "2G";
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            return "3G";
                        case 13:
                            return "4G";
                        default:
                            return "UNKNOW";
                    }
                }
            }
        }
        catch (Throwable t) {}
        return null;
    }

    /**
     * Only the interface named wlan0, matched without regard to case, is looked at. With no such
     * interface, no hardware address or any throwable, the fixed placeholder string is returned.
     */
    public static String getMacAddress() {
        String s = "02:00:00:00:00:00";
        try {
            final ArrayList<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            if (list != null) {
                for (final NetworkInterface networkInterface : list) {
                    if (networkInterface != null && networkInterface.getName() != null && networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        final byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress == null) {
                            return "02:00:00:00:00:00";
                        }
                        final StringBuilder sb = new StringBuilder();
                        for (final byte b : hardwareAddress) {
                            // Masking with 0xff turns the signed byte into 0..255, so the byte -1
                            // prints as "FF". Each byte adds two upper-case hex digits and a
                            // colon, so {0x0A, 0x1B} builds "0A:1B:".
                            sb.append(String.format("%02X:", b & 0xff));
                        }
                        // This drops the trailing colon. The length guard covers an empty hardware
                        // address, which leaves the builder empty, and the result is then "".
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        s = sb.toString();
                        break;
                    }
                }
            }
        }
        catch (Throwable t) {}
        return s;
    }

    /**
     * Returns the first non-loopback IPv4 address in NetworkInterface enumeration order, or "" if
     * there is none or the lookup throws. With several interfaces up, such as Wi-Fi and mobile,
     * whichever is enumerated first wins.
     */
    public static String getLocalIpAddress() {
        try {
            final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                final Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    final InetAddress inetAddress = inetAddresses.nextElement();
                    // IPv6 addresses are skipped, so a device with only IPv6 connectivity gets "".
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        }
        catch (Throwable t) {}
        return "";
    }

    /**
     * parseDnsResponse uses this to put an IPv6 literal in the bracketed form used as a URL host,
     * for example "2001:db8::1" becomes "[2001:db8::1]". isIpv6Address accepts only that bracketed
     * form.
     */
    public static String wrapBrackets(final String s) {
        return new StringBuffer("[").append(s).append("]").toString();
    }

    /**
     * Joins the three strings with underscores, for example ("a", "b", "c") gives "a_b_c". A null
     * argument is appended by StringBuffer as the text "null".
     */
    public static String joinThree(final String str, final String str2, final String str3) {
        final String prefix = SdkConfig.keyPrefix;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer = stringBuffer.append(str);
        stringBuffer = stringBuffer.append("_");
        stringBuffer = stringBuffer.append(str2);
        stringBuffer = stringBuffer.append("_");
        return stringBuffer.append(str3).toString();
    }

    /**
     * Same joining as joinThree with four parts, for example ("a", "b", "c", "d") gives "a_b_c_d".
     */
    public static String joinFour(final String str, final String str2, final String str3, final String str4) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer = stringBuffer.append(str);
        stringBuffer = stringBuffer.append("_");
        stringBuffer = stringBuffer.append(str2);
        stringBuffer = stringBuffer.append("_");
        stringBuffer = stringBuffer.append(str3);
        stringBuffer = stringBuffer.append("_");
        return stringBuffer.append(str4).toString();
    }

    /**
     * Builds {"data": {first map's entries..., "params": {second map's entries}}}. Keys must be
     * Strings or the cast throws ClassCastException. Because "params" is put after the first map
     * is copied, a "params" key in the first map is overwritten by the object built from the
     * second map.
     */
    public static String buildDataJson(final HashMap hashMap, final HashMap hashMap2) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        for (final Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
            jsonObject2.put((String) entry2.getKey(), entry2.getValue());
        }
        final JSONObject jsonObject3 = new JSONObject();
        for (final Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
            jsonObject3.put((String) entry.getKey(), entry.getValue());
        }
        jsonObject2.put("params", jsonObject3);
        jsonObject.put("data", jsonObject2);
        return jsonObject.toString();
    }

    /**
     * Builds {"action": {"type": s, "method": s2}}. postLog copies the top-level "action" key of
     * this object into its request body.
     */
    public static JSONObject buildAction(final String s, final String s2) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("type", s);
        jsonObject2.put("method", s2);
        jsonObject.put("action", jsonObject2);
        return jsonObject;
    }

    /**
     * Opens the URL with an ACTION_VIEW intent. When no app can handle it, the
     * ActivityNotFoundException is swallowed and nothing happens. Other runtime exceptions, such
     * as from a null activity, still reach the caller.
     */
    public static void openUrlInBrowser(final Activity activity, final String s) {
        try {
            final Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(s));
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {}
    }

    /**
     * Sends the query string through DnsClient.requestGet and hands a non-empty answer to
     * parseDnsResponse. Every Exception and Error is swallowed, so on failure the cached record
     * lists stay as they were.
     */
    public static void CacheDnsResults(final String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (TextUtils.equals(s, "")) {
            return;
        }
        try {
            final CopyOnWriteArrayList records = ApiConfig.authorityRecords;
            // A placeholder record with an empty host and a TTL of 60 is seeded only when
            // authorityRecords is empty. This gives parseDnsResponse's Authority handling an
            // element 0 to update.
            if (!AuthUtils.hasItems(records)) {
                final ApiCallResult record = new ApiCallResult();
                record.ttl = 60;
                // The record is stamped with System.nanoTime, the same clock parseDnsResponse uses
                // for its records, so stamps from both places can be compared.
                record.timestamp = System.nanoTime();
                record.host = "";
                records.add(record);
            }
            DnsClient.getInstance();
            final String dnsValue = DnsClient.requestGet(s);
            if (TextUtils.isEmpty(dnsValue) || TextUtils.equals("", dnsValue)) {
                return;
            }
            // parseDnsResponse is synchronized, so two overlapping refreshes publish their lists
            // one after the other rather than interleaving.
            parseDnsResponse(dnsValue);
        }
        catch (Error error) {}
        catch (Exception ex) {}
    }

    /**
     * For each record in the new list, copies the latency of the old record that has the same
     * host, so measured latency survives a refresh. If several old records share that host, the
     * last one in the old list wins. Nothing happens unless latency tracking is on and both lists
     * are non-empty.
     */
    public static void carryOverLatency(final CopyOnWriteArrayList list, final CopyOnWriteArrayList list2) {
        if (ApiConfig.latencyEnabled && AuthUtils.hasItems(list2) && AuthUtils.hasItems(list) && list.size() > 0 && list2.size() > 0) {
            for (final ApiCallResult newRecord : (CopyOnWriteArrayList<ApiCallResult>) list2) {
                for (final ApiCallResult oldRecord : (CopyOnWriteArrayList<ApiCallResult>) list) {
                    if (newRecord != null && oldRecord != null && TextUtils.equals((CharSequence) newRecord.host, (CharSequence) oldRecord.host)) {
                        newRecord.latency = oldRecord.latency;
                    }
                }
            }
        }
    }

    public static boolean lacksPermission(final Context context, final String s) {
        // checkPermission returns PackageManager.PERMISSION_GRANTED, which is 0, when the
        // permission is held. Any other value, such as PERMISSION_DENIED (-1), counts as lacking
        // it.
        return context.getPackageManager().checkPermission(s, context.getPackageName()) != 0;
    }

    // RC4: key scheduling, then XOR of the data with the keystream
    public static byte[] rc4(final String key, final byte[] data) {
        // keyChars repeats the key to fill 256 slots, so the key "abc" gives a, b, c, a, b, c and
        // so on, using each char's UTF-16 value. An empty key throws ArithmeticException from the
        // modulo by zero.
        final int[] state = new int[256];
        final int[] keyChars = new int[256];
        for (int i = 0; i < 256; ++i) {
            keyChars[i] = key.charAt(i % key.length());
            state[i] = i;
        }
        int j = 0;
        // Each step swaps two entries, so state stays a permutation of 0..255, and j builds up the
        // key-dependent scrambling.
        for (int i = 0; i < 256; ++i) {
            final int tmp = state[i];
            j = (j + tmp + keyChars[i]) % 256;
            state[i] = state[j];
            state[j] = tmp;
        }
        final byte[] result = new byte[data.length];
        int x = 0;
        int y = 0;
        // The state is local to the call, so every call restarts the keystream from the key.
        // Applying the same key to the output gives back the input, because XOR with the same
        // keystream undoes itself.
        for (int i = 0; i < data.length; ++i) {
            x = (x + 1) % 256;
            final int tmp = state[x];
            y = (y + tmp) % 256;
            state[x] = state[y];
            state[y] = tmp;
            // tmp still holds the old state[x], which the swap moved to state[y]. The keystream
            // index is therefore state[x] + state[y] mod 256. The XOR is done on ints and cast
            // back to one byte.
            result[i] = (byte) (state[(state[x] + tmp) % 256] ^ data[i]);
        }
        return result;
    }

    /**
     * Returns early, leaving every list untouched, when Status is missing or empty. For any other
     * Status, the code runs through to the end and replaces the three ApiConfig lists. If no
     * Answer records were parsed, as with status "0" and only Authority data, or status "2", the
     * new lists hold only the fixed records.
     */
    public static synchronized void parseDnsResponse(final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            final String optString = jsonObject.optString("Status");
            if (TextUtils.isEmpty(optString)) {
                return;
            }
            final CopyOnWriteArrayList<ApiCallResult> list = new CopyOnWriteArrayList<>();
            final CopyOnWriteArrayList<ApiCallResult> list2 = new CopyOnWriteArrayList<>();
            final CopyOnWriteArrayList<ApiCallResult> list3 = new CopyOnWriteArrayList<>();
            // Status "0" matches the DNS rcode NOERROR. When both Answer and Authority are
            // present, only Answer is read.
            if (TextUtils.equals(optString, "0")) {
                if (jsonObject.has("Answer")) {
                    final JSONArray optJSONArray = jsonObject.optJSONArray("Answer");
                    if (optJSONArray != null) {
                        for (int i = 0; i < optJSONArray.length(); ++i) {
                            final JSONObject jsonObject2 = optJSONArray.getJSONObject(i);
                            // optInt gives 0 when TTL is absent, so such a record gets a TTL of 0.
                            final int optInt = jsonObject2.optInt("TTL");
                            final String optString2 = jsonObject2.optString("data");
                            if (AuthUtils.isNotEmpty(optString2)) {
                                final ApiCallResult record = new ApiCallResult();
                                record.timestamp = System.nanoTime();
                                record.ttl = optInt;
                                // The data field must split on spaces into at least four tokens.
                                // Only the fourth token picks the address, and the first two are
                                // read but not used. Data with three or fewer tokens is dropped.
                                final String[] split = optString2.split(" ");
                                if (split != null && split.length > 3) {
                                    final String str = split[0];
                                    final String str2 = split[1];
                                    final String str3 = split[3];
                                    if (AuthUtils.isNotEmpty(str3)) {
                                        // The suffix of the fourth token picks the list. Tokens
                                        // ending in none of ".ipv6.", ".ipv4." or ".domain." are
                                        // dropped.
                                        if (str3.endsWith(".ipv6.")) {
                                            record.type = "temp_ipv6";
                                            // split takes a regular expression in which "."
                                            // matches any character, and trailing empty strings
                                            // are removed. For example, "2001-db8--1.ipv6." gives
                                            // "2001-db8--1", which the dash replacement turns into
                                            // "[2001:db8::1]".
                                            final String[] split2 = str3.split(".ipv6.");
                                            if (split2 != null && split2.length > 0) {
                                                record.host = wrapBrackets(split2[0].replace("-", ":"));
                                                list2.add(record);
                                            }
                                        }
                                        else if (str3.endsWith(".ipv4.")) {
                                            record.type = "temp_ipv4";
                                            final String[] split3 = str3.split(".ipv4.");
                                            if (split3 != null && split3.length > 0) {
                                                record.host = split3[0];
                                                list.add(record);
                                            }
                                        }
                                        else if (str3.endsWith(".domain.")) {
                                            record.type = "temp_host";
                                            // For example, "edge1.domain." gives the host name
                                            // "edge1", which goes into the host list.
                                            final String[] split4 = str3.split(".domain.");
                                            if (split4 != null && split4.length > 0) {
                                                record.host = split4[0];
                                                list3.add(record);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else if (jsonObject.has("Authority")) {
                    final JSONArray optJSONArray2 = jsonObject.optJSONArray("Authority");
                    if (optJSONArray2 != null) {
                        for (int j = 0; j < optJSONArray2.length(); ++j) {
                            final JSONObject jsonObject3 = optJSONArray2.getJSONObject(j);
                            final String optString3 = jsonObject3.optString("type");
                            jsonObject3.optString("name");
                            // Every Authority entry updates the same element 0 of
                            // authorityRecords, so with several entries the last one decides the
                            // ttl and type. Nothing happens if the list is empty.
                            final CopyOnWriteArrayList records = ApiConfig.authorityRecords;
                            if (AuthUtils.hasItems(records)) {
                                final ApiCallResult record = (ApiCallResult) records.get(0);
                                if (record != null) {
                                    // In DNS numbering, type 6 is SOA. Its TTL is used with a cap
                                    // of 3600, so 7200 becomes 3600 and 300 stays 300. Any other
                                    // type sets the ttl back to 60.
                                    if ("6".equals(optString3)) {
                                        final int optInt2 = jsonObject3.optInt("TTL");
                                        if (optInt2 < 3600) {
                                            record.ttl = optInt2;
                                        }
                                        else {
                                            record.ttl = 3600;
                                        }
                                    }
                                    else {
                                        record.ttl = 60;
                                    }
                                    record.type = optString3;
                                    record.timestamp = System.nanoTime();
                                }
                            }
                        }
                    }
                }
            }
            else if (TextUtils.equals(optString, "3") && jsonObject.has("Authority")) {
                final JSONArray optJSONArray3 = jsonObject.optJSONArray("Authority");
                if (optJSONArray3 != null) {
                    for (int k = 0; k < optJSONArray3.length(); ++k) {
                        final JSONObject jsonObject4 = optJSONArray3.getJSONObject(k);
                        final String optString5 = jsonObject4.optString("type");
                        jsonObject4.optString("name");
                        final CopyOnWriteArrayList records = ApiConfig.authorityRecords;
                        if (AuthUtils.hasItems(records)) {
                            final ApiCallResult record = (ApiCallResult) records.get(0);
                            if (record != null) {
                                if ("6".equals(optString5)) {
                                    final int optInt3 = jsonObject4.optInt("TTL");
                                    if (optInt3 < 3600) {
                                        record.ttl = optInt3;
                                    }
                                    else {
                                        record.ttl = 3600;
                                    }
                                }
                                else {
                                    record.ttl = 60;
                                }
                                record.type = optString5;
                                record.timestamp = System.nanoTime();
                            }
                        }
                    }
                }
            }
            // Latency is carried from the old lists before the fixed records are appended, so the
            // fixed records keep their own latency values.
            carryOverLatency(ApiConfig.ipv4Records, list);
            carryOverLatency(ApiConfig.ipv6Records, list2);
            carryOverLatency(ApiConfig.hostRecords, list3);
            list.addAll(ApiConfig.fixedIpv4Records);
            list2.addAll(ApiConfig.fixedIpv6Records);
            list3.addAll(ApiConfig.fixedHostRecords);
            // The static fields are swapped to new list objects rather than the old lists being
            // changed, so a reader that already holds an old list keeps a complete snapshot. These
            // assignments are the last step, so an exception earlier in the method leaves all
            // three caches as they were.
            ApiConfig.hostRecords = list3;
            ApiConfig.ipv4Records = list;
            ApiConfig.ipv6Records = list2;
        }
        catch (Exception ex) {}
        catch (Error error) {}
    }

    public static String replaceUrlHost(final String newHostAddress, final String url) {
        if (url.indexOf("//") != -1) {
            final String[] split = url.split("//", 2);
            String s = StringOps.concatPlain(StringOps.appendStringPair(new StringBuilder(), split[0], "//"), newHostAddress);
            if (split.length > 1 && split[1].indexOf("/") != -1) {
                // String.split drops trailing empty strings, so a trailing slash is lost: "/a/"
                // comes back as "/a". An empty segment inside the path, as in "a//b", is kept and
                // rebuilt as "a//b". A query string stays attached to the last segment.
                final String[] split2 = split[1].split("/");
                if (split2.length > 1) {
                    for (int i = 1; i < split2.length; ++i) {
                        s = StringOps.newBuilderPair(s, "/").append(split2[i]).toString();
                    }
                }
            }
            return s;
        }
        return "";
    }

    /**
     * Returns the free bytes on external storage as a decimal string, or "0" when storage isn't
     * mounted or any step throws.
     */
    public static String getAvailableExternalStorage() {
        long n = 0L;
        try {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                File file = null;
                try {
                    // The Environment method is found by reflection from a decoded name and called
                    // as a static no-argument method. If the lookup fails, file stays null and
                    // file.getPath() throws, which the outer catch turns into "0".
                    file = (File) Environment.class.getMethod(new String(StringDecoder.decode("Z2V0RXh0ZXJuYWxTdG9yYWdlRGlyZWN0b3J5")), (Class[]) null).invoke(null, (Object[]) null);
                }
                catch (Exception ex) {}
                final StatFs statFs = new StatFs(file.getPath());
                final long blockSize = statFs.getBlockSize();
                // blockSize is held as a long, so the multiplication is done in 64 bits. With int
                // arithmetic, 1,000,000 blocks of 4096 bytes (4,096,000,000) would overflow.
                n = statFs.getAvailableBlocks() * blockSize;
            }
        }
        catch (Throwable t) {}
        return String.valueOf(n);
    }

    /**
     * A null argument is ignored. An IOException from close is logged and not rethrown, while
     * runtime exceptions from close still reach the caller.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (IOException ex) {
                Log.e("IOUtil", "closeSecure IOException");
            }
        }
    }

    /**
     * Returns -1 when not connected, when no active NetworkInfo is found, or on any error. Wi-Fi
     * gives 1. A mobile network gives its generation, 2 to 5, from the subtype code, and any other
     * transport gives 0.
     */
    public static int getNetworkClass() {
        final int n = -1;
        try {
            // isNetworkConnected returns true when it fails, so this code still tries to classify
            // the network after such an error.
            if (isNetworkConnected()) {
                NetworkInfo networkInfo = null;
                try {
                    final Context context = AppContext.context;
                    if (context != null) {
                        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        if (connectivityManager != null) {
                            networkInfo = connectivityManager.getActiveNetworkInfo();
                        }
                    }
                }
                catch (Error | Exception error) {
                    networkInfo = null;
                }
                int n2;
                if (networkInfo != null) {
                    if (networkInfo.getType() == 1) {
                        n2 = 1;
                    }
                    else if (networkInfo.getType() == 0) {
                        // Codes 16 (GSM), 17 (TD-SCDMA) and 18 (IWLAN) are grouped here as 2G, 3G
                        // and 4G, and 20 (NR) gives 5. Any other code falls to the default case,
                        // which checks the subtype name against three 3G names and otherwise
                        // returns 0.
                        switch (networkInfo.getSubtype()) {
                            default:
                                final String subtypeName = networkInfo.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                                    return 3;
                                }
                                return 0;
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                return 2;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                return 3;
                            case 18:
                            case 13:
                                return 4;
                            case 20:
                                return 5;
                        }
                    }
                    else {
                        n2 = 0;
                    }
                    return n2;
                }
            }
            return n;
        }
        catch (Error | Exception error2) {
            return n;
        }
    }

    public static void dismissProgressDialog() {
        // The reference is cleared before dismiss is called. A later showProgressDialog then
        // builds a new dialog even if dismiss throws, as it can when the dialog's window is
        // already gone. A dialog that is no longer showing is only dropped from the reference.
        final Dialog dialog = (dialogRef == null) ? null : ((Dialog) dialogRef.get());
        if (dialog != null) {
            dialogRef.clear();
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                }
                catch (Exception ex) {}
            }
        }
    }

    /**
     * Returns "" when there is no context, no TelephonyManager, no SIM operator code, or on any
     * error.
     */
    public static String getOperatorName() {
        final String simOperator;
        try {
            final Context context = AppContext.context;
            if (context == null) {
                return "";
            }
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager == null) {
                return "";
            }
            simOperator = telephonyManager.getSimOperator();
            if (TextUtils.isEmpty(simOperator)) {
                return "";
            }
        }
        catch (Error | Exception ex) {
            return "";
        }
        // The SIM operator code is the MCC followed by the MNC. The listed codes fall into three
        // groups, and each group maps to one fixed display name. Any other code is returned
        // unchanged. The empty check above keeps a null code out of this switch, where it would
        // throw.
        switch (simOperator) {
            case "46000":
            case "46002":
            case "46007":
            case "46020":
                return "\u4e2d\u56fd\u79fb\u52a8";
            case "46001":
            case "46006":
            case "46009":
                return "\u4e2d\u56fd\u8054\u901a";
            case "46003":
            case "46005":
            case "46011":
                return "\u4e2d\u56fd\u7535\u4fe1";
            default:
                return simOperator;
        }
    }

    /**
     * Reports false when the context, the manager or the active network's capabilities are
     * missing. Any throwable gives true, so a failed check is treated as connected.
     */
    public static boolean isNetworkConnected() {
        try {
            final Context context = AppContext.context;
            if (context == null) {
                return false;
            }
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager == null) {
                return false;
            }
            final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities == null) {
                return false;
            }
            // Capability 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET. It says the network
            // claims internet access, not that the internet can be reached.
            return networkCapabilities.hasCapability(12);
        }
        catch (Error | Exception ex) {
            return true;
        }
    }

    /**
     * Returns "" if the file can't be read, or if it is empty, since readLine then returns null
     * and the split throws inside the try.
     */
    public static String getCpuInfo() {
        String s = "";
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader);
            // Only the first line is read, and the text after its first colon and whitespace is
            // returned. For example, "Processor\t: AArch64 Processor rev 4" gives "AArch64
            // Processor rev 4".
            final String[] split = bufferedReader.readLine().split(":\\s+", 2);
            if (split != null && split.length > 1) {
                s = split[1];
            }
        }
        catch (Throwable t) {}
        finally {
            // Both readers are closed. Closing the BufferedReader closes the FileReader again,
            // which has no effect, and any error from a close is ignored.
            if (fileReader != null) {
                try {
                    fileReader.close();
                }
                catch (Throwable t3) {}
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (Throwable t4) {}
            }
        }
        return s;
    }

    public static boolean isIpv4Address(String trim) {
        System.currentTimeMillis();
        trim = trim.trim();
        final boolean contains = trim.contains(":");
        boolean b;
        if (!contains) {
            if (trim.length() < 7) {
                b = false;
                return b;
            }
            if (trim.length() > 15) {
                b = false;
                return b;
            }
            if ("".equals(trim)) {
                b = false;
                return b;
            }
        }
        else {
            final String[] split = trim.split(":");
            if (split != null && split.length == 2) {
                trim = split[0];
                trim = trim.trim();
            }
        }
        b = Pattern.compile("^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\.(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$").matcher(trim).find();
        System.currentTimeMillis();
        return b;
    }

    public static boolean isIpv6Address(String trim) {
        try {
            if (trim.startsWith("[") && trim.endsWith("]")
                    && InetAddress.getByName(trim.substring(1, trim.lastIndexOf("]"))) instanceof Inet6Address) {
                return true;
            }
        }
        catch (Exception | Error ex) {}
        return false;
    }

    /**
     * Works out a hash map capacity that holds n entries without resizing at a load factor of
     * 0.75. For example, 12 gives 12 / 0.75 + 1 = 17 and 2 gives 3. Negative n is returned
     * unchanged, and n of 2^30 or more gives Integer.MAX_VALUE.
     */
    public static int growCapacity(final int n) {
        if (n >= 0) {
            if (n < 3) {
                return n + 1;
            }
            if (n < 1073741824) {
                return (int) (n / 0.75f + 1.0f);
            }
        }
        else {
            return n;
        }
        return Integer.MAX_VALUE;
    }

    public static String getUptimeBaseTime() {
        try {
            // Wall-clock time minus time since boot gives the boot instant in epoch milliseconds.
            // This is truncated to whole seconds, so 5,123,456 becomes "5123000". The result
            // shifts whenever the wall clock is changed.
            final long n = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            return "" + (n - n % 1000L);
        }
        catch (Throwable t) {
            return "";
        }
    }

    /**
     * Uses the fixed log endpoint and allows a retry, so at most one resend happens after a key
     * change.
     */
    public Letter sendLog(final Context context, final String s) throws JSONException, IOException {
        return (this.postLog(context, s, "https://mcgw.alipay.com/sdklog.do", true));
    }

    public Letter postLog(final Context context, final String s, final String url, final boolean retry) throws JSONException {
        try {
            String body = s;
            final String[] packageNames = PayAppUtil.packageNames;
            // random 24-character session key of upper case letters, lower case letters and digits
            final SecureRandom random = new SecureRandom();
            final StringBuilder builder = new StringBuilder();
            // Each character first picks one of three classes with equal odds, then a character
            // inside that class. For example, class 1 with 0 gives 'a' (97), so digits make up
            // about a third of the key even though there are only ten of them.
            for (int i = 0; i < 24; i++) {
                final int nextInt = random.nextInt(3);
                if (nextInt == 0) {
                    builder.append(String.valueOf((char) (random.nextInt(26) + 65)));
                }
                else if (nextInt == 1) {
                    builder.append(String.valueOf((char) (random.nextInt(26) + 97)));
                }
                else if (nextInt == 2) {
                    builder.append(String.valueOf(random.nextInt(10)));
                }
            }
            // The same key encrypts the request body and decrypts the reply, so it must not change
            // during one call. A retry makes a new key.
            final String sessionKey = builder.toString();
            String dataJson;
            switch (type) {
                // For type 2, the data part is {"data": {"api_name": "/sdk/log", "api_version":
                // "1.0.0", "params": {"log_v": "1.0"}}}.
                case 2: {
                    final HashMap map = new HashMap<>();
                    map.put("api_name", "/sdk/log");
                    map.put("api_version", "1.0.0");
                    final HashMap params = new HashMap<>();
                    params.put("log_v", "1.0");
                    dataJson = buildDataJson(map, params);
                    break;
                }
                default: {
                    // Every other type sends the device model, a namespace, the api name and the
                    // version, with an empty params object.
                    final HashMap map = new HashMap<>();
                    map.put("device", Build.MODEL);
                    map.put("namespace", "com.alipay.mobilecashier");
                    map.put("api_name", "com.alipay.mcpay");
                    String apiVersion;
                    switch (type) {
                        case 1:
                            apiVersion = "5.0.0";
                            break;
                        default:
                            apiVersion = "4.9.0";
                            break;
                    }
                    map.put("api_version", apiVersion);
                    dataJson = buildDataJson(map, new HashMap<>());
                    break;
                }
            }
            JSONObject action;
            switch (type) {
                case 0:
                    action = buildAction("cashier", "main");
                    break;
                case 1:
                    action = buildAction("sdkConfig", "obtain");
                    break;
                case 2:
                    action = null;
                    break;
                default:
                    action = buildAction("cashier", "main");
                    break;
            }
            // For type 2, the caller's string is sent unchanged as the body. All other types
            // replace it with a JSON object built from the action and the device and app fields,
            // and put the caller's string under "external_info".
            switch (type) {
                case 2:
                    break;
                default: {
                    final SdkContext sdkContext = SdkContext.getInstance();
                    final ContextInfo contextInfo = ContextInfo.from((Context) sdkContext.context);
                    // Top-level keys are copied from each non-null object in array order, so a
                    // later object overwrites an earlier key with the same name. The first object
                    // is empty, so only the action's key is copied.
                    final JSONObject[] objects = {new JSONObject(), action};
                    final JSONObject merged = new JSONObject();
                    try {
                        for (final JSONObject object : objects) {
                            if (object != null) {
                                final Iterator<String> iterator = object.keys();
                                while (iterator.hasNext()) {
                                    final String key = iterator.next();
                                    merged.put(key, object.get(key));
                                }
                            }
                        }
                    }
                    catch (JSONException ex) {}
                    // If any put below throws, the remaining fields are skipped but the ones
                    // already added are kept, and the request still goes out.
                    try {
                        merged.put("tid", contextInfo.tid);
                        merged.put("user_agent", UserAgentBuilder.getInstance().buildUserAgent(contextInfo));
                        merged.put("has_alipay", PayAppUtil.isInstalled((Context) sdkContext.context, PayConstants.walletPackage));
                        final Context appContext = (Context) sdkContext.context;
                        boolean hasMspApp;
                        try {
                            // Flag 128 is PackageManager.GET_META_DATA. getPackageInfo throws
                            // NameNotFoundException when the package isn't installed, and that is
                            // read as false.
                            hasMspApp = appContext.getPackageManager().getPackageInfo("com.alipay.android.app", 128) != null;
                        }
                        catch (PackageManager.NameNotFoundException ex) {
                            hasMspApp = false;
                        }
                        merged.put("has_msp_app", hasMspApp);
                        merged.put("external_info", s);
                        merged.put("app_key", "YOUR_APP_KEY");
                        merged.put("utdid", sdkContext.getUtdid());
                        merged.put("new_client_key", contextInfo.clientKey);
                        UserAgentBuilder.getInstance();
                        final Context paContext = (Context) sdkContext.context;
                        merged.put("pa", UserAgentBuilder.buildPa(paContext));
                    }
                    catch (Throwable t) {}
                    body = merged.toString();
                    break;
                }
            }
            // getBytes without a charset uses the platform default, which on Android is UTF-8.
            final byte[] dataBytes = dataJson.getBytes();
            byte[] bodyBytes = body.getBytes();
            boolean gzipped = false;
            // gzipped becomes true only after compress returns. On failure the uncompressed bytes
            // are sent and the msp-gzip header says false, so the header matches what was sent.
            try {
                bodyBytes = GzipUtil.compress(bodyBytes);
                gzipped = true;
            }
            catch (Exception ex) {}
            // the session key is encrypted with the server's RSA public key
            final String publicKey = ServerKey.publicKey;
            byte[] encryptedKey;
            ByteArrayOutputStream keyStream = null;
            try {
                // KeyDecoder turns the stored key text into X.509 SubjectPublicKeyInfo bytes. Mode
                // 1 is Cipher.ENCRYPT_MODE.
                final X509EncodedKeySpec spec = new X509EncodedKeySpec(KeyDecoder.decode(publicKey));
                final PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);
                final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(1, key);
                final byte[] keyBytes = sessionKey.getBytes("UTF-8");
                final int blockSize = cipher.getBlockSize();
                keyStream = new ByteArrayOutputStream();
                // The key bytes are encrypted in chunks of at most blockSize bytes, and the cipher
                // outputs are joined. For example, 24 bytes with a block size of 10 give chunks of
                // 10, 10 and 4. Any failure leaves encryptedKey null.
                for (int i = 0; i < keyBytes.length; i += blockSize) {
                    keyStream.write(cipher.doFinal(keyBytes, i, keyBytes.length - i < blockSize ? keyBytes.length - i : blockSize));
                }
                encryptedKey = keyStream.toByteArray();
            }
            catch (Exception ex) {
                encryptedKey = null;
            }
            finally {
                if (keyStream != null) {
                    try {
                        keyStream.close();
                    }
                    catch (IOException ex) {}
                }
            }
            // payload: each part is prefixed with its length as five digits
            final byte[][] parts = {dataBytes, encryptedKey, PayloadCodec.encrypt(sessionKey, bodyBytes)};
            byte[] payload;
            ByteArrayOutputStream stream = null;
            DataOutputStream dataStream = null;
            try {
                stream = new ByteArrayOutputStream();
                dataStream = new DataOutputStream(stream);
                // Each part is written as its length followed by its bytes, so a 312-byte part is
                // written after "00312". %05d pads but never truncates, so the five-digit field
                // holds lengths up to 99999.
                for (int i = 0; i < 3; i++) {
                    final byte[] part = parts[i];
                    // Locale.US keeps the digits ASCII whatever the device locale, since some
                    // locales would format the length with other numeral characters.
                    dataStream.write(String.format(Locale.US, "%05d", part.length).getBytes());
                    dataStream.write(part);
                }
                dataStream.flush();
                payload = stream.toByteArray();
            }
            catch (Exception ex) {
                payload = null;
            }
            finally {
                if (stream != null) {
                    try {
                        stream.close();
                    }
                    catch (Exception ex) {}
                }
                if (dataStream != null) {
                    try {
                        dataStream.close();
                    }
                    catch (Exception ex) {}
                }
            }
            final HashMap headers;
            switch (type) {
                case 2: {
                    headers = new HashMap<>();
                    // msp-gzip tells the server whether the body part was compressed. Type 2 adds
                    // only this, the content type and des-mode.
                    headers.put("msp-gzip", String.valueOf(gzipped));
                    headers.put("content-type", "application/octet-stream");
                    headers.put("des-mode", "CBC");
                    break;
                }
                default: {
                    headers = new HashMap<>();
                    headers.put("msp-gzip", String.valueOf(gzipped));
                    headers.put("Operation-Type", "alipay.msp.cashier.dispatch.bytes");
                    headers.put("content-type", "application/octet-stream");
                    headers.put("Version", "2.0");
                    headers.put("AppId", "YOUR_APP_ID");
                    String mspParam = "";
                    // The caller's string is read as &-separated pairs. For each of four fields,
                    // values come from PayloadCodec.extractValue until one is non-empty, and that
                    // value is kept. Matching uses contains, so the field name may sit anywhere in
                    // the pair.
                    if (!TextUtils.isEmpty(s)) {
                        final String[] pairs = s.split("&");
                        if (pairs.length != 0) {
                            String bizType = null;
                            String bizNo = null;
                            String tradeNo = null;
                            String appUserId = null;
                            for (final String pair : pairs) {
                                if (TextUtils.isEmpty(bizType)) {
                                    bizType = !pair.contains("biz_type") ? null : PayloadCodec.extractValue(pair);
                                }
                                if (TextUtils.isEmpty(bizNo)) {
                                    bizNo = !pair.contains("biz_no") ? null : PayloadCodec.extractValue(pair);
                                }
                                if (TextUtils.isEmpty(tradeNo)) {
                                    // "out_trade_no" contains "trade_no", so pairs starting with
                                    // it are skipped. For "out_trade_no=1&trade_no=2&biz_type=x",
                                    // only the second pair supplies trade_no.
                                    tradeNo = pair.contains("trade_no") && !pair.startsWith("out_trade_no") ? PayloadCodec.extractValue(pair) : null;
                                }
                                if (TextUtils.isEmpty(appUserId)) {
                                    appUserId = !pair.contains("app_userid") ? null : PayloadCodec.extractValue(pair);
                                }
                            }
                            // The fields are appended in a fixed order, biz_type, biz_no,
                            // trade_no, app_userid, each followed by ";". The endsWith check below
                            // handles the final separator.
                            final StringBuilder paramBuilder = new StringBuilder();
                            if (!TextUtils.isEmpty(bizType)) {
                                paramBuilder.append("biz_type=" + bizType + ";");
                            }
                            if (!TextUtils.isEmpty(bizNo)) {
                                paramBuilder.append("biz_no=" + bizNo + ";");
                            }
                            if (!TextUtils.isEmpty(tradeNo)) {
                                paramBuilder.append("trade_no=" + tradeNo + ";");
                            }
                            if (!TextUtils.isEmpty(appUserId)) {
                                paramBuilder.append("app_userid=" + appUserId + ";");
                            }
                            mspParam = paramBuilder.toString();
                            if (mspParam.endsWith(";")) {
                                mspParam = StringOps.substringTrimEnd(1, 0, mspParam);
                            }
                        }
                    }
                    headers.put("Msp-Param", mspParam);
                    headers.put("des-mode", "CBC");
                    break;
                }
            }
            final RequestInfo requestInfo = new RequestInfo(url, payload, headers);
            final CookieManager cookieManager = NetEnv.cookieManager;
            ResultHolder response = null;
            // With a null context, no connection is made, response stays null, and the "Response
            // is null." exception below is thrown.
            if (context != null) {
                HttpURLConnection connection = null;
                OutputStream outputStream = null;
                InputStream inputStream = null;
                try {
                    Objects.toString(requestInfo);
                    final URL requestUrl = new URL(url);
                    final Proxy proxy = NetEnv.getProxy(context);
                    Objects.toString(proxy);
                    if (proxy != null) {
                        connection = (HttpURLConnection) requestUrl.openConnection(proxy);
                    }
                    else {
                        connection = (HttpURLConnection) requestUrl.openConnection();
                    }
                    // This sets a system property, so it affects every HttpURLConnection opened
                    // later in the process, not only this one.
                    System.setProperty("http.keepAlive", "false");
                    // Cookies in the shared NetEnv store are sent together as one Cookie header,
                    // joined with ";".
                    if (cookieManager.getCookieStore().getCookies().size() > 0) {
                        connection.setRequestProperty("Cookie", TextUtils.join(";", cookieManager.getCookieStore().getCookies()));
                    }
                    // The connect timeout is 20 seconds and the read timeout 30 seconds. A timeout
                    // is caught below and ends as the "Response is null." exception.
                    connection.setConnectTimeout(20000);
                    connection.setReadTimeout(30000);
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestProperty("User-Agent", "msp");
                    // POST is used only when there is a non-empty payload. Otherwise the request
                    // is a GET with no body.
                    if (payload != null && payload.length > 0) {
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/octet-stream;binary/octet-stream");
                        connection.setRequestProperty("Accept-Charset", "UTF-8");
                        connection.setRequestProperty("Connection", "Keep-Alive");
                        connection.setRequestProperty("Keep-Alive", "timeout=180, max=100");
                    }
                    else {
                        connection.setRequestMethod("GET");
                    }
                    // Entries with a null key are skipped, because setRequestProperty rejects a
                    // null key.
                    for (final Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        if (entry.getKey() == null) {
                            continue;
                        }
                        connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    connection.setDoInput(true);
                    // setDoOutput must be called before getOutputStream, and the same method check
                    // guards both.
                    if ("POST".equals(connection.getRequestMethod())) {
                        connection.setDoOutput(true);
                    }
                    if ("POST".equals(connection.getRequestMethod())) {
                        outputStream = new BufferedOutputStream(connection.getOutputStream());
                        outputStream.write(payload);
                        outputStream.flush();
                    }
                    // getInputStream throws an IOException for HTTP error statuses, and the catch
                    // below turns that into a null response.
                    inputStream = new BufferedInputStream(connection.getInputStream());
                    final ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
                    final byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buffer, 0, 1024)) != -1) {
                        responseStream.write(buffer, 0, read);
                    }
                    responseStream.flush();
                    final byte[] responseBytes = responseStream.toByteArray();
                    final Map<String, List<String>> headerFields = connection.getHeaderFields();
                    if (headerFields != null && headerFields.get(null) != null) {
                        TextUtils.join(",", headerFields.get(null));
                    }
                    // Only the first cookie parsed from each Set-Cookie value is stored. It is
                    // filed under the request URL, so later calls to the same host send it back.
                    final List<String> setCookies = headerFields.get("Set-Cookie");
                    if (setCookies != null) {
                        for (final String setCookie : setCookies) {
                            final List<HttpCookie> cookies = HttpCookie.parse(setCookie);
                            if (cookies != null && !cookies.isEmpty()) {
                                cookieManager.getCookieStore().add(requestUrl.toURI(), cookies.get(0));
                            }
                        }
                    }
                    response = new ResultHolder(headerFields, responseBytes, 6);
                }
                catch (Throwable t) {
                    response = null;
                }
                finally {
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        }
                        catch (Throwable t) {}
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        }
                        catch (Throwable t) {}
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        }
                        catch (Throwable t) {}
                    }
                }
            }
            if (response == null) {
                throw new RuntimeException("Response is null.");
            }
            final List gzipHeader = (List) ((Map) response.headers).get("msp-gzip");
            // The reply's msp-gzip values are joined with commas. Boolean.valueOf gives true only
            // for "true", ignoring case, so a missing header reads as false.
            final boolean responseGzipped = Boolean.valueOf(gzipHeader == null ? null : TextUtils.join(",", gzipHeader));
            final byte[] responseBody = (byte[]) response.body;
            String head = null;
            String content;
            ByteArrayInputStream bodyStream = null;
            // The reply uses the same framing as the request: a five-digit length and head text,
            // then a five-digit length and encrypted content. For example, "00002ok00000" gives
            // the head "ok" and null content.
            try {
                bodyStream = new ByteArrayInputStream(responseBody);
                byte[] lengthBytes = new byte[5];
                bodyStream.read(lengthBytes);
                // A length field that isn't a number throws NumberFormatException, and the catch
                // sets content to null. A head already read stays set.
                final byte[] headBytes = new byte[Integer.parseInt(new String(lengthBytes))];
                bodyStream.read(headBytes);
                head = new String(headBytes);
                lengthBytes = new byte[5];
                bodyStream.read(lengthBytes);
                final int contentLength = Integer.parseInt(new String(lengthBytes));
                if (contentLength > 0) {
                    final byte[] contentBytes = new byte[contentLength];
                    bodyStream.read(contentBytes);
                    // Content is decrypted with this call's session key first and then
                    // decompressed, undoing the request's order of compressing before encrypting.
                    byte[] decrypted = PayloadCodec.decrypt(sessionKey, contentBytes);
                    if (responseGzipped) {
                        decrypted = GzipUtil.decompress(decrypted);
                    }
                    content = new String(decrypted);
                }
                else {
                    content = null;
                }
            }
            catch (Exception ex) {
                content = null;
            }
            finally {
                if (bodyStream != null) {
                    try {
                        bodyStream.close();
                    }
                    catch (Exception ex) {}
                }
            }
            Letter letter;
            // A Letter is built when either part is present. Only when both are missing is null
            // returned.
            if (head == null && content == null) {
                letter = null;
            }
            else {
                letter = new Letter(head, content);
            }
            if (letter != null) {
                final String letterBody = letter.body;
                if (!TextUtils.isEmpty(letterBody)) {
                    try {
                        // If the body isn't JSON or has no "data" object, the JSONException
                        // returns the letter as it is.
                        final JSONObject data = new JSONObject(letterBody).getJSONObject("data");
                        if (!data.has("params")) {
                            return letter;
                        }
                        final String newPublicKey = data.getJSONObject("params").optString("public_key", null);
                        if (TextUtils.isEmpty(newPublicKey)) {
                            return letter;
                        }
                        SdkContext.getInstance();
                        // The key change is made while holding the UserAgentBuilder instance's
                        // lock. commit writes the key to default shared preferences before
                        // returning, and ServerKey.publicKey is replaced so the next encryption
                        // uses the new key.
                        synchronized (UserAgentBuilder.getInstance()) {
                            if (!TextUtils.isEmpty(newPublicKey)) {
                                PreferenceManager.getDefaultSharedPreferences((Context) SdkContext.getInstance().context).edit()
                                        .putString("trideskey", newPublicKey).commit();
                                ServerKey.publicKey = newPublicKey;
                            }
                        }
                    }
                    catch (JSONException ex) {
                        return letter;
                    }
                    // the server sent a new public key: send once more with it
                    if (retry) {
                        // The resend passes retry as false, so a second key change can't start a
                        // third send. It also builds a new session key and body.
                        letter = postLog(context, s, url, false);
                    }
                }
            }
            return letter;
        }
        catch (Throwable t) {
            // Every throwable, including the "Response is null." exception and checked exceptions,
            // reaches the caller unchanged and is not wrapped.
            throw throwUnchecked(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so callers need not declare the checked
     * exception. The cast is erased at run time, so the original throwable is thrown as it is.
     * Returning RuntimeException lets callers write "throw throwUnchecked(t)", which ends the path
     * for the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(final Throwable t) throws T {
        throw (T) t;
    }
}
