/*
 * Turns either an existing iterator or a suspending generator block into a Sequence, with mode
 * choosing the branch in iterator(). In generator mode each traversal builds a fresh YieldState
 * that serves as both the coroutine receiver and its completion.
 */
package app.account;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/**
 * 序列：mode 为 1 时包装已有的迭代器，mode 为 0 时由挂起代码块惰性生成元素。
 */
public final class IteratorSequence implements Sequence {
    public final int mode;
    public final Object source;

    /**
     * 包装已有的迭代器，每次调用 {@link #iterator()} 都返回同一个迭代器。
     */
    public IteratorSequence(Iterator source) {
        this.mode = 1;
        this.source = source;
    }

    /**
     * 由挂起代码块生成元素，每次调用 {@link #iterator()} 都创建新的 {@link YieldState}。
     */
    public IteratorSequence(Function2 block) {
        this.mode = 0;
        // The cast means a block that is not also a Continuation fails here with
        // ClassCastException.
        this.source = (Continuation) block;
    }

    @Override
    public final Iterator iterator() {
        if (mode != 0) {
            // The same iterator is returned each time, so a second traversal continues where the
            // first stopped.
            return (Iterator) source;
        }
        Continuation block = (Continuation) source;
        YieldState iterator = new YieldState();
        iterator.nextStep = IntrinsicsKt.createCoroutineUnintercepted((Function2) block, iterator, iterator);
        return iterator;
    }
}
