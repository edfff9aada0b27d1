// Stand-in for the play-services known signing certificates (renamed): placeholders, so no
// package counts as the Play Store or Play services here.
package app.certs;

public class MenuDismissListener {
    public static final CertificateHash primary = new RawCertificate(new byte[25]);
    public static final CertificateHash secondary = new RawCertificate(new byte[25]);
}
