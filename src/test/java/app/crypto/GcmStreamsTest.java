/*
 * Checks the GCM stream pair end to end. EncryptingOutputStream seals 700 random bytes through a
 * test cipher, and DecryptingInputStream must read the same bytes back. After one bit of the
 * trailing tag is flipped, the read must fail with an IOException. JceCipher replaces the native
 * cipher with AES-CTR for the bytes and an HMAC-SHA256 over the ciphertext as the tag. Encrypt and
 * decrypt instances share a fixed key and IV, so their keystreams and MACs line up.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.cipher.NativeGCMCipherException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The GCM streams' framing (256-byte chunks, 16-byte tag written last, tail held back and checked). */
public class GcmStreamsTest {

    @Test
    public void sealedStreamReadsBackAndTamperedTagFails() throws Exception {
        byte[] plain = new byte[700];
        new Random(1).nextBytes(plain);
        // Capacity 716 is the 700 ciphertext bytes (CTR keeps the length) plus the 16-byte tag.
        ExactByteArrayOutputStream sink = new ExactByteArrayOutputStream(plain.length + 16);
        EncryptingOutputStream out = new EncryptingOutputStream(sink, new JceCipher(Cipher.ENCRYPT_MODE));
        out.write(plain);
        out.close();
        byte[] sealed = sink.getBuffer();
        // The leading 700 sealed bytes must differ from the plaintext, which shows the stream
        // really ran the cipher.
        assertFalse(Arrays.equals(plain, Arrays.copyOf(sealed, plain.length)));

        assertArrayEquals(plain, readAll(sealed));
        // The last byte belongs to the tag, so the MAC check in decryptFinal fails, and the stream
        // must report that failure as an IOException.
        sealed[sealed.length - 1] ^= 1;
        assertThrows(IOException.class, () -> readAll(sealed));
    }

    private static byte[] readAll(byte[] sealed) throws Exception {
        DecryptingInputStream in = new DecryptingInputStream(new ByteArrayInputStream(sealed),
                new JceCipher(Cipher.DECRYPT_MODE));
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // A 100-byte buffer is smaller than the 256-byte chunks, so reads cross chunk boundaries
        // and reach the held-back tail.
        byte[] buf = new byte[100];
        for (int n; (n = in.read(buf)) != -1; ) {
            got.write(buf, 0, n);
        }
        in.close();
        return got.toByteArray();
    }

    /** The native cipher's library cannot load on the JVM host: AES-CTR plus an HMAC tag in its place. */
    private static final class JceCipher extends NativeGCMCipher {
        private final int mode;
        private final Cipher ctr = Cipher.getInstance("AES/CTR/NoPadding");
        private final Mac mac = Mac.getInstance("HmacSHA256");

        JceCipher(int mode) throws GeneralSecurityException {
            super(null);
            this.mode = mode;
            // The same fixed key and IV in both modes give matching keystreams and MAC keys for
            // the sealing and reading instances.
            SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
            ctr.init(mode, key, new IvParameterSpec(new byte[16]));
            mac.init(key);
        }

        @Override
        public int update(byte[] in, int off, int len, byte[] out, int outOff) throws NativeGCMCipherException {
            try {
                // When decrypting, the input is the ciphertext, so it is MACed before being turned
                // back into plaintext.
                if (mode == Cipher.DECRYPT_MODE) {
                    mac.update(in, off, len);
                    return ctr.update(in, off, len, out, outOff);
                }
                // When encrypting, the output is the ciphertext; MACing n output bytes keeps both
                // directions tagging the same bytes.
                int n = ctr.update(in, off, len, out, outOff);
                mac.update(out, outOff, n);
                return n;
            } catch (GeneralSecurityException e) {
                throw new NativeGCMCipherException(e.toString());
            }
        }

        @Override
        public void encryptFinal(byte[] tag, int len) {
            // HMAC-SHA256 yields 32 bytes, and only the first len of them are copied into the tag.
            System.arraycopy(mac.doFinal(), 0, tag, 0, len);
        }

        @Override
        public void decryptFinal(byte[] tag, int len) throws NativeGCMCipherException {
            // Only the first len bytes of the MAC and the tag are compared, using
            // MessageDigest.isEqual.
            if (!MessageDigest.isEqual(Arrays.copyOf(mac.doFinal(), len), Arrays.copyOf(tag, len))) {
                throw new NativeGCMCipherException("tag mismatch");
            }
        }

        @Override
        public void destroy() {
        }

        @Override
        public int getCipherBlockSize() {
            // 16 matches the AES block size the CTR cipher works in.
            return 16;
        }
    }
}
