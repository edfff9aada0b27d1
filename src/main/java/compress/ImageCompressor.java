package compress;

import android.content.Context;

import com.google.firebase.messaging.MultiRoleHolder;

/**
 * Entry of the image compressor: with(context) gives the builder (source load(uri), target folder
 * a, listener c, run launch()).
 */
public final class ImageCompressor {
    private ImageCompressor() {
    }

    public static MultiRoleHolder with(Context context) {
        return new MultiRoleHolder(context);
    }

    public static MultiRoleHolder newBuilder(Context context) {
        return with(context);
    }
}
