package e7;

/**
 * Visibility that b_2.getVisibility returns; no caller reads a value of it.
 */
public enum o_2 {
}
