// Stand-in for the one-tap login SDK's settings (renamed): the host its DNS prefetch looks up.
package cn.com.chinatelecom.account.api.util;

public class ConfigKeys {
    public static String dnsDomain = "localhost";
}
