// Stand-in for the crash reporter SDK's data manager (renamed).
package crashreport;

import android.content.Context;

public class ReportDataManager {
    public static ReportDataManager instance;
    public final Context context;

    public ReportDataManager(Context context) {
        this.context = context;
    }
}
