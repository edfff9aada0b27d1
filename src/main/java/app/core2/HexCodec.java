/*
 * A static initializer builds two 256-entry lookup tables by indexing a 16-entry symbol map with
 * each byte's high and low four bits. readBytes copies the bytes written so far into a new array.
 */
package app.core2;

import java.nio.ByteBuffer;

public abstract class HexCodec {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        byte[] encodeMap = {
                48, 49, 50, 51, 52, 53, 54, 55, 56, 57,
                65, 66, 67, 68, 69, 70
        };
        byte[] highMap = new byte[256];
        byte[] lowMap = new byte[256];
        for (int i = 0; i < 256; i++) {
            // For i = 171, the high table takes entry 10 of the map and the low table takes entry
            // 11.
            highMap[i] = encodeMap[i >>> 4];
            lowMap[i] = encodeMap[i & 0x0F];
        }
    }

    /**
     * Copies from index 0 up to the current position, so a buffer at position 5 gives 5 bytes.
     * array() throws if the buffer has no accessible backing array.
     */
    public static byte[] readBytes(ByteBuffer buffer) {
        int len = buffer.position();
        byte[] result = new byte[len];
        System.arraycopy(buffer.array(), 0, result, 0, len);
        return result;
    }
}
