/*
 * One-method callback through which a caller reports a selected value as an Integer.
 */
package app.login.ui;

public interface IntegerCallback {
    void onValueSelected(Integer value);
}
