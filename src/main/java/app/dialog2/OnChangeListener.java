/*
 * No-argument change callback, held by ServerUrlEditDialog as its listener field.
 */
package app.dialog2;

public interface OnChangeListener {
    void onChange();
}
