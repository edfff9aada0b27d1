package app.logging;

/**
 * The shared logging option SharedRegistry keeps as its default.
 */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();
}
