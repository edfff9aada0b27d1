package app.security;

import java.security.SecureRandom;

/**
 * Random bytes from SecureRandom (IVs and salts).
 */
public class RandomBytes {
    public static byte[] generate(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
