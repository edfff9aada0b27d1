// Stand-in opening RecyclerView's package-private exceptionLabel() (the adapter, layout and
// context text RecyclerView puts in its error messages) to util.StringOps.
package androidx.recyclerview.widget;

public final class RecyclerViewLabels {
    public static String exceptionLabel(RecyclerView view) {
        return view.exceptionLabel();
    }
}
