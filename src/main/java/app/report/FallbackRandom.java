package app.report;

import java.util.Random;

/**
 * The per-thread Random that RandomThreadLocal hands out for kinds other than 0.
 */
public final class FallbackRandom extends Random {
}
