// Stand-in for the crash reporter SDK's module base (renamed): a module id and its init step; this
// host has no crash engine, so init sets nothing up.
package crashreport;

import android.content.Context;

import crashstrategy.InitStrategy;

public class ReportModule {
    public int moduleId;

    public void init(Context context, InitStrategy strategy) {
    }
}
