/*
 * Static helpers for an Android app. They check nulls, the main thread, external storage and
 * password rules, and cache the device-protected "aegis" preferences. They also read and write
 * string values, including the HTTP token, in the "fastChat" preferences, and bind a login-device
 * record to a profile row. The Parcel writers frame each non-null value with an id word and a
 * length that is patched in after the payload is written. The preference helpers rely on
 * appContext being assigned first.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.LoginDeviceBean;
import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class AppHelper {
    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * Must be set before any fastChat preference helper runs, or they throw NullPointerException.
     */
    public static Context appContext;

    public static Handler workerHandler;

    public static HandlerThread workerThread;

    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        // Both mounted and mounted read-only count as available; an empty or null state counts as
        // unavailable.
        if (state != null && state.length() > 0)
            return (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) && Environment.getExternalStorageDirectory() != null;
        else
            return false;
    }

    public static SharedPreferences aegisPrefs;

    /**
     * Synchronized and cached, so the context passed on later calls is ignored once the first call
     * has built the instance. Device-protected storage stays readable before the user unlocks the
     * device.
     */
    public static synchronized SharedPreferences getAegisPreferences(Context context) {
        if (aegisPrefs == null) {
            context = context.createDeviceProtectedStorageContext();
            aegisPrefs = context.getSharedPreferences("aegis", Context.MODE_PRIVATE);
        }
        return aegisPrefs;
    }

    /**
     * Expects the device string as "name#platform[#pad]". For example, "Pixel 7#Android" gives the
     * title "Pixel 7", the phone icon, the orange gradient and the phone label. A tag, when given,
     * replaces the platform label on the right.
     */
    public static void bindLoginDeviceRow(ProfileCommonRowView row, LoginDeviceBean bean, String tag) {
        String deviceInfo = bean.getLoginDeviceType();
        if (TextUtils.isEmpty(deviceInfo)) {
            // Falls back to the device id when no login device type is present.
            deviceInfo = bean.getDeviceId();
        }

        String[] parts = deviceInfo != null ? deviceInfo.split("#") : new String[]{};
        // A null device string gives an empty array and the "Unknown Device" title; an empty
        // string splits to one empty part, so the title is blank.
        String deviceType = parts.length > 0 ? parts[0] : (deviceInfo != null ? deviceInfo : "Unknown Device");
        String deviceModel = null;
        int iconRes;
        int[] gradient;
        String typeStr = "";

        // Only strings containing "#" reach this branch, and only here does a third "pad" part
        // choose the tablet icon and label.
        if (parts.length >= 2) {
            deviceModel = parts[1];
            if ("Android".equalsIgnoreCase(deviceModel) || "iOS".equalsIgnoreCase(deviceModel)) {
                boolean isTablet = parts.length >= 3 && "pad".equalsIgnoreCase(parts[2]);
                iconRes = isTablet ? R.drawable.ic_pad : R.drawable.ic_phone;
                gradient = new int[]{0xFFFF8A3D, 0xFFF59E0B};
                typeStr = isTablet ? "平板端" : "手机端";
            } else if ("PC".equalsIgnoreCase(deviceModel)) {
                iconRes = R.drawable.ic_pc;
                gradient = new int[]{0xFF10B981, 0xFF22B8D9};
                typeStr = "电脑端";
            } else if ("WEB".equalsIgnoreCase(deviceModel)) {
                iconRes = R.drawable.ic_pc;
                gradient = new int[]{0xFF10B981, 0xFF22B8D9};
                typeStr = "网页端";
            } else {
                iconRes = R.drawable.ic_unknown_device;
                gradient = new int[]{0xFF8A93A6, 0xFF5A6478};
                typeStr = deviceModel;
            }
        } else {
            // Without a "#" the raw login device type is matched instead, even when the title came
            // from the device id, and it is shown unchanged as the label.
            deviceModel = bean.getLoginDeviceType();
            if ("Android".equalsIgnoreCase(deviceModel) || "iOS".equalsIgnoreCase(deviceModel)) {
                iconRes = R.drawable.ic_phone;
                gradient = new int[]{0xFFFF8A3D, 0xFFF59E0B};
                typeStr = deviceModel;
            } else if ("PC".equalsIgnoreCase(deviceModel)) {
                iconRes = R.drawable.ic_pc;
                gradient = new int[]{0xFF10B981, 0xFF22B8D9};
                typeStr = deviceModel;
            } else if ("WEB".equalsIgnoreCase(deviceModel)) {
                iconRes = R.drawable.ic_pc;
                gradient = new int[]{0xFF10B981, 0xFF22B8D9};
                typeStr = deviceModel;
            } else {
                iconRes = R.drawable.ic_unknown_device;
                gradient = new int[]{0xFF8A93A6, 0xFF5A6478};
                typeStr = deviceModel;
            }
        }

        row.setTitle(deviceType);

        String description = "";
        String timeStr = bean.getLastLoginTime();
        if (!TextUtils.isEmpty(timeStr)) {
            // falls back to the raw time string when it cannot be parsed
            description = timeStr;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date loginDate = sdf.parse(timeStr);
                if (loginDate != null) {
                    Calendar loginCal = Calendar.getInstance();
                    loginCal.setTime(loginDate);

                    int year = loginCal.get(Calendar.YEAR);
                    int month = loginCal.get(Calendar.MONTH) + 1;
                    int day = loginCal.get(Calendar.DAY_OF_MONTH);
                    int hour = loginCal.get(Calendar.HOUR_OF_DAY);
                    int minute = loginCal.get(Calendar.MINUTE);
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);

                    Calendar todayCal = Calendar.getInstance();
                    todayCal.set(Calendar.HOUR_OF_DAY, 0);
                    todayCal.set(Calendar.MINUTE, 0);
                    todayCal.set(Calendar.SECOND, 0);
                    todayCal.set(Calendar.MILLISECOND, 0);

                    Calendar loginDayCal = (Calendar) loginCal.clone();
                    loginDayCal.set(Calendar.HOUR_OF_DAY, 0);
                    loginDayCal.set(Calendar.MINUTE, 0);
                    loginDayCal.set(Calendar.SECOND, 0);
                    loginDayCal.set(Calendar.MILLISECOND, 0);

                    long todayStart = todayCal.getTimeInMillis();
                    long loginDayStart = loginDayCal.getTimeInMillis();
                    // The gap between the two local midnights is rounded to whole days before
                    // being turned back into milliseconds, so a day that is 23 or 25 hours long
                    // across a clock change still counts as exactly one day. For example, a login
                    // yesterday at 15:30 gives 86,400,000 ms, which selects the yesterday label
                    // and "15:30".
                    long dayDiff = Math.round((todayStart - loginDayStart) / (24 * 60 * 60 * 1000.0)) * (24 * 60 * 60 * 1000L);

                    String timePart = String.format(Locale.getDefault(), "%02d:%02d", hour, minute);

                    if (dayDiff == 0) {
                        description = "今天 " + timePart;
                    } else if (dayDiff == 24 * 60 * 60 * 1000) {
                        description = "昨天 " + timePart;
                    } else if (year == currentYear) {
                        description = String.format(Locale.getDefault(), "%02d/%02d %s", month, day, timePart);
                    } else {
                        description = String.format(Locale.getDefault(), "%d/%02d/%02d %s", year, month, day, timePart);
                    }
                }
            } catch (Exception e) {
                // ignore date exception
            }
        }

        // Appended in every case, so a missing time leaves only the suffix with its leading space.
        description += " 登录";
        row.setDescription(description);
        // Cleared first because the current-device style is applied only when the tag matches, so
        // a style from an earlier bind would otherwise stay.
        row.resetRightValueStyle();
        row.setRightValue(tag != null ? tag : typeStr);
        if ("当前".equals(tag)) {
            row.setRightValueCurrentDeviceStyle();
        }
        row.setArrowVisible(false);
        row.setIcon(iconRes);
        row.setGradientColors(gradient[0], gradient[1]);
    }

    public static String getHttpToken() {
        // Reads the preference twice and turns a missing or empty token into "".
        return TextUtils.isEmpty(getFastChatString("http_token")) ? "" : getFastChatString("http_token");
    }

    public static String getFastChatString(String str) {
        return appContext.getSharedPreferences("fastChat", Context.MODE_PRIVATE).getString(str, null);
    }

    public static void setHttpToken(String s) {
        putFastChatString("http_token", s);
    }

    public static void putFastChatString(String str, String str2) {
        SharedPreferences.Editor editer = appContext.getSharedPreferences("fastChat", Context.MODE_PRIVATE).edit();
        editer.putString(str, str2);
        // commit writes synchronously on the calling thread and its success result is discarded.
        editer.commit();
    }

    public static void checkMainThread() {
        // A thread with no Looper gets null from myLooper, so it fails this check as well.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    public static boolean isValidPassword(String password) {
        // Accepts 8 to 15 ASCII letters and digits, but not all digits or all letters. "abc12345"
        // passes; "12345678" and "abcdefgh" fail.
        return !TextUtils.isEmpty(password) && Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,15}$", password);
    }

    public static void writeBundle(Parcel parcel, int component, Bundle bundle) {
        // Null values write nothing at all, not even a header, and the other writers below do the
        // same.
        if (bundle == null) return;
        int _flag = AppHelper.beginObjectHeader(parcel, component);
        parcel.writeBundle(bundle);
        AppHelper.finishObjectHeader(parcel, _flag);
    }

    public static void writeBinder(Parcel parcel, int component, IBinder ibinder) {
        if (ibinder == null) return;
        int _flag = AppHelper.beginObjectHeader(parcel, component);
        parcel.writeStrongBinder(ibinder);
        AppHelper.finishObjectHeader(parcel, _flag);
    }
    public static void writeParcelableList(Parcel parcel, int component, List list) {
        if (list == null) return;
        int _flag = AppHelper.beginObjectHeader(parcel, component);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = (Parcelable) list.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // The int first written as 1 is overwritten with the element's byte length once it
                // is known, so each non-null element is prefixed by its size and a null one by 0.
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                // Elements are always written with flag 0; the array variant below passes the
                // caller's flag through instead.
                parcelable.writeToParcel(parcel, 0);
                int endPosition = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(endPosition - startPosition);
                parcel.setDataPosition(endPosition);
            }
        }
        AppHelper.finishObjectHeader(parcel, _flag);
    }

    public static void writeParcelable(Parcel parcel, int component, Parcelable parcelable, int flag) {
        if (parcelable == null) return;
        int _flag = AppHelper.beginObjectHeader(parcel, component);
        parcelable.writeToParcel(parcel, flag);
        AppHelper.finishObjectHeader(parcel, _flag);
    }

    public static void writeString(Parcel parcel, int componetn, String string) {
        if (string == null) return;
        int _flag = AppHelper.beginObjectHeader(parcel, componetn);
        parcel.writeString(string);
        AppHelper.finishObjectHeader(parcel, _flag);
    }

    public static void writeParcelableArray(Parcel parcel, int component, Parcelable[] parcelables, int flag) {
        if (parcelables == null) return;
        int _flag = AppHelper.beginObjectHeader(parcel, component);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            Parcelable _module = parcelables[i];
            if (_module == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                _module.writeToParcel(parcel, flag);
                int endPosition = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(endPosition - startPosition);
                parcel.setDataPosition(endPosition);
            }
        }
        AppHelper.finishObjectHeader(parcel, _flag);
    }
    /**
     * Writes the id with the top 16 bits set, then a zero placeholder for the length, and returns
     * the position just after that placeholder. Starting at 100, the id goes at 100, the
     * placeholder at 104, and 108 is returned.
     */
    public static int beginObjectHeader(Parcel parcel, int n) {
        parcel.writeInt(n | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
    public static void finishObjectHeader(Parcel parcel, int n) {
        int endPosition = parcel.dataPosition();
        // The placeholder sits 4 bytes before the start position. Continuing the example, a
        // 20-byte payload ends at 128, so 20 is written at 104 and the position returns to 128.
        parcel.setDataPosition(n - 4);
        parcel.writeInt(endPosition - n);
        parcel.setDataPosition(endPosition);
    }

    public static void writeTwoShorts(Parcel parcel, int component, int shortValue) {
        // Writes no header or length: the id fills the low 16 bits and the value the high 16 bits
        // of one int, so an id of 65536 or more would overlap the value bits.
        parcel.writeInt(component | shortValue << 16);
    }
}
