package util;

/**
 * Helpers for enums kept as unboxed int values (1 for the first constant, 2 for the second...).
 */
public final class EnumUtils {
    /**
     * The unboxed values of an enum with count constants: 1, 2, ..., count, in declaration order.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * Hash code of an unboxed enum value; the value itself, so equal constants hash alike.
     */
    public static int hashCodeOf(int value) {
        return value;
    }
}
