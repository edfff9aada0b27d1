package e7;

/**
 * Adds const and lateinit flag queries to the b_2 callable contract.
 */
public interface m extends b_2 {
   boolean isConst();

   boolean isLateinit();
}
