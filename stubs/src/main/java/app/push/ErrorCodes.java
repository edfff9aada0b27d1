// Stand-in for the NetEase one-tap login SDK's error-code helper (renamed).
package app.push;

import org.json.JSONObject;

public class ErrorCodes {
    /** The "code" (or "resultCode") of a JSON response; -1 when there is none. */
    public static int parseErrorCode(String response) {
        try {
            JSONObject json = new JSONObject(response);
            return json.optInt("code", json.optInt("resultCode", -1));
        } catch (Exception e) {
            return -1;
        }
    }
}
