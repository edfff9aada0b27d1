// Stand-in for the crash reporter SDK's setup state (renamed): the registered modules and flags.
package crashreport;

import java.util.ArrayList;

public class ReportInitializer {
    public static final ArrayList modules = new ArrayList();
    public static boolean initialized;
    public static boolean isDebug;
    public static ReportDatabase database;
}
