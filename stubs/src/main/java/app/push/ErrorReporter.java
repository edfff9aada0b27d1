// Stand-in for the NetEase SDKs' error reporter (renamed): recorded errors go to the log; there is
// no report server, so upload sends nothing.
package app.push;

import android.util.Log;

public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void record(String type, String name, int code, String api, String operator, String data, String extra) {
        Log.w("NIS", type + " " + name + " " + code + " " + api + " " + operator + " " + data + " " + extra);
    }

    public void upload() {
    }
}
