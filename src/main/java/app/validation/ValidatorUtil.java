/*
 * Static regex checks on whole strings; null input gives false instead of an exception.
 */
package app.validation;

import java.util.regex.Pattern;

/** Account format checks of the login, register and password screens. */
public final class ValidatorUtil {
    /**
     * Eleven digits in all: a leading 1, a second digit from 3 to 9, then nine more digits.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private ValidatorUtil() {
    }

    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
