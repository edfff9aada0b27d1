// Stand-in for the crash reporter's trace file holder (renamed package).
package core2;

public class TraceFileManager {
    public String traceDir;
}
