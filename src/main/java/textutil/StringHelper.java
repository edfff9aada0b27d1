package textutil;

import android.widget.EditText;

/**
 * Text helpers of the contact screens: a numbered-list step and the text of an input field.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** Advances index by step, appends prefix and the new index to builder and returns the new index. */
    public static int appendAndAdvance(String prefix, int index, int step, StringBuilder builder) {
        index += step;
        builder.append(prefix).append(index);
        return index;
    }

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }
}
