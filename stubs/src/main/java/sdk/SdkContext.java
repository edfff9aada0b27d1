// Stand-in for the payment SDK's context singleton (no registry serves that SDK). Its context is the
// one the SDK was started with (none here, so null) and the device id is made once per install.
package sdk;

import java.util.UUID;

public final class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    public Object context;
    private final String utdid = UUID.randomUUID().toString();

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public String getUtdid() {
        return utdid;
    }
}
