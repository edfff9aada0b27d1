/*
 * Supplies a server entry's delay as the sort key, so the fastest server compares as the smallest.
 */
package app.solrinex;

import com.chen.apilibrary.bean.ServerUrlBean;

import java.util.function.ToLongFunction;

public final class ServerDelayExtractor implements ToLongFunction<Object> {
    public ServerDelayExtractor() {}

    @Override
    public final long applyAsLong(Object item) {
        return ((ServerUrlBean) item).getDelay();
    }
}
