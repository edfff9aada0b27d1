/*
 * Shared sequence with no elements: every call to iterator returns the same empty iterator, so
 * nothing is allocated per traversal.
 */
package app.account;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

/**
 * 空序列，迭代器始终为 {@link EmptyIterator#INSTANCE}。
 */
public final class EmptySequence implements Sequence {

    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
