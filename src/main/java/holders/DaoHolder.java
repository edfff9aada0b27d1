package holders;

/**
 * Holds a saver and its pending task for the image-saving result (app.gallery); the kind and flag
 * its caller passes are not used.
 */
public final class DaoHolder {
    public final Object saver;
    public final Object task;

    public DaoHolder(Object saver, Object task, int kind, boolean flag) {
        this.saver = saver;
        this.task = task;
    }
}
