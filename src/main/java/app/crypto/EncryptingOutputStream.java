/*
 * Encrypts written bytes with a GCM cipher and writes the ciphertext to an
 * ExactByteArrayOutputStream in pieces of at most 256 plaintext bytes. One chunk buffer is reused
 * for each update's output. close creates the 16-byte tag with encryptFinal, appends it after the
 * ciphertext, destroys the cipher and closes the target. The tag is written at most once even if
 * close is called again. The result, ciphertext followed by tag, is the layout
 * DecryptingInputStream reads back.
 */
package app.crypto;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 加密输出流：按块用 GCM 加密写入底层流，关闭时追加 16 字节 tag。
 */
public final class EncryptingOutputStream extends OutputStream {

    public final ExactByteArrayOutputStream out;

    /**
     * Owned by this stream: close destroys it.
     */
    public final NativeGCMCipher cipher;

    public final byte[] tagBuffer;

    public final int chunkSize;

    public final byte[] chunkBuffer;

    /**
     * Set before encryptFinal, so a repeated close, or one after a failed finalize, skips the tag.
     */
    public boolean closed = false;

    public EncryptingOutputStream(ExactByteArrayOutputStream out, NativeGCMCipher cipher) {
        this.out = out;
        this.cipher = cipher;
        this.tagBuffer = new byte[16];
        // 块缓冲 = 256 + cipher.getCipherBlockSize() 字节，每块明文长度为 256
        int tagSize = cipher.getCipherBlockSize();
        // Example: if getCipherBlockSize returns 16, the buffer is 272 bytes.
        this.chunkBuffer = new byte[256 + tagSize];
        // chunkSize always works out to 256; chunkBuffer keeps getCipherBlockSize() extra bytes beyond it for each
        // update call's output.
        this.chunkSize = chunkBuffer.length - tagSize;
    }

    @Override
    public final void close() throws IOException {
        OutputStream output = this.out;
        try {
            // 只写一次 tag
            byte[] tag = this.tagBuffer;
            NativeGCMCipher cipher = this.cipher;
            if (!closed) {
                closed = true;
                try {
                    cipher.encryptFinal(tag, tag.length);
                    output.write(tag);
                } finally {
                    // Runs even if encryptFinal or the tag write throws. The outer finally still
                    // closes the target.
                    cipher.destroy();
                }
            }
        } finally {
            output.close();
        }
    }

    @Override
    public final void flush() throws IOException {
        out.flush();
    }

    @Override
    public final void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public final void write(byte[] b, int offset, int len) throws IOException {
        int endOffset = offset + len;
        int bufferSize = b.length;
        if (bufferSize < endOffset) {
            throw new ArrayIndexOutOfBoundsException(endOffset);
        }
        int chunkSize = this.chunkSize;
        // 计算完整块数和剩余字节
        int fullChunks = len / chunkSize;
        int remainder = len % chunkSize;
        int position = offset;

        // 逐块加密写入
        for (int i = 0; i < fullChunks; ++i) {
            int encryptedBytes = cipher.update(b, position, chunkSize, chunkBuffer, 0);
            // Writes the count that update reports, not the input length, so only bytes the cipher
            // produced reach the output.
            out.write(chunkBuffer, 0, encryptedBytes);
            position += chunkSize;
        }
        // 剩余字节加密写入
        if (remainder > 0) {
            int encryptedBytes = cipher.update(b, position, remainder, chunkBuffer, 0);
            out.write(chunkBuffer, 0, encryptedBytes);
        }
    }

    @Override
    public final void write(int b) throws IOException {
        // Each single byte costs a new array and its own update call.
        write(new byte[]{(byte) b}, 0, 1);
    }
}
