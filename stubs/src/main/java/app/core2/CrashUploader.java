// Stand-in for the crash reporter's upload holder (renamed): the SLA event dispatcher.
package app.core2;

import app.report.DispatchCallback;

public class CrashUploader {
    public static DispatchCallback dispatcher;
}
