/*
 * Empty interface extending FunctionMarker; adds no members.
 */
package app.function;

import app.core.FunctionMarker;

public interface Task extends FunctionMarker {
}
