// Stand-in for the request object of the payment SDK's device-fingerprint layer (copied into
// device/DeviceUtils.applyDefaults). Only the member that caller uses.
package request;

public class Request2 {
    public RequestConfig config = new RequestConfig();
}
