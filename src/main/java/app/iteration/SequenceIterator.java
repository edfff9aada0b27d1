package app.iteration;

import java.util.Iterator;

import app.account.TransformSpec;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Iterator over the elements of a TransformSpec: its source sequence, each element passed through
 * its transform when read.
 */
public final class SequenceIterator implements Iterator {
    private final Iterator source;
    private final Function1 transform;

    public SequenceIterator(TransformSpec spec) {
        this.source = ((Sequence) spec.source).iterator();
        this.transform = (Function1) spec.transform;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return transform.invoke(source.next());
    }
}
