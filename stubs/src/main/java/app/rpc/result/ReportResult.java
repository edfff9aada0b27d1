// Stand-in for the payment SDK's device-report answer (renamed package).
package app.rpc.result;

public class ReportResult {
    public boolean success;
    public String resultCode;
    public String apseDegrade;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String tag;
    public String drmSwitchFirst;
    public String drmSwitchThird;
}
