/*
 * PDF417 high-level encoding helpers that append codewords (values below 900) to a caller's
 * StringBuilder. encodeText maps characters into the four text sub-modes with latch and shift
 * values 25 to 29 and packs value pairs into one codeword. encodeBinary turns six-byte groups into
 * five base-900 codewords, and encodeNumeric turns digit runs of up to 44 into base-900 codewords.
 * The static tables built at class load give encodeText its character-to-value lookups.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Pdf417HighLevelEncoder {
    public static final Charset LATIN_1_CHARSET = StandardCharsets.ISO_8859_1;
    /**
     * An entry's position is its mixed sub-mode value; zero entries mark values with no character
     * and are skipped when the index is built.
     */
    public static final byte[] TEXT_MIXED_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '&', '\r', '\t', ',', ':',
            '#', '-', '.', '$', '/', '+', '%', '*', '=', '^', 0, ' ', 0, 0, 0};
    public static final byte[] TEXT_PUNCT_CHARS = {';', '<', '>', '@', '[', '\\', ']', '_', '`', '~', '!', '\r', '\t', ',', ':',
            '\n', '-', '.', '$', '/', '"', '|', '*', '(', ')', '?', '{', '}', '\'', 0};
    /**
     * Reverse lookup from an ASCII code to its mixed value, -1 when absent; only 128 entries, so
     * characters at 128 or above cannot be looked up.
     */
    public static final byte[] TEXT_MIXED_INDEX = new byte[128];
    public static final byte[] TEXT_PUNCT_INDEX = new byte[128];

    static {
        Arrays.fill(TEXT_MIXED_INDEX, (byte) -1);
        int i = 0;
        for (int j = 0; j < TEXT_MIXED_CHARS.length; j++) {
            byte ch = TEXT_MIXED_CHARS[j];
            // Skips the zero placeholders; for example '&' sits at position 10, so
            // TEXT_MIXED_INDEX['&'] becomes 10.
            if (ch > 0) {
                TEXT_MIXED_INDEX[ch] = (byte) j;
            }
        }
        Arrays.fill(TEXT_PUNCT_INDEX, (byte) -1);
        while (true) {
            byte[] chars = TEXT_PUNCT_CHARS;
            if (i < chars.length) {
                byte ch = chars[i];
                if (ch > 0) {
                    // Same mapping for punctuation; for example ';' at position 0 gives
                    // TEXT_PUNCT_INDEX[';'] = 0.
                    TEXT_PUNCT_INDEX[ch] = (byte) i;
                }
                i++;
            } else {
                break;
            }
        }
    }

    /**
     * Sub-modes are 0 alpha, 1 lower, 2 mixed, 3 punctuation; the returned sub-mode lets the next
     * call resume where this one stopped. Needs count of at least 1, since the loop reads a
     * character before checking count.
     */
    public static int encodeText(CharSequence msg, int startpos, int count, StringBuilder sb, int submode) {
        StringBuilder tmp = new StringBuilder(count);
        int idx = 0;
        while (true) {
            // A continue skips idx++, so after a latch the same character is looked at again under
            // the new sub-mode.
            char ch = msg.charAt(startpos + idx);
            if (submode == 0) {
                // alpha
                if (isUpperAlphaOrSpace(ch)) {
                    if (ch == ' ') {
                        // Space is value 26 in both the alpha and lower sub-modes, so it never
                        // forces a mode change.
                        tmp.append((char) 26);
                    } else {
                        // 'A' to 'Z' become 0 to 25; for example 'C' gives 2.
                        tmp.append((char) (ch - 65));
                    }
                } else if (isLowerAlphaOrSpace(ch)) {
                    // 27 latches to lower. Starting in alpha, "aBc" gives 27,0 for 'a', 27,1 for
                    // 'B' and 2 for 'c'.
                    tmp.append((char) 27);
                    submode = 1;
                    continue;
                } else if (TEXT_MIXED_INDEX[ch] != -1) {
                    tmp.append((char) 28);
                    submode = 2;
                    continue;
                } else {
                    tmp.append((char) 29);
                    // 29 shifts to punctuation for this one character only; submode stays
                    // unchanged.
                    tmp.append((char) TEXT_PUNCT_INDEX[ch]);
                }
            } else if (submode == 1) {
                // lower
                if (isLowerAlphaOrSpace(ch)) {
                    if (ch == ' ') {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (ch - 97));
                    }
                } else if (isUpperAlphaOrSpace(ch)) {
                    // In lower, 27 then the letter shifts to alpha for a single uppercase
                    // character; submode stays 1.
                    tmp.append((char) 27);
                    tmp.append((char) (ch - 65));
                } else if (TEXT_MIXED_INDEX[ch] != -1) {
                    tmp.append((char) 28);
                    submode = 2;
                    continue;
                } else {
                    tmp.append((char) 29);
                    tmp.append((char) TEXT_PUNCT_INDEX[ch]);
                }
            } else if (submode == 2) {
                // mixed
                if (TEXT_MIXED_INDEX[ch] != -1) {
                    tmp.append((char) TEXT_MIXED_INDEX[ch]);
                } else if (isUpperAlphaOrSpace(ch)) {
                    // From mixed, 28 latches to alpha and 27 latches to lower, the reverse of the
                    // latches that led here.
                    tmp.append((char) 28);
                    submode = 0;
                    continue;
                } else if (isLowerAlphaOrSpace(ch)) {
                    tmp.append((char) 27);
                    submode = 1;
                    continue;
                } else {
                    int next = startpos + idx + 1;
                    // When the following character is also punctuation, 25 latches into
                    // punctuation mode instead of shifting for each character.
                    if (next < count && TEXT_PUNCT_INDEX[msg.charAt(next)] != -1) {
                        submode = 3;
                        tmp.append((char) 25);
                        continue;
                    }
                    tmp.append((char) 29);
                    tmp.append((char) TEXT_PUNCT_INDEX[ch]);
                }
            } else {
                // punctuation
                if (TEXT_PUNCT_INDEX[ch] != -1) {
                    tmp.append((char) TEXT_PUNCT_INDEX[ch]);
                } else {
                    // 29 here latches back to alpha, and the character is retried there.
                    tmp.append((char) 29);
                    submode = 0;
                    continue;
                }
            }
            idx++;
            if (idx >= count) {
                break;
            }
        }
        // Pack pairs of text values into single codewords
        int length = tmp.length();
        // h holds the first value of each pair; the second is folded in as h*30+value. The largest
        // result is 29*30+29 = 899, below 900.
        char h = 0;
        for (int i = 0; i < length; i++) {
            if (i % 2 != 0) {
                h = (char) ((h * 30) + tmp.charAt(i));
                sb.append(h);
            } else {
                h = tmp.charAt(i);
            }
        }
        if (length % 2 != 0) {
            // Odd-length output is padded with 29 as the second value. For "aBc" the values
            // 27,0,27,1,2 become 810, 811 and 2*30+29 = 89.
            sb.append((char) ((h * 30) + 29));
        }
        return submode;
    }

    public static boolean isLowerAlphaOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperAlphaOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }

    /**
     * The latch is 913 for a single byte when startMode is 0, 901 when count is not a multiple of
     * six, and 924 otherwise. A count of 0 appends only 924.
     */
    public static void encodeBinary(byte[] bytes, int count, int startMode, StringBuilder sb) {
        int latch;
        boolean hasFullGroups = true;
        if (count == 1 && startMode == 0) {
            latch = 913;
        } else if (count % 6 != 0) {
            latch = 901;
        } else {
            latch = 924;
        }
        sb.append((char) latch);
        if (count < 6) {
            hasFullGroups = false;
        }
        // The work array is only needed when at least one full group exists, and the group loop
        // below runs only in that case.
        char[] chars = hasFullGroups ? new char[5] : null;
        int offset = 0;
        // Every group of six bytes becomes five base-900 codewords
        while (count - offset >= 6) {
            long value = 0;
            for (int i = 0; i < 6; i++) {
                // Six bytes form a big-endian 48-bit value, and & 255 reads each byte as unsigned.
                // 2^48 is below 900^5, so five base-900 digits always suffice.
                value = (value << 8) + (bytes[offset + i] & 255);
            }
            for (int i = 0; i < 5; i++) {
                chars[i] = (char) (value % 900);
                value /= 900;
            }
            // The digits come out least significant first and are appended in reverse, most
            // significant first.
            for (int i = 4; i >= 0; i--) {
                sb.append(chars[i]);
            }
            offset += 6;
        }
        // The 0 to 5 bytes left after the last full group are appended one codeword each, as
        // values 0 to 255.
        for (int i = offset; i < count; i++) {
            sb.append((char) (bytes[i] & 255));
        }
    }

    /**
     * Every character in the range must be a decimal digit, or the BigInteger constructor throws
     * NumberFormatException.
     */
    public static void encodeNumeric(int start, int count, String msg, StringBuilder sb) {
        StringBuilder tmp = new StringBuilder((count / 3) + 1);
        BigInteger num900 = BigInteger.valueOf(900L);
        BigInteger num0 = BigInteger.valueOf(0L);
        int idx = 0;
        while (idx < count) {
            tmp.setLength(0);
            // Chunks are at most 44 digits; 47 digits, for example, are encoded as one chunk of 44
            // and one of 3.
            int len = Math.min(44, count - idx);
            // Digits of the chunk, prefixed with 1, converted to base 900
            BigInteger bigInteger = new BigInteger("1" + msg.substring(start + idx, start + idx + len));
            do {
                tmp.append((char) bigInteger.mod(num900).intValue());
                bigInteger = bigInteger.divide(num900);
            } while (!bigInteger.equals(num0));
            for (int i = tmp.length() - 1; i >= 0; i--) {
                sb.append(tmp.charAt(i));
            }
            idx += len;
        }
    }
}
