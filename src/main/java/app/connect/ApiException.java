package app.connect;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The message is the status's b, then ": ", then c, or an empty string when c is null.
     */
    public ApiException(Status status) {
        super(status.b + ": " + (status.c != null ? status.c : ""));
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
