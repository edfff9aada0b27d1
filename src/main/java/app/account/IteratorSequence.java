package app.account;

import java.util.Iterator;

import app.function.SuspendBlock;

import app.net.HttpClient2;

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
    public IteratorSequence(SuspendBlock block) {
        this.mode = 0;
        this.source = (s6.h_2) block;
    }

    @Override
    public final Iterator iterator() {
        // Mode 1 returns the one wrapped iterator, so a second pass sees only what the first left
        // unread.
        if (mode != 0) {
            return (Iterator) source;
        }
        s6.h_2 block = (s6.h_2) source;
        // Mode 0 builds a new YieldState on each call, so separate iterations never share a
        // position.
        YieldState iterator = new YieldState();
        iterator.nextStep = HttpClient2.createCoroutine(iterator, iterator, (SuspendBlock) block);
        return iterator;
    }
}
