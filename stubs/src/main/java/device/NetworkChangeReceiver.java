// Stand-in for the DNS SDK's connectivity receiver that device/DeviceUtils.registerNetworkReceiver
// registers: it receives the broadcast and does nothing with it.
package device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
