// Stand-in for the crash reporter SDK's init strategy (renamed): the app version and device model
// the app hands to its setup.
package crashstrategy;

public class InitStrategy {
    public String appVersion;
    public String deviceModel;
}
