// Stand-in for the Base64 codec bundled under a renamed package: decodes standard Base64 text.
package encoding;

import android.util.Base64;

public class Base64Codec {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
