// Stand-in for the payment SDK's server key holder (no registry serves that SDK). The SDK ships its
// own key; none is had here, so it starts empty and NetUtil stores the one a server sends.
package keys;

public final class ServerKey {
    public static String publicKey = "";
}
