// Stand-in for the crash reporter's record-file order (renamed package): newest first.
package sdkinit;

import java.io.File;
import java.util.Comparator;

public class ExpiredCrashReport implements Comparator<File> {
    public final int kind;

    public ExpiredCrashReport(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
