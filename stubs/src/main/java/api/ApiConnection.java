// Stand-in for the play-services API connection that app.core2.DispatchTask kind 5 reports to.
package api;

import com.google.android.gms.common.ConnectionResult;

public interface ApiConnection {
    void onConnectionFailed(ConnectionResult result, Exception cause);
}
