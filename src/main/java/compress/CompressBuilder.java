package compress;

import android.content.Context;

import com.google.firebase.messaging.MultiRoleHolder;

/**
 * The image compressor's builder, as the channel editor names it.
 */
public final class CompressBuilder {
    private CompressBuilder() {
    }

    public static MultiRoleHolder with(Context context) {
        return ImageCompressor.with(context);
    }
}
