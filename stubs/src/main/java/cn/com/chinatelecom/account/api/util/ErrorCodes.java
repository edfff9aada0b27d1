// Stand-in for the one-tap login SDK's error texts (renamed).
package cn.com.chinatelecom.account.api.util;

public class ErrorCodes {
    public static String dnsFailure = "dns lookup failed";
}
