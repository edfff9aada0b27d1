// Stand-in for the HTTP-DNS response logger (renamed package): logs the answer code.
package app.sdkinit;

import android.util.Log;

import app.dns.ApiResponse;

public class ResponseLogger {
    public static void log(ApiResponse response, int code) {
        Log.d("HttpDns", "response code " + code);
    }
}
