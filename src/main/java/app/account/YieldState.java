package app.account;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Iterator of a sequence made by a suspending block (IteratorSequence mode 0): the block runs up
 * to its next yieldAll, whose iterator is drained before the block resumes. States: 0 not ready,
 * 1 draining but not ready, 2 draining with an element ready, 4 done, 5 block running.
 */
public final class YieldState extends YieldStateMachine implements Iterator, Continuation {
    public int state;
    public Iterator nextIterator;
    public Continuation nextStep;

    @Override
    public boolean hasNext() {
        while (true) {
            switch (state) {
                case 0:
                    break;
                case 1:
                    if (nextIterator.hasNext()) {
                        state = 2;
                        return true;
                    }
                    nextIterator = null;
                    break;
                case 2:
                    return true;
                case 4:
                    return false;
                default:
                    throw new IllegalStateException("Unexpected state of the iterator: " + state);
            }
            state = 5;
            Continuation step = nextStep;
            nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        switch (state) {
            case 0:
            case 1:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return next();
            case 2:
                state = 1;
                return nextIterator.next();
            case 4:
                throw new NoSuchElementException();
            default:
                throw new IllegalStateException("Unexpected state of the iterator: " + state);
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        ResultKt.throwOnFailure(result);
        state = 4;
    }
}
