/*
 * Checks that Base642 encodes the same way as java.util.Base64, that its decoder skips a line
 * break, and that it returns null for a length that is not a multiple of four.
 */
package app.encoding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

import org.junit.Test;

public class Base642Test {

    @Test
    public void encodesLikeTheStandardAndDecodesBack() {
        assertEquals("TWFu", Base642.encodeBase64("Man".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("TWE=", Base642.encodeBase64("Ma".getBytes(StandardCharsets.US_ASCII)));
        byte[] data = new byte[301];
        new Random(7).nextBytes(data);
        String text = Base642.encodeBase64(data);
        assertEquals(Base64.getEncoder().encodeToString(data), text);
        // A newline after the first 100 characters must be skipped by the decoder.
        assertArrayEquals(data, Base642.decodeBase64(text.substring(0, 100) + "\n" + text.substring(100)));
        // Three characters cannot form a full four-character group, so decoding yields null.
        assertNull(Base642.decodeBase64("TWF"));
    }
}
