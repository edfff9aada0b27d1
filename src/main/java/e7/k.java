package e7;

/**
 * Combines j_2 and y6.l without declaring any further members.
 */
public interface k extends j_2, y6.l {
}
