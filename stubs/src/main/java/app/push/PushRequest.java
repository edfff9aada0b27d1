// Stand-in for the payment SDK's device-report input (renamed package).
package app.push;

public class PushRequest {
    public Object os;
    public Object rpcVersion;
    public Object apdid;
    public Object apdidToken;
    public Object umidToken;
    public Object dynamicKey;
    public Object deviceData;
}
