// Stand-in for the request settings of the payment SDK's device-fingerprint layer (copied into
// device/DeviceUtils.applyDefaults). Only the members that caller uses.
package request;

public class RequestConfig {
    public boolean enabled;

    public void prepare() {
    }
}
