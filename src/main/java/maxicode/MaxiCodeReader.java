/*
 * Reads a MaxiCode symbol from an image that contains nothing but the barcode. It finds the
 * bounding box of the set pixels and samples a grid of 33 rows by 30 columns inside it, with odd
 * rows shifted half a module. The sampled modules are packed into 144 six-bit codewords, which go
 * through the rsDecoder calls. The result text is then built from the datawords according to the
 * mode held in the low four bits of codeword 0.
 */
package maxicode;

import d4.e_2;

import f.n_2;

import app.tasks.BinaryBitmap;

import ib.BarcodeFormat;
import ib.ChecksumException;
import ib.DecodeHintType;
import ib.FormatException;
import ib.NotFoundException;
import ib.Reader;
import ib.Result;
import ib.ResultMetadataType;
import ib.ResultPoint;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import app.image.BitMatrix;

public final class MaxiCodeReader implements Reader {

    /**
     * A shared empty array, so every Result carries no points.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    private static final int MATRIX_WIDTH = 30;
    private static final int MATRIX_HEIGHT = 33;

    public final n_2 rsDecoder = new n_2(12);

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws ChecksumException, FormatException, NotFoundException {

        // Only pure-barcode input is handled: without the PURE_BARCODE hint, including when the
        // map is null, decoding fails before the image is read.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix blackMatrix = image.getBlackMatrix();

        // Find the bounding box of all set pixels
        int minX = blackMatrix.width;
        int minY = blackMatrix.height;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < blackMatrix.height; y++) {
            // Each matrix row is rowSize ints of 32 pixels each, and bit b of word x32 is pixel x
            // = x32 * 32 + b.
            for (int x32 = 0; x32 < blackMatrix.rowSize; x32++) {
                int theBits = blackMatrix.bits[y * blackMatrix.rowSize + x32];
                if (theBits != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    // The outer check skips words that cannot lower minX. Shifting left by 31 -
                    // bit drops every bit above position bit, so the loop stops at the lowest set
                    // bit; for theBits 0b1000 it stops at 3.
                    if (x32 * 32 < minX) {
                        int bit = 0;
                        while ((theBits << (31 - bit)) == 0) {
                            bit++;
                        }
                        if (x32 * 32 + bit < minX) {
                            minX = x32 * 32 + bit;
                        }
                    }
                    // This walks down from bit 31 to the highest set bit, again 3 for 0b1000,
                    // which gives x32 * 32 + 3.
                    if (x32 * 32 + 31 > maxX) {
                        int bit = 31;
                        while ((theBits >>> bit) == 0) {
                            bit--;
                        }
                        if (x32 * 32 + bit > maxX) {
                            maxX = x32 * 32 + bit;
                        }
                    }
                }
            }
        }
        int[] enclosingRectangle;
        // If no pixel is set, maxX stays -1, below minX, so there is no rectangle and
        // NotFoundException follows.
        if (maxX >= minX && maxY >= minY) {
            enclosingRectangle = new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
        } else {
            enclosingRectangle = null;
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // Now just read off the bits; each row fits into one int
        int[] bits = new int[MATRIX_HEIGHT];
        for (int y = 0; y < MATRIX_HEIGHT; y++) {
            // This samples the middle of each of the 33 rows; with height 66, row 0 reads iy = top
            // + 33 / 33 = top + 1.
            int iy = top + (y * height + height / 2) / MATRIX_HEIGHT;
            for (int x = 0; x < MATRIX_WIDTH; x++) {
                // Odd rows move half a module to the right; with width 60, column 0 reads left + 1
                // on row 0 and left + 2 on row 1.
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH;
                if (blackMatrix.get(ix, iy)) {
                    // x stays below 32, so x / 32 is 0, and row y keeps module x in bit x of
                    // bits[y].
                    bits[y + x / 32] |= 1 << (x & 0x1f);
                }
            }
        }

        // Collect the codewords; the table maps each module to its codeword bit (negative: unused)
        byte[] codewords = new byte[144];
        for (int y = 0; y < MATRIX_HEIGHT; y++) {
            int[] bitNumbers = e_2.d0[y];
            for (int x = 0; x < MATRIX_WIDTH; x++) {
                int bit = bitNumbers[x];
                if (bit >= 0 && ((bits[y + x / 32] >>> (x & 0x1f)) & 1) != 0) {
                    // Bit index n sets bit 5 - n % 6 of codeword n / 6, most significant bit
                    // first; index 7 sets the value 16 in codeword 1.
                    codewords[bit / 6] |= (byte) (1 << (5 - bit % 6));
                }
            }
        }

        rsDecoder.s(codewords, 0, 10, 10, 0); // ECC-10
        byte[] datawords;

        // The mode picks the block lengths below; any value other than 2 to 5 is a
        // FormatException.
        int correctNo = codewords[0] & 0x0f;
        switch (correctNo) {
            case 2:
            case 3:
            case 4:
                rsDecoder.s(codewords, 20, 84, 40, 1); // ECC-40
                rsDecoder.s(codewords, 20, 84, 40, 2);
                datawords = new byte[94];
                break;
            case 5:
                rsDecoder.s(codewords, 20, 68, 56, 1); // ECC-56
                rsDecoder.s(codewords, 20, 68, 56, 2);
                datawords = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }

        // datawords keeps codewords 0–9, skips 10–19 and then copies from 20: 84 more for modes 2
        // to 4 (94 in all), or 68 more for mode 5 (78 in all).
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

        StringBuilder resultSB = new StringBuilder(144);

        switch (correctNo) {
            case 2:
            case 3:
                String postCode;
                // Mode 2 reads the postcode as a number; mode 3 reads it as six characters looked
                // up in charsets[0].
                if (correctNo == 2) {
                    byte[] postCodeA = new byte[] {
                        33,  34,  35,  36,  25,  26,  27,  28,  29,  30,
                        19,  20,  21,  22,  23,  24,  13,  14,  15,  16,
                        17,  18,   7,   8,   9,  10,  11,  12,   1,   2
                    };
                    int postCodeNumber = d6.a_2.j(datawords, postCodeA);
                    // The 6-bit field gives the number of zero-padded digits. A value above 10
                    // is rejected as a format error.
                    int postCodeLength = d6.a_2.j(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                    if (postCodeLength > 10) {
                        throw FormatException.getFormatInstance();
                    }
                    // The pattern is that many zeros, so the number is left-padded to that width;
                    // length 5 and 1234 give 01234.
                    DecimalFormat df = new DecimalFormat("0000000000".substring(0, postCodeLength));
                    postCode = df.format(postCodeNumber);
                } else {
                    char[] postCodeEncode = new char[6];
                    String[] charsets = d6.a_2.z;
                    postCodeEncode[0] = charsets[0].charAt(d6.a_2.j(datawords, new byte[]{39, 40, 41, 42, 31, 32}));
                    postCodeEncode[1] = charsets[0].charAt(d6.a_2.j(datawords, new byte[]{33, 34, 35, 36, 25, 26}));
                    postCodeEncode[2] = charsets[0].charAt(d6.a_2.j(datawords, new byte[]{27, 28, 29, 30, 19, 20}));
                    postCodeEncode[3] = charsets[0].charAt(d6.a_2.j(datawords, new byte[]{21, 22, 23, 24, 13, 14}));
                    postCodeEncode[4] = charsets[0].charAt(d6.a_2.j(datawords, new byte[]{15, 16, 17, 18, 7, 8}));
                    postCodeEncode[5] = charsets[0].charAt(d6.a_2.j(datawords, new byte[]{9, 10, 11, 12, 1, 2}));
                    postCode = String.valueOf(postCodeEncode);
                }
                // Country and service are padded to three digits, so 7 prints as 007.
                NumberFormat df = new DecimalFormat("000");
                String country = df.format(d6.a_2.j(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                String service = df.format(d6.a_2.j(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                resultSB.insert(0, d6.a_2.k(datawords, 10, 84));
                if (resultSB.toString().startsWith("[)>\u001E01\u001D")) {
                    resultSB.insert(9, postCode + '\u001D' + country + '\u001D' + service + '\u001D');
                } else {
                    resultSB.insert(0, postCode + '\u001D' + country + '\u001D' + service + '\u001D');
                }
                break;
            case 4:
                // Modes 4 and 5 take their text from dataword 1 onward, with no separate fields.
                resultSB.append(d6.a_2.k(datawords, 1, 93));
                break;
            case 5:
                resultSB.append(d6.a_2.k(datawords, 1, 77));
                break;
        }
        String result = resultSB.toString();
        // The mode number is what gets reported as the error-correction level.
        String ecLevel = String.valueOf(correctNo);

        Result barcodeResult = new Result(result, datawords, NO_POINTS, BarcodeFormat.MAXICODE);
        if (ecLevel != null) {
            barcodeResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return barcodeResult;
    }

    /**
     * decode writes no field of this class, so there is nothing to clear.
     */
    @Override
    public final void reset() {
        // do nothing
    }
}
