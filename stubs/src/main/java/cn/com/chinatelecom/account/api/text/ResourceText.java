// Stand-in for the one-tap login SDK's text table (renamed): its texts are plain here.
package cn.com.chinatelecom.account.api.text;

public class ResourceText {
    public static String decode(String text) {
        return text;
    }
}
