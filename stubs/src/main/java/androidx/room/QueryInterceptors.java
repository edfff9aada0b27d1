// Bridge to Room's QueryInterceptorDatabase, which is package-private in room-runtime 2.3.0: the two
// query-callback steps that dispatch/DispatchTask kinds 1 and 2 run, reached by reflection on the
// served class's own private steps (execSQL with arguments, and a query with its bound arguments).
package androidx.room;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class QueryInterceptors {
    public static void g(Object database, String sql, Object[] args) {
        call(database, "lambda$execSQL$11", sql, Arrays.asList(args));
    }

    public static void d(Object database, String sql, Object query) {
        call(database, "lambda$query$7", sql, query instanceof List ? (List<?>) query : Arrays.asList(query));
    }

    private static void call(Object database, String step, String sql, List<?> args) {
        try {
            Method method = QueryInterceptorDatabase.class.getDeclaredMethod(step, String.class, List.class);
            method.setAccessible(true);
            method.invoke(database, sql, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
