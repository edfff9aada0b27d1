/*
 * Keeps only server entries whose measured delay is above zero, dropping those with a zero or
 * negative delay.
 */
package app.solrinex;

import com.chen.apilibrary.bean.ServerUrlBean;

import java.util.function.Predicate;

public final class ReachableServerFilter implements Predicate<Object> {
    @Override
    public final boolean test(Object item) {
        return ((ServerUrlBean) item).getDelay() > 0L;
    }
}
