/*
 * Base for the generator state machine. yieldAll lets a generator emit every element of another
 * sequence by handing that sequence's iterator to the YieldState that this object is.
 */
package app.account;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.sequences.Sequence;

/**
 * 序列生成状态机的基类，提供 {@link #yieldAll} 的实现。
 */
public abstract class YieldStateMachine {

    /**
     * 把 {@code sequence} 的迭代器交给当前状态机逐个产出并挂起；序列为空时直接返回。
     */
    public final Object yieldAll(Sequence sequence, Continuation continuation) {
        Iterator iterator = sequence.iterator();
        // Only works when this object is a YieldState; the cast fails for any other subclass.
        YieldState builder = (YieldState) this;
        boolean hasNext = iterator.hasNext();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        Object result;
        // An empty sequence returns Unit at once without suspending, so the generator simply
        // continues.
        if (!hasNext) {
            result = unit;
        } else {
            builder.nextIterator = iterator;
            builder.state = 2;
            builder.nextStep = continuation;
            // Returning COROUTINE_SUSPENDED pauses the calling coroutine; it is resumed later
            // through the continuation stored in nextStep.
            result = suspended;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
