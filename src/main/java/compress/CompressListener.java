package compress;

import java.io.File;

/**
 * Progress of one image compression (index is the image's place in the batch, 0 for one image).
 */
public interface CompressListener {
    void onStart();

    void onSuccess(int index, File file);

    void onError(int index, Throwable error);
}
