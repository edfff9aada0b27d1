// Stand-in for the play-services messaging continuation that unwraps a routed answer (renamed
// package).
package app.gms;

public enum ExecutorHolder {
    INSTANCE
}
