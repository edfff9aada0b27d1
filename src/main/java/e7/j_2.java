package e7;

/**
 * Property getter that k extends; no members are called on it.
 */
public interface j_2 {
}
