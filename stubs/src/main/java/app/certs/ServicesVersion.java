// Stand-in for the play-services version constant (renamed).
package app.certs;

public class ServicesVersion {
    public static final int VERSION_CODE = 12451000;
}
