package app.account;

/**
 * A mapped sequence: the elements of source (a sequence, or another TransformSpec) each passed
 * through transform, read by TransformingIterator.
 */
public final class TransformSpec {
    public final Object source;
    public final Object transform;

    public TransformSpec(Object source, Object transform) {
        this.source = source;
        this.transform = transform;
    }
}
