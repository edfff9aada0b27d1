/*
 * Five-argument callback mapping five independently typed inputs to one Output.
 */
package app.function;

import app.core.FunctionMarker;

public interface Callback5<Input1, Input2, Input3, Input4, Input5, Output> extends FunctionMarker {
    Output invoke(Input1 input1, Input2 input2, Input3 input3, Input4 input4, Input5 input5);
}
