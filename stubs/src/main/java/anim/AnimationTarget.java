// Stand-in for an icon library's animation holder (renamed package): the animator that
// app.core2.DispatchTask kind 13 reads.
package anim;

public class AnimationTarget {
    public com.google.firebase.messaging.n animator = new com.google.firebase.messaging.n();
}
