// Stand-in for the HTTP-DNS account settings (renamed package): user id, app key and channel,
// empty until the service is set up.
package app.sdkinit;

public class ActivityClickListener {
    public static String uid = "";
    public static String appKey = "";
    public static String channel = "";
}
