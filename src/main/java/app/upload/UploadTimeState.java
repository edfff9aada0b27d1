package app.upload;

/**
 * The metrics window since the last upload: from the stored last-upload time to now.
 */
public final class UploadTimeState {
    public final long startMs;
    public final long endMs;

    public UploadTimeState(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
