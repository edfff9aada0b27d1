/*
 * Hands out the internal array itself, not a copy, and only when the number of bytes written
 * equals the array's length, so the capacity must be set to the exact output size in advance.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 精确字节数组输出流：只有写入量恰好填满内部缓冲时才返回该缓冲。
 */
public final class ExactByteArrayOutputStream extends ByteArrayOutputStream {

    public ExactByteArrayOutputStream(int capacity) {
        super(capacity);
    }

    public final byte[] getBuffer() throws IOException {
        // 缓冲长度与已写入字节数不一致时报错
        int currentSize = this.count;
        byte[] buffer = this.buf;
        if (buffer.length != currentSize) {
            throw new IOException("Size supplied is too small");
        }
        return buffer;
    }
}
