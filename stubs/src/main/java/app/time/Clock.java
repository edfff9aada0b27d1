// Stand-in for the component framework's lazy value interface (renamed package; the merged
// callback classes implement it with get()).
package app.time;

public interface Clock {
    Object get();
}
