/*
 * StateListDrawable subtype that adds no members or behavior.
 */
package app.theme;

import android.graphics.drawable.StateListDrawable;

public final class SelectorDrawable extends StateListDrawable {
}
