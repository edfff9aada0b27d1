/*
 * Single-argument callback that turns one Input into an Output.
 */
package app.function;

import app.core.FunctionMarker;

public interface Callback1<Input, Output> extends FunctionMarker {
    Output invoke(Input input);
}
