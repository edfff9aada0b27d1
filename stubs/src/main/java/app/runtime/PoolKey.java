// Stand-in for the image library's array-pool key (renamed package): size and array class, with
// the pool it returns to.
package app.runtime;

public class PoolKey {
    public final Object pool;
    public int size;
    public Class<?> arrayClass;

    public PoolKey(Object pool) {
        this.pool = pool;
    }
}
