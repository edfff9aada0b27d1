/*
 * Static helpers that build strings with StringBuilder or the + operator, compute a few integer
 * and float formulas and a protobuf varint size, wrap one string in a list, and close a resource
 * while letting checked exceptions escape unchecked. The methods that take a builder append to the
 * caller's builder, so the text stays there after they return. The newBuilder methods hand back an
 * open builder for further appends.
 */
package util;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewLabels;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * String-building, arithmetic and resource-closing helpers.
 */
public abstract class StringOps {

    /**
     * new StringBuilder(first) throws NullPointerException when first is null, unlike concatPlain,
     * which turns null into the text "null".
     */
    public static String concat2(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /** Size of {@code value} encoded as an unsigned 32-bit varint, plus three further amounts. */
    public static int computeSizeSum(int value, int first, int second, int third) {
        // For value 300 the varint takes 2 bytes, so with amounts 1, 2 and 3 the result is 8; any
        // negative value counts as 5 bytes.
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    /** (value - offset) * scale + base. */
    public static float lerpFloat(float value, float offset, float scale, float base) {
        // Example: value 5, offset 1, scale 2, base 3 gives (5 - 1) * 2 + 3 = 11.
        return (value - offset) * scale + base;
    }

    /** first + second - third - fourth. */
    public static int subtractInts(int first, int second, int third, int fourth) {
        // Evaluated left to right in int arithmetic, so overflow wraps; for example 3, 4, 2, 1
        // gives 4.
        return first + second - third - fourth;
    }

    /** text.substring(start, text.length() - trimEnd). */
    public static String substringTrimEnd(int trimEnd, int start, String text) {
        // Example: trimEnd 4, start 0 and "hello.txt" give "hello"; if trimEnd exceeds the length
        // minus start, the substring call throws.
        return text.substring(start, text.length() - trimEnd);
    }

    /** prefix + first + separator + second. */
    public static String formatIntPair(
            int first, int second, String prefix, String separator) {
        // Example: 3, 4, "size=" and "x" give "size=3x4".
        return new StringBuilder(prefix)
                .append(first)
                .append(separator)
                .append(second)
                .toString();
    }

    /** value + suffix. */
    public static String prefixInt(int value, String suffix) {
        // Example: 3 and "px" give "3px".
        return new StringBuilder("").append(value).append(suffix).toString();
    }

    /** prefix + value + suffix. */
    public static String formatIntStrings(int value, String prefix, String suffix) {
        // Example: 2, "(" and ")" give "(2)".
        return new StringBuilder(prefix)
                .append(value)
                .append(suffix)
                .toString();
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        // Appends the recycler view's exception label to the caller's builder, then returns the
        // builder's whole content, including anything it held before.
        builder.append(RecyclerViewLabels.exceptionLabel(view));
        return builder.toString();
    }

    public static String appendObject(Object value, String prefix) {
        // A null value is appended as the text "null".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String joinIntStrings(
            String prefix, int value, String middle, String suffix) {
        return new StringBuilder(prefix)
                .append(value)
                .append(middle)
                .append(suffix)
                .toString();
    }

    public static String appendFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatPlain(String first, String second) {
        // With +, a null argument becomes the text "null" instead of throwing.
        return first + second;
    }

    public static String concatPlain3(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        // Mutates the caller's builder; the returned string is its full content, not just the
        // appended part.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringPair(
            StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendStringTriple(
            StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder newBuilderIntStrings(
            int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderMixed(
            int first, String prefix, String middle, int second, String suffix) {
        return new StringBuilder(prefix)
                .append(first)
                .append(middle)
                .append(second)
                .append(suffix);
    }

    public static StringBuilder newBuilderString(String text) {
        // Starting from an empty builder means a null text is appended as "null" rather than
        // throwing, unlike newBuilderTriple, whose first argument goes to the constructor.
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderTriple(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder newBuilderQuad(
            String first, String second, String third, String fourth, String fifth) {
        // All five strings are appended in argument order.
        return new StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth);
    }

    /** Returns a new mutable list holding only {@code item}. */
    public static ArrayList singletonList(String item) {
        ArrayList list = new ArrayList<>();
        list.add(item);
        return list;
    }

    /**
     * Closes, shuts down or releases {@code resource} depending on its type; checked exceptions
     * are rethrown unchecked.
     */
    public static void closeQuietly(AutoCloseable resource) {
        try {
            // Since the parameter is AutoCloseable, any non-null resource takes this branch and is
            // closed; a null resource matches no type check and reaches the
            // IllegalArgumentException below.
            if (resource instanceof AutoCloseable) {
                resource.close();
                return;
            }
            if (resource instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) resource;
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean terminated = executorService.isTerminated();
                    if (!terminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
            } else {
                if (!(resource instanceof MediaDrm)) {
                    throw new IllegalArgumentException();
                }
                ((MediaDrm) resource).release();
            }
        } catch (Throwable thrown) {
            // Whatever is thrown inside the try, checked or not, is rethrown as-is rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static void appendFourStrings(
            StringBuilder builder, String first, String second, String third, String fourth) {
        // Returns nothing; the result lives only in the caller's builder.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /** (value - offset) * scale + base. */
    public static int lerpInt(int value, int offset, int scale, int base) {
        // Integer form of lerpFloat; the multiply can overflow and wrap. Example: 5, 1, 2, 3 gives
        // 11.
        return (value - offset) * scale + base;
    }

    /**
     * The cast to T is erased, so the original throwable leaves unwrapped even when it is checked;
     * the RuntimeException return type only lets callers write throw sneakyThrow(t) so the
     * compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
