// Stand-in for an animated drawable of an icon library (renamed package), used as a type by
// app.core2.DispatchTask kind 13.
package anim;

public abstract class AnimatedDrawable extends android.graphics.drawable.Drawable {
}
