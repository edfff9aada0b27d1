// Stand-in for the crash reporter's stored key-value record (renamed).
package app.core2;

public class MsgRecord {
    public String key;
    public byte[] data;
}
