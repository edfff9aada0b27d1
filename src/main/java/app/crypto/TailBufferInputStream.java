/*
 * Reads from a ByteArrayInputStream while keeping the newest 16 bytes in tail, so the caller only
 * ever receives data that cannot be among the last 16 bytes. read places fresh bytes in the
 * caller's buffer behind any held bytes and refills tail, and fillTail then moves the newest bytes
 * of that run back into tail. Once the source is exhausted, eof is set and further reads return
 * -1. tail and pending then hold the final bytes for DecryptingInputStream's check.
 */
package app.crypto;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

/**
 * 尾部缓冲输入流：始终扣留底层流最后 16 字节（GCM tag），其余数据正常返回。
 * 供 {@link DecryptingInputStream} 使用。
 */
public final class TailBufferInputStream extends FilterInputStream {
    public boolean eof; // 底层流已读到末尾

    public final int tailSize; // 尾部缓冲大小

    /**
     * Counts the valid bytes at the front of tail. It reaches 16 once enough input has been seen
     * and stays there.
     */
    public int pending; // tail 中暂存的字节数

    public final byte[] tail = new byte[16];

    public TailBufferInputStream(ByteArrayInputStream delegate) {
        super(delegate);
        this.tailSize = 16;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    // 把 buf 中 [offset, offset + bufferedBytes) 末尾的数据移入 tail，使 tail 保留最后的字节；
    // tailBytes 为 tail 中已有（在 buf 数据之后读到）的字节数，返回可交给调用方的字节数
    public final int fillTail(byte[] buf, int bufferedBytes, int tailBytes, int offset) {
        int freeBytes = tailSize - tailBytes;
        // Example: with tail empty and 40 bytes buffered, freeBytes is 16, so bytes from offset+24
        // onward move into tail and 24 is returned.
        int end = Math.max(0, bufferedBytes - freeBytes) + offset;
        int movedBytes = Math.min(freeBytes, bufferedBytes);

        if (movedBytes > 0) {
            if (tailBytes > 0) {
                // Bytes already in tail came later in the stream, so they shift right to keep
                // stream order.
                System.arraycopy(tail, 0, tail, movedBytes, tailBytes);
            }
            System.arraycopy(buf, end, tail, 0, movedBytes);
        }
        pending = movedBytes + tailBytes;
        return end - offset;
    }

    @Override
    public final int read() throws IOException {
        // 读到 0 字节时重试，-1 表示结束
        for (byte[] buffer = new byte[1]; true; buffer = new byte[1]) {
            // Single bytes use the bulk read, so the same holding rule applies. The mask maps the
            // signed byte to 0 to 255, which keeps -1 for end of stream only.
            int bytesRead = read(buffer, 0, 1);
            if (bytesRead == 0) continue;
            return bytesRead == -1 ? -1 : buffer[0] & 0xFF;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // Once eof is set, held bytes are never handed out; they remain for the tag check.
        if (eof) {
            return -1;
        }
        if (len == 0) {
            return 0;
        }

        int result = 0;
        // Repeats because one pass can move every new byte into tail and leave nothing to return.
        while (result == 0) {
            if (len >= pending) {
                // 先把新数据读到 pending 字节之后
                int offset = this.pending + off;
                int actualLen = len - this.pending;
                // New data lands after the first pending slots of b, so the held bytes, which come
                // earlier in the stream, can be copied in front of it.
                int n2 = in.read(b, offset, actualLen);
                if (n2 != -1) {
                    // 把暂存的字节放到前面
                    if (pending > 0) {
                        System.arraycopy(tail, 0, b, off, pending);
                    }
                    int totalRead = this.pending + n2;
                    // 重新填充 tail，再把 b 末尾的数据移入 tail
                    int tailBytes = in.read(tail, 0, tailSize);
                    // The data already read is still returned on this pass; eof only stops later
                    // calls.
                    if (tailBytes == -1) {
                        this.eof = true;
                        tailBytes = 0;
                    }
                    result = fillTail(b, totalRead, tailBytes, off);
                } else {
                    // The source is already empty, so -1 is returned and the held bytes stay in
                    // tail.
                    this.eof = true;
                    result = -1;
                }
            } else {
                // 暂存字节多于 len：先输出 len 字节，其余前移
                int outputBytes = this.pending - len;
                System.arraycopy(tail, 0, b, off, len);
                System.arraycopy(tail, len, tail, 0, outputBytes);
                int bufferRemaining = tailSize - outputBytes;
                int bufferOffset = outputBytes;
                int n2 = in.read(tail, bufferOffset, bufferRemaining);
                if (n2 == -1) {
                    // 流已结束，恢复 tail 原有内容
                    System.arraycopy(tail, 0, tail, len, outputBytes);
                    System.arraycopy(b, off, tail, 0, len);
                    result = -1;
                    this.eof = true;
                } else {
                    int totalRead = n2 + outputBytes;
                    // tail now holds totalRead bytes that follow the len bytes in b, so fillTail
                    // takes only enough from b's end to fill tail back to 16.
                    result = fillTail(b, len, totalRead, off);
                }
            }
        }
        return result;
    }
}
