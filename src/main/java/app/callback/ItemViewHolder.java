/*
 * Plain holder pairing a row view with its position index.
 */
package app.callback;

import android.view.View;

public final class ItemViewHolder {

    public View itemView;
    public int index;
}
