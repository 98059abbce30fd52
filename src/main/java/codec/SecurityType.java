/*
 * Static helpers for int-coded constants. _values delegates to EnumUtils with a count of eight,
 * and combineFlags merges three flag values. nameOf maps codes 1 to 8 to strings, and valueOf maps
 * the names AUTO, TEXT, BYTE and NUMERIC to codes 1 to 4. The names valueOf accepts are not among
 * those nameOf returns.
 */
package codec;

import util.EnumUtils;

public final class SecurityType {
    public static int[] _values() {
        return EnumUtils.values(8);
    }

    public static int combineFlags(int first, int second, int third) {
        // Bit 0x80 is always set; for example combineFlags(1, 2, 4) returns 0x87, which is 135.
        return first | second | third | 0 | 0x80;
    }

    /**
     * Only codes 1 and 5 have non-empty names. Codes 2 to 4 and 6 to 8 give an empty string, and
     * any other code gives the four-letter string "null", not a null reference.
     */
    public static String nameOf(int value) {
        if (value == 1) {
            return "OPEN";
        }
        if (value == 2) {
            return "";
        }
        if (value == 3) {
            return "";
        }
        if (value == 4) {
            return "";
        }
        if (value == 5) {
            return "WPA2_ENTERPRISE";
        }
        if (value == 6) {
            return "";
        }
        if (value == 7) {
            return "";
        }
        if (value == 8) {
            return "";
        }
        return "null";
    }

    /**
     * Matching is exact and case-sensitive. A null argument throws NullPointerException, and any
     * unmatched name throws IllegalArgumentException.
     */
    public static int valueOf(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("AUTO")) {
            return 1;
        }
        if (str.equals("TEXT")) {
            return 2;
        }
        if (str.equals("BYTE")) {
            return 3;
        }
        if (str.equals("NUMERIC")) {
            return 4;
        }
        throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction." + str);
    }
}
