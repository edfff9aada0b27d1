/*
 * Contract with a required release and an optional reset that does nothing by default.
 */
package app.theme;

public interface Resettable {
    void release();

    default void reset() {
    }
}
