package e7;

/**
 * Property accessor that g_2 (the setter) extends; no members are called on it.
 */
public interface f_2 {
}
