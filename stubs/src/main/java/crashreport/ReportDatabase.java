// Stand-in for the crash reporter SDK's database (renamed): keeps the channel in memory.
package crashreport;

import android.content.Context;

import java.util.List;

public class ReportDatabase {
    private static ReportDatabase instance;
    public byte[] channel;

    public static synchronized ReportDatabase getInstance(Context context, List modules) {
        if (instance == null) {
            instance = new ReportDatabase();
        }
        return instance;
    }

    public void updateChannel(byte[] channel) {
        this.channel = channel;
    }
}
