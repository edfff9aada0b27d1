/*
 * Static helpers for an authentication flow: a DES text cipher with Base64, parsing of
 * "key={value}" result strings, line readers for a BufferedReader, UTF-8 conversions, error
 * routing from coroutines to the RxJava error hook, and TextView compound-drawable helpers that
 * map a gravity to a drawable slot. The static fields hold each carrier's slogan, agreement name
 * and agreement URL as plain mutable strings. Both drawable lookup and placement resolve gravity
 * against the view's layout direction first, so relative gravities pick left or right by the
 * locale.
 */
package app.util;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.CoroutineContext;
import app.encoding.Base642;
import app.push2.AppLog;
import app.support.util.CommonUtils;
import coroutines.CoroutineUtils;
import result.DigestUtils;
import util.StringOps;

public abstract class AuthUtils implements ClosedRange {

    public static String mobileAuthSlogan = "中国移动提供认证服务";
    public static String mobileAgreementName = "中国移动认证服务协议";
    public static String mobileAgreementUrl = "https://wap.cmpassport.com/resources/html/contract.html";
    public static String unicomAuthSlogan = "中国联通提供认证服务";
    public static String unicomAgreementName = "中国联通认证服务协议";
    public static String unicomAgreementUrl = "https://msv6.wosms.cn/html/oauth/protocol2.html";
    public static String telecomAuthSlogan = "天翼账号提供认证服务";
    public static String telecomAgreementName = "天翼账号服务协议与隐私政策";
    public static String telecomAgreementUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";

    // Mode 2 (decrypt) takes Base64 input and returns text; any other mode encrypts to Base64.
    public static String desCipher(int i, String str, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(i, secretKeySpec);
            byte[] input;
            if (i == 2) {
                input = Base642.decodeBase64(str);
            } else {
                input = str.getBytes("UTF-8");
            }
            byte[] output = instance.doFinal(input);
            if (i == 2) {
                return new String(output);
            }
            return Base642.encodeBase64(output);
        } catch (Exception e) {
            return null;
        }
    }

    public static HashMap parseResultMap(String str) {
        // This fallback map, built from code 6001, is returned only when parseKeyValues throws; on
        // success the parsed map replaces it entirely.
        int memo = DigestUtils.resolveCode(6001);
        HashMap map = new HashMap();
        map.put("resultStatus", Integer.toString(DigestUtils.getStatus(memo)));
        map.put("memo", DigestUtils.getMemo(memo));
        map.put("result", "");
        try {
            return parseKeyValues(str);
        } catch (Throwable throwable) {
            CommonUtils.reportThrowable("biz", "FormatResultEx", throwable);
            return map;
        }
    }

    public static boolean isNotEmpty(String str) {
        // Returns false for null and for the empty string.
        return (TextUtils.isEmpty(str) || TextUtils.equals(str, "")) ? false : true;
    }

    public static boolean hasItems(CopyOnWriteArrayList copyOnWriteArrayList) {
        return copyOnWriteArrayList != null && copyOnWriteArrayList.size() > 0;
    }

    /**
     * Lines are read and dropped until one fully matches some pattern; patterns are tried in
     * argument order, so the first that matches is returned as {pattern, line}. End of stream
     * returns null, and every line read before the match is lost.
     */
    public static Object[] readUntilMatch(BufferedReader bufferedReader, Pattern... patterns) throws IOException {
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                return null;
            }
            for (Pattern pattern : patterns) {
                if (pattern.matcher(readLine).matches()) {
                    return new Object[]{pattern, readLine};
                }
            }
        }
    }

    /**
     * Collects lines until the first empty or whitespace-only line or end of stream; that ending
     * line is consumed but not kept, and each kept line gets a trailing newline.
     */
    public static String readBlock(BufferedReader bufferedReader) throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine != null && readLine.trim().length() > 0) {
                stringBuffer.append(readLine.concat("\n"));
            } else {
                return stringBuffer.toString();
            }
        }
    }

    /**
     * Expects entries such as "k={v}" separated by ';': the key is the text before the first "={",
     * and the value runs from after that prefix to the entry's last "}". An entry without "={" or
     * "}" throws StringIndexOutOfBoundsException, which parseResultMap catches.
     */
    public static HashMap parseKeyValues(String str) {
        String[] parts = str.split(";");
        HashMap map = new HashMap();
        for (String entry : parts) {
            String substring = entry.substring(0, entry.indexOf("={"));
            String prefix = StringOps.concatPlain(substring, "={");
            int indexOf = entry.indexOf(prefix);
            map.put(substring, entry.substring(indexOf + prefix.length(), entry.lastIndexOf("}")));
        }
        return map;
    }

    public static byte[] toUtf8Bytes(String string) {
        Charset UTF_8 = StandardCharsets.UTF_8;
        // A null string gives null, not an empty array.
        if (string == null) return null;
        return string.getBytes(UTF_8);
    }

    public static Drawable getCompoundDrawableByGravity(TextView textView, int i) {
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        // Gravity 3, 5, 48 and 80 are LEFT, RIGHT, TOP and BOTTOM; the array order is left, top,
        // right, bottom. A combined gravity such as LEFT|TOP equals none of these, so it returns
        // null.
        int absoluteGravity = Gravity.getAbsoluteGravity(i, textView.getResources().getConfiguration().getLayoutDirection());
        if (absoluteGravity == 3) {
            return compoundDrawables[0];
        }
        if (absoluteGravity == 5) {
            return compoundDrawables[2];
        }
        if (absoluteGravity == 48) {
            return compoundDrawables[1];
        }
        if (absoluteGravity != 80) {
            return null;
        }
        return compoundDrawables[3];
    }

    public static Typeface getTypefaceByStyle(int i) {
        // Style 1 maps to bold, 2 and 3 to monospace, and everything else to the default face.
        return i != 1 ? (i == 2 || i == 3) ? Typeface.MONOSPACE : Typeface.DEFAULT : Typeface.DEFAULT_BOLD;
    }

    public static final void reportUncaughtError(CoroutineContext coroutineContext, Throwable error) {
        // Cancellation is normal coroutine shutdown and is not reported.
        if (!(error instanceof CancellationException)) {
            try {
                RxJavaPlugins.onError(error);
            } catch (Throwable handlerError) {
                // If the RxJava handler itself throws, its error is attached to the original as
                // suppressed, and the original goes to the coroutine handler instead.
                AppLog.addSuppressed(error, handlerError);
                CoroutineUtils.handleException(coroutineContext, error);
            }
        }
    }

    public static boolean hasTextOrDrawable(TextView textView) {
        // Text counts first; with no text, any non-null compound drawable on any side is enough.
        if (!TextUtils.isEmpty(textView.getText())) {
            return true;
        }
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        Charset charset = StandardCharsets.UTF_8;
        if (bytes != null) {
            return new String(bytes, charset);
        }
        return null;
    }

    public static void setDrawableBounds(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return;
        }
        // With no usable size the intrinsic size is used; with both sizes positive they are used
        // as given.
        if (width <= 0 && height <= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else if (width > 0 && height > 0) {
            drawable.setBounds(0, 0, width, height);
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Exactly one of width and height is positive here; a missing intrinsic side is
            // replaced by that positive value so the divisor below is never zero.
            if (intrinsicWidth <= 0) {
                intrinsicWidth = width;
            }
            if (intrinsicHeight <= 0) {
                intrinsicHeight = height;
            }
            if (width > 0) {
                // Keeps the aspect ratio with integer division: an intrinsic size of 40x20 with
                // width 100 gives a height of 20*100/40 = 50.
                drawable.setBounds(0, 0, width, (intrinsicHeight * width) / intrinsicWidth);
            } else {
                drawable.setBounds(0, 0, (intrinsicWidth * height) / intrinsicHeight, height);
            }
        }
    }

    public static void tintDrawable(Drawable drawable, int i) {
        // A color of 0 means no tint.
        if (drawable == null || i == 0) {
            return;
        }
        // mutate() gives this drawable its own state, so the color filter does not change other
        // drawables loaded from the same resource.
        drawable.mutate();
        drawable.setColorFilter(i, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The other three slots are cleared, and a gravity other than the four single sides clears all
     * of them. setCompoundDrawables uses the drawable's current bounds, so set them first, for
     * example with setDrawableBounds.
     */
    public static void setCompoundDrawableByGravity(TextView textView, Drawable drawable, int i) {
        int absoluteGravity = Gravity.getAbsoluteGravity(i, textView.getResources().getConfiguration().getLayoutDirection());
        if (absoluteGravity == 3) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else if (absoluteGravity == 5) {
            textView.setCompoundDrawables(null, null, drawable, null);
        } else if (absoluteGravity == 48) {
            textView.setCompoundDrawables(null, drawable, null, null);
        } else if (absoluteGravity != 80) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, drawable);
        }
    }
}
