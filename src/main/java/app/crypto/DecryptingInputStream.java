/*
 * Decrypts a GCM stream in place as it is read. TailBufferInputStream keeps back the final 16
 * bytes, and all earlier bytes go through the cipher's update. When the tail stream reports the
 * end, finish checks the kept bytes with decryptFinal. finish runs at most once, from read at end
 * of stream or from close, and it destroys the cipher, so the stream cannot be reused afterwards.
 * Only the bulk read methods and skip work; single-byte read, mark and reset throw.
 */
package app.crypto;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 解密输入流：用 GCM 解密底层数据，末尾 16 字节作为 tag 在流结束时校验。
 */
public final class DecryptingInputStream extends InputStream {
    /**
     * Holds back the last 16 bytes of input, so only the bytes before them reach the cipher's update
     * call.
     */
    public final TailBufferInputStream tailStream;
    /**
     * Owned by this stream: finish destroys it, so it must not be shared with other streams.
     */
    public final NativeGCMCipher cipher;
    /**
     * Set at the start of finish, before the check, so a failed check is not repeated by a later
     * close.
     */
    public boolean finished = false;
    public byte[] skipBuffer; // 延迟创建的跳过缓冲

    public DecryptingInputStream(ByteArrayInputStream inputStream, NativeGCMCipher gcmCipher) {
        this.tailStream = new TailBufferInputStream(inputStream);
        this.cipher = gcmCipher;
    }

    public final void finish() throws IOException {
        NativeGCMCipher cipher = this.cipher;
        if (finished) return; // 只执行一次
        finished = true;
        try {
            TailBufferInputStream tailStream = this.tailStream;
            // tail 未填满时数据不完整
            if (tailStream.pending != tailStream.tailSize) {
                throw new IOException("Not enough tail data");
            }
            // 用尾部 tag 做最终校验
            byte[] tail = tailStream.tail;
            // Bytes returned by earlier reads are only covered by the tag once this call succeeds.
            cipher.decryptFinal(tail, tail.length);
        } finally {
            // Runs even when the tail check throws, so the native cipher is released in every
            // case.
            cipher.destroy();
        }
    }

    @Override
    public final int available() throws IOException {
        return tailStream.available();
    }

    @Override
    public final void close() throws IOException {
        InputStream inputStream = this.tailStream;
        try {
            // Closing runs finish, so closing before the end of the data can throw from the tail
            // check. The underlying stream is closed either way.
            this.finish();
        } finally {
            inputStream.close();
        }
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final synchronized void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long skip(long n) throws IOException {
        if (this.skipBuffer == null) {
            // Allocated on the first skip and reused after that.
            this.skipBuffer = new byte[256];
        }
        long count = 0L;
        long remaining = n;
        while (remaining > 0L) {
            // Example: skip(600) requests 256, 256 and then 88 bytes, and stops early at end of
            // stream.
            long toSkip = Math.min(remaining, 256L);
            // Skipped bytes still pass through the decrypting read so the cipher stays in step
            // with the data position.
            int read = read(this.skipBuffer, 0, (int) toSkip);
            if (read < 0) {
                break;
            }
            count += read;
            remaining -= read;
        }
        // 一个字节都没跳过时返回 -1
        return count != 0L ? count : -1L;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int offsetLength = offset + length;
        int bufferSize = buffer.length;
        if (bufferSize < offsetLength) {
            throw new ArrayIndexOutOfBoundsException(offsetLength);
        }
        // 读取密文（尾部 tag 由 tailStream 保留）
        int plainBytes = tailStream.read(buffer, offset, length);
        // 返回 -1 表示流结束，此时做最终校验
        if (plainBytes != -1) {
            // 原地解密
            return cipher.update(buffer, offset, plainBytes, buffer, offset);
        } else {
            // The end of input triggers the tag check before -1 is returned, so a failing check
            // throws here rather than ending quietly.
            this.finish();
            return -1;
        }
    }
}
