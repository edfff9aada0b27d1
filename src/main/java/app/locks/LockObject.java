package app.locks;

/**
 * A plain monitor object shared through TaskExecutors.LOCK.
 */
public final class LockObject {
}
