package app.certs;

/**
 * Certificates accepted for the Play Store and Play services packages.
 */
public abstract class KnownCertificates {

    /**
     * Order matters: index 0 alone is accepted for non-system Play packages.
     */
    public static final CertificateHash[] KNOWN = {
            MenuDismissListener.primary,
            MenuDismissListener.secondary,
    };

}
