/*
 * Static hashing helpers. pbkdf2 derives a key from a password and salt, and sha256 returns the
 * SHA-256 digest of a string's UTF-8 bytes, converted by CommonUtils.bytesToHex. Both log failures
 * through AppLog and return an empty result instead of throwing the caught exceptions. sha256 only
 * runs when SHA-256 is listed in algorithms.
 */
package app.security;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import app.push2.AppLog;
import app.support.util.CommonUtils;

public abstract class HashUtils {

    /**
     * Allow-list that sha256 searches before hashing. Removing SHA-256 here makes sha256 return an
     * empty string.
     */
    public static final String[] algorithms = new String[]{"SHA-256", "SHA-384", "SHA-512"};

    /**
     * Derives a key of it bits from password ch and salt bt, using a fixed 10000 iterations. A
     * true flag selects HMAC-SHA256, and false selects HMAC-SHA1. For example, it = 256 gives 32
     * bytes. On the two caught exceptions the error is logged and the empty starting array is
     * returned, so callers need to check the length.
     */
    public static byte[] pbkdf2(char[] ch, byte[] bt, int it, boolean flag) {
        byte[] b = {};
        try {
            KeySpec ks = new PBEKeySpec(ch, bt, 10000, it);
            SecretKeyFactory skf;
            if (flag) {
                skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            } else {
                skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            }
            b = skf.generateSecret(ks).getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            AppLog.error("PBKDF2", "pbkdf exception : " + e.getMessage());
        }
        return b;
    }


    public static String sha256(String content) {
        // Null or empty content returns an empty string at once, without hashing.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty("SHA-256")) {
            AppLog.error("SHA", "content or algorithm is null.");
            return "";
        }

        boolean flag = false;
        // If SHA-256 is missing from the allow-list, the method logs an error and returns an empty
        // string.
        for (int m = 0; m < algorithms.length; m++) {
            if (algorithms[m].equals("SHA-256")) {
                flag = true;
                break;
            }
        }

        if (!flag) {
            AppLog.error("SHA", "algorithm is not safe or legal");
            return "";
        }

        byte[] data;

        try {
            // Text is hashed as UTF-8 bytes, so the same string always gives the same digest on
            // any device.
            data = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            data = new byte[]{};
            AppLog.error("SHA", "Error in generate SHA UnsupportedEncodingException");
        }

        // sha starts empty, so if the digest cannot be created, bytesToHex receives an empty array
        // instead of a 32-byte digest.
        byte[] sha = new byte[]{};
        if (data == null || TextUtils.isEmpty("SHA-256")) {
            AppLog.error("SHA", "content or algorithm is null.");
        } else {
            flag = false;
            for (int m = 0; m < algorithms.length; m++) {
                if (algorithms[m].equals("SHA-256")) {
                    flag = true;
                    break;
                }
            }

            if (!flag) {
                AppLog.error("SHA", "algorithm is not safe or legal");
            } else {
                MessageDigest sha256;
                try {
                    sha256 = MessageDigest.getInstance("SHA-256");
                    sha256.update(data);
                    sha = sha256.digest();
                } catch (NoSuchAlgorithmException e) {
                    AppLog.error("SHA", "Error in generate SHA NoSuchAlgorithmException");
                }
            }
        }
        // Conversion happens on both the success and the failure path.
        return CommonUtils.bytesToHex(sha);
    }

}
