// Stand-in for the crash reporter's crash store and uploader (renamed): nothing is stored, so
// there is nothing to load or upload.
package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashDataManager {
    public static int mode;
    public static final Map<Integer, String> eventTypes = new HashMap<>();

    public static ArrayList loadCrashRecords() {
        return new ArrayList();
    }

    public static List selectRemovable(List records) {
        return new ArrayList();
    }

    public static ArrayList loadDetails(List records) {
        return new ArrayList();
    }

    public static void deleteRecords(List records) {
    }

    public void uploadCrashes(List crashes, long delay, boolean now, boolean merged, boolean manual) {
    }
}
