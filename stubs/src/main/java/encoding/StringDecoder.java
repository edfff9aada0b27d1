// Stand-in for the payment SDK's string decoder (no registry serves that SDK). The SDK uses it to
// hide names from a reader; this stand-in decodes nothing and hands the text back as bytes.
package encoding;

public final class StringDecoder {
    public static byte[] decode(String text) {
        return text.getBytes();
    }
}
