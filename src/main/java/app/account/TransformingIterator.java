/*
 * Lazily maps a sequence. hasNext and next delegate to a SequenceIterator built over the spec's
 * source, and next applies the spec's transform to each element only as it is pulled.
 */
package app.account;

import java.util.Iterator;

import app.iteration.SequenceIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * 映射序列的迭代器：遍历源序列，并对每个元素应用转换函数。
 */
public final class TransformingIterator implements Iterator, KMappedMarker {

    public final TransformSpec transform;

    public final Iterator source;

    public TransformingIterator(TransformSpec transform) {
        this.transform = transform;
        // The spec's source is cast to TransformSpec, so construction throws ClassCastException
        // when the source is of any other type.
        TransformSpec source = (TransformSpec) transform.source;
        this.source = new SequenceIterator(source);
    }

    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public final Object next() {
        return ((Function1) transform.transform).invoke(source.next());
    }

    @Override
    public final void remove() {
        // 只读迭代器，不支持删除
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
