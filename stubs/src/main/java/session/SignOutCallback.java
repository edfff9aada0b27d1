// Stand-in for the play-services sign-out callback (renamed package): the client holder it is for.
package session;

public class SignOutCallback {
    public Object target;
}
