package levels;

/**
 * The device's CO2 level, kept as an unboxed enum value: 1 is FULL, 2 is EMPTY.
 */
public final class Co2Levels {
    public static String nameOf(int value) {
        if (value == 1) {
            return "FULL";
        }
        if (value == 2) {
            return "EMPTY";
        }
        return "null";
    }
}
