/*
 * Callback that receives the ConnectionResult when a connection attempt fails.
 */
package app.connect;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    public abstract void onConnectionFailed(ConnectionResult connectionResult);
}
