package e7;

/**
 * Empty subtype of a_2, used as the getReturnType result in b_2.
 */
public interface n extends a_2 {
}
