// Stand-in for the crash reporter's tagged record stream (renamed): writes and reads a byte, a
// string and bytes under numeric tags, as app.core2.SimpleRecord uses it.
package app.core2;

import java.util.HashMap;
import java.util.Map;

public class NodeVisitor {
    public final Map<Integer, Object> fields = new HashMap<>();

    public void writeByte(byte value, int tag) {
        fields.put(tag, value);
    }

    public void writeString(String value, int tag) {
        fields.put(tag, value);
    }

    public void writeBytes(byte[] value, int tag) {
        fields.put(tag, value);
    }

    public byte readByte(byte defaultValue, int tag, boolean required) {
        Object v = read(tag, required);
        return v == null ? defaultValue : (Byte) v;
    }

    public String readString(int tag, boolean required) {
        return (String) read(tag, required);
    }

    public byte[] readBytes(int tag, boolean required) {
        return (byte[]) read(tag, required);
    }

    private Object read(int tag, boolean required) {
        Object v = fields.get(tag);
        if (v == null && required) {
            throw new IllegalStateException("require field not exist.");
        }
        return v;
    }
}
