// Stand-in for the payment SDK's constants (no registry serves that SDK): the wallet app's package
// name that app.dialog3.NetUtil asks the package manager about.
package constants;

public final class PayConstants {
    public static final String walletPackage = "com.eg.android.AlipayGphone";
}
