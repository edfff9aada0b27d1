package e7;

/**
 * Extends m with get and getDelegate for a target object, plus a getter accessor returning k.
 */
public interface l extends m, y6.l {
   Object get(Object target);

   Object getDelegate(Object target);

   k getGetter();
}
