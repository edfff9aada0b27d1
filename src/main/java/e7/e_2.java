package e7;

/**
 * Adds external, infix, inline and operator modifier queries to b_2, alongside m6.a_2.
 */
public interface e_2 extends b_2, m6.a_2 {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
