/*
 * Certificate holding the full signature bytes: only the first 25 bytes, zero-padded when shorter,
 * feed the hash, while equals compares the whole array.
 */
package app.certs;

import java.util.Arrays;

public final class RawCertificate extends CertificateHash {

    public final byte[] certBytes;

    public RawCertificate(final byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.certBytes = bytes;
    }

    @Override
    public final byte[] getCertBytes() {
        return this.certBytes;
    }

}
