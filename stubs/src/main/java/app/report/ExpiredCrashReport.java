// Stand-in for a library logger interface by level (renamed package), as ReportClient serves it.
package app.report;

import java.util.logging.Level;

public interface ExpiredCrashReport {
    void a(Level level, String message);

    void b(Level level, String message, Throwable throwable);
}
