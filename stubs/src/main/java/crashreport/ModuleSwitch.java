// Stand-in for the crash reporter SDK's module switches (renamed): every module is on.
package crashreport;

import android.content.Context;

public class ModuleSwitch {
    private static final ModuleSwitch INSTANCE = new ModuleSwitch();

    public static ModuleSwitch getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isEnabled(int moduleId) {
        return true;
    }
}
