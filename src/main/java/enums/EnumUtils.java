package enums;

/**
 * Helpers for enums kept as unboxed int values (1 for the first constant, 2 for the second...).
 */
public final class EnumUtils {
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
