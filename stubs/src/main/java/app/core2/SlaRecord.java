// Stand-in for the crash reporter's stored SLA row (renamed).
package app.core2;

public class SlaRecord {
    public String id;
    public long time;
    public String data;

    @Override
    public String toString() {
        return "SLAData{uuid='" + id + "', time=" + time + ", data='" + data + "'}";
    }
}
