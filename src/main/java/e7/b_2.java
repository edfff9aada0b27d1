/*
 * Declares a callable contract: invoking with positional or named arguments, plus queries for
 * parameters, return type, visibility and modifiers.
 */
package e7;

import java.util.List;
import java.util.Map;

public interface b_2 extends a_2 {
   Object call(Object... args);

   Object callBy(Map args);

   List getParameters();

   n getReturnType();

   List getTypeParameters();

   o_2 getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   boolean isSuspend();
}
