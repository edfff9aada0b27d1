// Stand-in for the payment SDK's key decoder (no registry serves that SDK): turns the Base64 text of
// an X.509 public key into its bytes, the format KeyFactory reads.
package crypto;

import android.util.Base64;

public final class KeyDecoder {
    public static byte[] decode(String key) {
        return Base64.decode(key, Base64.DEFAULT);
    }
}
