/*
 * Converts the luminance of an h_2 source into black and white, either as a whole matrix (d) or as
 * one row (e). Images at least 40 pixels in both directions get a local threshold: each 8x8
 * block's threshold is the mean of the black points of the 5x5 blocks around it. Smaller images
 * and single rows get one threshold from a 32-bucket histogram, found by estimateBlackPoint. The
 * luminanceBuffer and bucketCounts arrays are scratch space shared by d and e, and both methods
 * overwrite them, so calls on one instance must not overlap. The full matrix is built once and
 * then cached.
 */
package app.image;

import ib.h_2;
import ib.j_2;

import app.image.a_2;
import app.image.b_2;

import u0.c_2;

public final class BitmapBinarizer extends c_2 {
    /**
     * Zero-length start value for luminanceBuffer, so the first call that needs a buffer allocates
     * one of the right width.
     */
    public static final byte[] EMPTY_BUFFER = new byte[0];
    /**
     * Grows to the widest row requested so far and never shrinks. Source row reads reuse it.
     */
    public byte[] luminanceBuffer;
    /**
     * Thirty-two histogram buckets, each covering eight luminance levels (value >> 3). Both d and
     * e zero the buckets before they fill them.
     */
    public final int[] bucketCounts;
    /**
     * Set by the first call to d. Later calls return this same object without reading the source
     * again.
     */
    public b_2 cachedMatrix;

    public BitmapBinarizer(h_2 source) {
        super(3, source);
        this.luminanceBuffer = EMPTY_BUFFER;
        this.bucketCounts = new int[32];
    }

    // Picks the deepest valley between the two highest histogram peaks and returns it as a luminance value.
    public static int estimateBlackPoint(int[] buckets) {
        // The catch passes any Throwable on unchanged through rethrow, so j_2.w reaches the caller
        // as it is.
        try {
            int numBuckets = buckets.length;
            int x = 0;
            int maxBucketCount = 0;
            // maxBucketCount and maxCount end up holding the same maximum. Only maxBucketCount
            // also records where the first peak is.
            int maxCount = 0;
            int firstPeak = 0;
            for (int index = 0; index < numBuckets; index++) {
                int count = buckets[index];
                if (count > maxBucketCount) {
                    firstPeak = index;
                    maxBucketCount = count;
                }
                if (count > maxCount) {
                    maxCount = count;
                }
            }
            int secondPeak = 0;
            int secondPeakScore = 0;
            // The second peak is scored by count times the squared distance from the first peak,
            // which favours a tall bucket far away. With the first peak at bucket 5, bucket 20
            // with count 10 scores 10*225=2250 and beats bucket 7 with count 100, which scores
            // 100*4=400.
            for (; x < numBuckets; x++) {
                int distanceToFirst = x - firstPeak;
                int score = buckets[x] * distanceToFirst * distanceToFirst;
                if (score > secondPeakScore) {
                    secondPeak = x;
                    secondPeakScore = score;
                }
            }
            // Swaps the peaks so that firstPeak is always the higher (lighter) bucket index. The
            // valley scan below counts down between the two peaks.
            if (firstPeak <= secondPeak) {
                int temp = firstPeak;
                firstPeak = secondPeak;
                secondPeak = temp;
            }
            // With 32 buckets this fails when the two peaks are 2 or fewer buckets apart. In that
            // case j_2.w is thrown instead of a threshold.
            if (firstPeak - secondPeak <= numBuckets / 16) {
                throw j_2.w;
            }
            int candidate = firstPeak - 1;
            int bestValleyScore = -1;
            int bestValley = candidate;
            // Each bucket strictly between the peaks is scored. A low count raises the score, and
            // so does distance from the second peak (squared) and from the first peak. The
            // highest-scoring bucket is the valley.
            for (; candidate > secondPeak; candidate--) {
                int fromSecond = candidate - secondPeak;
                int score = (maxCount - buckets[candidate]) * ((firstPeak - candidate) * (fromSecond * fromSecond));
                if (score > bestValleyScore) {
                    bestValley = candidate;
                    bestValleyScore = score;
                }
            }
            // Converts the bucket index back to the 0 to 255 luminance scale. For example, bucket
            // 12 becomes 96.
            return bestValley << 3;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final b_2 d() {
        // Returns the cached matrix whenever one exists, so the threshold work runs at most once
        // per instance.
        b_2 cached = this.cachedMatrix;
        if (cached != null) {
            return cached;
        }
        h_2 source = (h_2) this.v;
        int width = source.a;
        int height = source.b;
        int x = 0;
        if (width >= 40 && height >= 40) {
            // Large images: each 8x8 block is thresholded against the average black point of the 5x5 blocks around it.
            byte[] luminances = source.a();
            // The block count is width/8 rounded up. For example, width 50 gives 6 full blocks
            // plus 1, so 7.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            // The last block row and column are clamped to start 8 pixels before the edge. They
            // overlap their neighbour instead of reading past the image. For width 50, block 6
            // would start at 48 and is moved to 42.
            int maxYOffset = height - 8;
            int maxXOffset = width - 8;
            int[][] blackPoints = new int[subHeight][subWidth];
            int y = 0;
            while (y < subHeight) {
                int yOffset = y << 3;
                if (yOffset > maxYOffset) {
                    yOffset = maxYOffset;
                }
                for (; x < subWidth; x++) {
                    int xOffset = x << 3;
                    if (xOffset > maxXOffset) {
                        xOffset = maxXOffset;
                    }
                    int offset = yOffset * width + xOffset;
                    int row = 0;
                    int sum = 0;
                    int min = 255;
                    int max = 0;
                    while (row < 8) {
                        for (int column = 0; column < 8; column++) {
                            int pixel = luminances[offset + column] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                        }
                        // Once the block shows enough contrast only the sum of the remaining rows is needed.
                        if (max - min > 24) {
                            // This inner loop only sums the remaining rows and leaves row at 8.
                            // The row++ after it then makes row 9, which ends the outer loop.
                            while (true) {
                                row++;
                                offset += width;
                                if (row >= 8) {
                                    break;
                                }
                                for (int column = 0; column < 8; column++) {
                                    sum += luminances[offset + column] & 0xff;
                                }
                            }
                        }
                        row++;
                        offset += width;
                    }
                    // Shifting right by 6 divides the sum by the block's 64 pixels.
                    int average = sum >> 6;
                    if (max - min <= 24) {
                        // Low-contrast block: treat it as background unless the neighbours already seen suggest otherwise.
                        average = min / 2;
                        // Blocks in the first block row or column have no full set of earlier
                        // neighbours, so they keep min/2.
                        if (y > 0 && x > 0) {
                            int[] previousRow = blackPoints[y - 1];
                            int above = previousRow[x];
                            int[] currentRow = blackPoints[y];
                            int leftX = x - 1;
                            // The left block counts twice, and the blocks above and above-left
                            // once each. For example, left 80, above 60, above-left 40 gives
                            // (160+60+40)/4 = 65, which is used only if min is below 65.
                            int neighbourAverage = (currentRow[leftX] * 2 + above + previousRow[leftX]) / 4;
                            if (min < neighbourAverage) {
                                average = neighbourAverage;
                            }
                        }
                    }
                    blackPoints[y][x] = average;
                }
                y++;
                // x is declared outside the loops, so it must be reset for each new block row.
                x = 0;
            }
            b_2 matrix = new b_2(width, height);
            for (int blockY = 0; blockY < subHeight; blockY++) {
                int yOffset = blockY << 3;
                if (yOffset > maxYOffset) {
                    yOffset = maxYOffset;
                }
                // Clamps the window centre to between 2 and subHeight-3 so the 5x5 window stays
                // inside the grid. Because height is at least 40, there are at least 5 block rows.
                // With 7 block rows, blockY 0 and 1 use 2, blockY 2 to 4 use themselves, and
                // blockY 5 and 6 use 4.
                int top = subHeight - 3;
                if (blockY < 2) {
                    top = 2;
                } else if (blockY <= top) {
                    top = blockY;
                }
                for (int blockX = 0; blockX < subWidth; blockX++) {
                    int xOffset = blockX << 3;
                    if (xOffset > maxXOffset) {
                        xOffset = maxXOffset;
                    }
                    int left = subWidth - 3;
                    if (blockX < 2) {
                        left = 2;
                    } else if (blockX <= left) {
                        left = blockX;
                    }
                    int sum = 0;
                    for (int z = -2; z <= 2; z++) {
                        int[] blackRow = blackPoints[top + z];
                        sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                    }
                    int average = sum / 25;
                    int offset = yOffset * width + xOffset;
                    int row = 0;
                    while (row < 8) {
                        for (int column = 0; column < 8; column++) {
                            // Pixels at or below the neighbourhood mean go to matrix.h. The
                            // small-image path uses a strict less-than instead.
                            if ((luminances[offset + column] & 0xff) <= average) {
                                matrix.h(xOffset + column, yOffset + row);
                            }
                        }
                        row++;
                        offset += width;
                    }
                }
            }
            this.cachedMatrix = matrix;
        } else {
            // Small images: a single threshold from a histogram of four rows across the middle of the image.
            b_2 matrix = new b_2(width, height);
            // Grows the shared buffer so it can hold one full row.
            if (this.luminanceBuffer.length < width) {
                this.luminanceBuffer = new byte[width];
            }
            // Zeroes the buckets because the array is reused from earlier calls.
            for (int bucket = 0; bucket < 32; bucket++) {
                this.bucketCounts[bucket] = 0;
            }
            int[] buckets = this.bucketCounts;
            // Samples rows at 1/5, 2/5, 3/5 and 4/5 of the height, using only the middle three
            // fifths of each row. For height 30 and width 30 that means rows 6, 12, 18 and 24, and
            // columns 6 to 23.
            for (int sample = 1; sample < 5; sample++) {
                byte[] rowLuminances = source.b(height * sample / 5, this.luminanceBuffer);
                int right = (width << 2) / 5;
                for (int column = width / 5; column < right; column++) {
                    buckets[(rowLuminances[column] & 0xff) >> 3]++;
                }
            }
            // Throws j_2.w when the histogram has no two well-separated peaks, and no matrix is
            // cached in that case.
            int blackPoint = estimateBlackPoint(buckets);
            byte[] luminances = source.a();
            for (int row = 0; row < height; row++) {
                int offset = row * width;
                for (int column = 0; column < width; column++) {
                    if ((luminances[offset + column] & 0xff) < blackPoint) {
                        matrix.h(column, row);
                    }
                }
            }
            this.cachedMatrix = matrix;
        }
        return this.cachedMatrix;
    }

    @Override
    public final a_2 e(int y, a_2 row) {
        h_2 source = (h_2) this.v;
        int width = source.a;
        int x = 0;
        // Reuses the caller's row only if its v is at least the width, clearing every element of u
        // first. Otherwise a new a_2 is made.
        if (row != null && row.v >= width) {
            int length = row.u.length;
            for (int index = 0; index < length; index++) {
                row.u[index] = 0;
            }
        } else {
            row = new a_2(width);
        }

        if (this.luminanceBuffer.length < width) {
            this.luminanceBuffer = new byte[width];
        }

        for (int bucket = 0; bucket < 32; bucket++) {
            this.bucketCounts[bucket] = 0;
        }

        // The whole row goes into the histogram, unlike d's small-image path, which samples only
        // the middle of four rows.
        byte[] luminances = source.b(y, this.luminanceBuffer);
        int[] buckets = this.bucketCounts;

        for (int column = 0; column < width; column++) {
            buckets[(luminances[column] & 0xff) >> 3]++;
        }

        int blackPoint = estimateBlackPoint(buckets);
        // A row narrower than 3 pixels cannot use the three-pixel filter, so each raw value is
        // compared directly.
        if (width < 3) {
            for (; x < width; x++) {
                if ((luminances[x] & 0xff) < blackPoint) {
                    row.k(x);
                }
            }
        } else {
            int left = luminances[0] & 0xff;
            int center = luminances[1] & 0xff;

            // A simple sharpening filter is applied to each pixel before it is compared with the black point.
            for (int column = 1; column < width - 1; column++) {
                int right = luminances[column + 1] & 0xff;
                // Computes (4*centre - left - right)/2. A flat run of 100s stays 100, while a
                // centre of 80 between two 100s becomes 60, which pushes dark detail further below
                // the threshold. The first and last pixels are never marked.
                if ((center * 4 - left - right) / 2 < blackPoint) {
                    row.k(column);
                }

                left = center;
                center = right;
            }
        }

        return row;
    }

    @Override
    public final BitmapBinarizer b(h_2 source) {
        // Each new source gets a fresh binarizer, so no cached matrix or buffer carries over.
        return new BitmapBinarizer(source);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
