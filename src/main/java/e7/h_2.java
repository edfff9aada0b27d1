package e7;

/**
 * Extends l and m with a getSetter accessor returning a g_2.
 */
public interface h_2 extends l, m {
   g_2 getSetter();
}
