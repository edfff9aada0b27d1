package y6;

/**
 * One-argument function type that e7.k and e7.l extend; no members are called on it.
 */
public interface l {
}
