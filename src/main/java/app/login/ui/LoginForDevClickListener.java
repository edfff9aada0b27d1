/*
 * Click handler shared by several controls of LoginForDevActivity, with the mode fixed at
 * construction choosing the action. Mode 0 logs in: it resets the app service's login state,
 * records the typed user ID and a signature on the UserInfo singleton, then calls TUILogin.login
 * and passes a LoginCallback in mode 4 that receives this listener. Modes 1 and 2 open the
 * language and style selection screens, and any other mode opens the theme selection screen.
 */
package app.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.calviro.im.DemoApplication;
import com.calviro.im.TIMAppService;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.LanguageSelectActivity;
import com.calviro.im.login.LoginForDevActivity;
import com.calviro.im.login.StyleSelectActivity;
import com.calviro.im.login.ThemeSelectActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppHelper;
import app.login.LoginCallback;

public final class LoginForDevClickListener implements View.OnClickListener {
    public final LoginForDevActivity activity;
    public final int mode;

    public LoginForDevClickListener(LoginForDevActivity loginForDevActivity, int i) {
        mode = i;
        activity = loginForDevActivity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                TIMAppService.instance.setLoginState(0);

                UserInfo.getInstance().setUserId(activity.userNameEdit.getText().toString());

                String userId = activity.userNameEdit.getText().toString();
                // The app ID is read from Hawk storage, with 0 used when nothing is stored.
                long appId = Hawk.get("KEY_TENCENT_APP_ID", 0);
                String signature = "";
                // The guarded block derives a new signature: an HMAC-SHA256 over stringToSign,
                // keyed by signature's UTF-8 bytes, is placed in the JSON, which is then deflated,
                // Base64-encoded, made URL-safe and written back to signature.
                if (!TextUtils.isEmpty(signature)) {
                    // Seconds since the epoch, the unit stored as TLS.time and also signed below.
                    long currTime = System.currentTimeMillis() / 1000;
                    JSONObject sigDoc = new JSONObject();
                    try {
                        sigDoc.put("TLS.ver", "2.0");
                        sigDoc.put("TLS.identifier", userId);
                        sigDoc.put("TLS.sdkappid", appId);
                        // 604800 seconds is seven days (7 × 24 × 3600); the same literal is
                        // written into stringToSign, so the two must change together.
                        sigDoc.put("TLS.expire", 604800L);
                        sigDoc.put("TLS.time", currTime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String sig = "";
                    // The fields are joined by newlines in a fixed order (identifier, sdkappid,
                    // time, expire), and the HMAC covers exactly this text, so any change in order
                    // or separators changes the resulting sig.
                    String stringToSign = "TLS.identifier:" + userId + "\n"
                            + "TLS.sdkappid:" + appId + "\n"
                            + "TLS.time:" + currTime + "\n"
                            + "TLS.expire:604800\n";

                    // Encoding, algorithm and key exceptions are all caught silently; sig then
                    // stays empty, the check below skips the JSON and compression steps, and
                    // signature keeps its earlier value.
                    try {
                        byte[] keyBytes = signature.getBytes("UTF-8");
                        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA256");
                        Mac mac = Mac.getInstance("HmacSHA256");
                        mac.init(signingKey);
                        byte[] rawHmac = mac.doFinal(stringToSign.getBytes("UTF-8"));
                        byte[] base64Bytes = Base64.encode(rawHmac, Base64.NO_WRAP);
                        sig = new String(base64Bytes);
                    } catch (UnsupportedEncodingException e) {
                    } catch (NoSuchAlgorithmException e) {
                    } catch (InvalidKeyException e) {
                    }

                    if (sig.length() != 0) {
                        try {
                            sigDoc.put("TLS.sig", sig);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Deflates the JSON text in one call into a 2048-byte buffer;
                        // compressBytesLength is the number of bytes written, and end() releases
                        // the native zlib state.
                        Deflater compresser = new Deflater();
                        compresser.setInput(sigDoc.toString().getBytes(Charset.forName("UTF-8")));
                        compresser.finish();
                        byte[] compressBytes = new byte[2048];
                        int compressBytesLength = compresser.deflate(compressBytes);
                        compresser.end();

                        byte[] output = Arrays.copyOfRange(compressBytes, 0, compressBytesLength);
                        byte[] base64Bytes = Base64.encode(output, Base64.NO_WRAP);
                        byte[] bytes = new String(base64Bytes).getBytes();
                        // URL-safe variant of Base64 used by the UserSig format
                        for (int i = 0; i < bytes.length; ++i) {
                            // For example, the encoded text "ab+/=" becomes "ab*-_".
                            if (bytes[i] == '+') {
                                bytes[i] = '*';
                            } else if (bytes[i] == '/') {
                                bytes[i] = '-';
                            } else if (bytes[i] == '=') {
                                bytes[i] = '_';
                            }
                        }
                        signature = new String(bytes);
                    }
                }


                // This runs whether or not the block above ran, so UserInfo and the login call
                // always receive the same signature value.
                UserInfo.getInstance().setUserSig(signature);

                TUILogin.login(DemoApplication.instance, AppHelper.logIndex, activity.userNameEdit.getText().toString(), signature, new TUILoginConfig(), new LoginCallback(LoginForDevClickListener.this, 4));
                break;
            case 1:
                activity.startActivity(new Intent(activity, LanguageSelectActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, StyleSelectActivity.class));
                break;
            // Any mode other than 0, 1 or 2 ends up here.
            default:
                activity.startActivity(new Intent(activity, ThemeSelectActivity.class));
                break;
        }
    }
}
