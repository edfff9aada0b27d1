/*
 * Receives the outcome of a captcha check: a validate token or an error message.
 */
package app.captcha;

public interface CaptchaCallback {
    void validate(String token);
    void onError(String message);
}
