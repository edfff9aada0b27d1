package app.function;

import android.content.Context;

/**
 * A channel message's picture to open: where from and its address.
 */
public final class OfficialAccountData {
    public final Context context;
    public final String imageUrl;

    public OfficialAccountData(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
    }
}
