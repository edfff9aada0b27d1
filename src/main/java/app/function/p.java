package app.function;

/**
 * Function type that e7.g_2 combines with f_2; no members are called on it.
 */
public interface p {
}
