package compress;

import android.content.Context;

import com.google.firebase.messaging.t_2;

/**
 * Entry of the image compressor: with(context) gives the builder (source e(uri), target folder a,
 * listener c, run d()).
 */
public final class ImageCompressor {
    private ImageCompressor() {
    }

    public static t_2 with(Context context) {
        return new t_2(context);
    }

    public static t_2 newBuilder(Context context) {
        return with(context);
    }
}
