package app.core;

/**
 * 整数序号工具，SEQUENCE 为 1 到 15；序号 0 视为非法。
 */
public abstract class IntUtils {

    public static final int[] SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    // 相等检查，expected 为 0 时抛出 NullPointerException
    public static boolean isEqual(int expected, int actual) {
        if (expected == 0) {
            throw null;
        }
        return expected == actual;
    }

    // 把从 1 开始的序号转为从 0 开始的下标，index 为 0 时抛出 NullPointerException
    public static int decrement(int index) {
        if (index == 0) {
            throw null;
        }
        return index - 1;
    }

    /**
     * count must be 0 to 15: a negative count throws NegativeArraySizeException, and above 15
     * arraycopy throws IndexOutOfBoundsException.
     */
    public static int[] copyPrefix(int count) {
        // 复制 SEQUENCE 的前 count 个元素
        int[] copy = new int[count];
        System.arraycopy(SEQUENCE, 0, copy, 0, count);
        return copy;
    }

}
