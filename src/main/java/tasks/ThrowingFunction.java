/*
 * Computes a value from a finished BaseTask and may throw IOException.
 */
package tasks;

import java.io.IOException;

public interface ThrowingFunction {

    public Object apply2(BaseTask task) throws IOException;
}
