package compress;

import android.content.Context;

import com.google.firebase.messaging.t_2;

/**
 * The image compressor's builder, as the channel editor names it.
 */
public final class CompressBuilder {
    private CompressBuilder() {
    }

    public static t_2 with(Context context) {
        return ImageCompressor.with(context);
    }
}
