package e7;

/**
 * Root of the e7 callable and type interfaces (b_2, n); it declares no members of its own.
 */
public interface a_2 {
}
