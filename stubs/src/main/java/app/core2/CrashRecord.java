// Stand-in for the crash reporter's stored crash row (renamed).
package app.core2;

public class CrashRecord {
    public long time;
    public boolean uploaded;
    public boolean keep;
    public long uploadCount;
}
