package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.datamatrix.detector.Detector;

import decoding.DataMatrixDecoder;

import math.Rounding;

import sampling.GridSampling;

import app.tasks.FieldElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a Data Matrix symbol in one of two ways. With the PURE_BARCODE hint, the image is read as
 * holding only the symbol, axis-aligned. Otherwise the corners are located and the grid is sampled
 * through a perspective transform.
 */
public final class DataMatrixReader implements Reader {

  /**
   * Zero-length, so one instance can be shared by every pure-image result.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  /**
   * One decoder instance serves every decode call on this reader.
   */
  public final DataMatrixDecoder decoder = new DataMatrixDecoder(0);

  /**
   * Throws NotFoundException when the symbol's bounds, module size or corner layout cannot be
   * established. Decoder failures propagate as ChecksumException or FormatException.
   */
  @Override
  public final Result decode(FieldElement image, Map<DecodeHintType,?> hints)
      throws ChecksumException, FormatException, NotFoundException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of the hint matters; its value is never read.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = image.getBlackMatrix();
      int[] leftTopBlack = bits.getTopLeftOnBit();
      int[] rightBottomBlack = bits.getBottomRightOnBit();
      // An image with no black pixel has no symbol to find.
      if (leftTopBlack == null || rightBottomBlack == null) {
        throw NotFoundException.getNotFoundInstance();
      }

      // Walk right from the top-left black pixel to measure one module
      int width = bits.getWidth();
      int scanX = leftTopBlack[0];
      int scanY = leftTopBlack[1];
      // The black run along the top row gives one module width. For example, black from x=10 up to
      // a white pixel at x=14 means a module size of 4.
      while (scanX < width && bits.get(scanX, scanY)) {
        scanX++;
      }
      // A black run reaching the right edge leaves no white pixel to end the measurement.
      if (scanX == width) {
        throw NotFoundException.getNotFoundInstance();
      }

      int left = leftTopBlack[0];
      int moduleSize = scanX - left;
      // Guards the divisions that follow.
      if (moduleSize == 0) {
        throw NotFoundException.getNotFoundInstance();
      }

      int top = leftTopBlack[1];
      int bottom = rightBottomBlack[1];
      int right = rightBottomBlack[0];

      // Integer division drops any partial module. For example, left 10, right 49 and module 4
      // give (49-10+1)/4 = 10 columns.
      int matrixWidth = (right - left + 1) / moduleSize;
      int matrixHeight = (bottom - top + 1) / moduleSize;
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw NotFoundException.getNotFoundInstance();
      }

      // Shifts sampling to module centres, e.g. 2 pixels in for a module size of 4, so a slightly
      // off size estimate still lands inside each module.
      int nudge = moduleSize / 2;
      top += nudge;
      left += nudge;

      // Now just read off the bits
      BitMatrix bitsNoBorder = new BitMatrix(matrixWidth, matrixHeight);
      for (int y = 0; y < matrixHeight; y++) {
        int iOffset = y * moduleSize + top;
        for (int x = 0; x < matrixWidth; x++) {
          // matrixWidth*moduleSize never exceeds right-left+1, so the last sampled column falls at
          // or before right and reads stay inside the image. Rows work the same way.
          if (bits.get(x * moduleSize + left, iOffset)) {
            bitsNoBorder.set(x, y);
          }
        }
      }
      decoderResult = decoder.decode(bitsNoBorder);
      // Pure images yield no result points.
      points = NO_POINTS;
    } else {
      Detector detector = new Detector(image.getBlackMatrix());
      ResultPoint[] corners = detector.rectangleDetector.detect();
      ResultPoint pointA = corners[0];
      ResultPoint pointB = corners[1];
      ResultPoint pointC = corners[2];
      ResultPoint pointD = corners[3];
      List<Detector.ResultPointsAndTransitions> transitions = new ArrayList<>(4);
      // The pairs A-B, A-C, B-D and C-D are taken as the four sides, which makes A-D and B-C the
      // diagonals.
      transitions.add(detector.transitionsBetween(pointA, pointB));
      transitions.add(detector.transitionsBetween(pointA, pointC));
      transitions.add(detector.transitionsBetween(pointB, pointD));
      transitions.add(detector.transitionsBetween(pointC, pointD));
      Collections.sort(transitions, new Detector.ResultPointsAndTransitionsComparator());

      // Sort the top two transitions
      Detector.ResultPointsAndTransitions lSideOne = transitions.get(0);
      // These two are treated as the solid edges of the finder L.
      Detector.ResultPointsAndTransitions lSideTwo = transitions.get(1);

      // Figure out which point is their intersection by tallying up the points of the four line segments
      Map<ResultPoint,Integer> pointCount = new HashMap<>();
      Detector.increment(pointCount, lSideOne.getFrom());
      Detector.increment(pointCount, lSideOne.getTo());
      Detector.increment(pointCount, lSideTwo.getFrom());
      Detector.increment(pointCount, lSideTwo.getTo());

      ResultPoint maybeTopLeft = null;
      ResultPoint bottomLeft = null;
      ResultPoint maybeBottomRight = null;
      for (Map.Entry<ResultPoint,Integer> entry : pointCount.entrySet()) {
        ResultPoint point = entry.getKey();
        // The corner shared by two adjacent sides is counted twice. If the two chosen sides are
        // opposite, no point reaches 2, bottomLeft stays null and the check below throws.
        if (entry.getValue().intValue() == 2) {
          bottomLeft = point; // this is definitely the bottom left, then -- end of two L sides
          continue;
        }
        // Otherwise it's either top left or bottom right -- just assign the two arbitrarily now
        if (maybeTopLeft == null) {
          maybeTopLeft = point;
          continue;
        }
        maybeBottomRight = point;
      }

      // Also rejects a tally with too few distinct points.
      if (maybeTopLeft == null || bottomLeft == null || maybeBottomRight == null) {
        throw NotFoundException.getNotFoundInstance();
      }

      // Bottom left is correct but top left and bottom right might be switched
      ResultPoint[] corners1 = {maybeTopLeft, bottomLeft, maybeBottomRight};
      // Use the dot product trick to sort them out
      ResultPoint.orderBestPatterns(corners1);

      // Now we know which is which:
      ResultPoint bottomRight = corners1[0];
      bottomLeft = corners1[1];
      ResultPoint topLeft = corners1[2];

      // Which point didn't we find in relation to the "L" sides? that's the top right corner
      ResultPoint topRight;
      // Past the check above, exactly three corners were tallied, so the one missing from the map
      // is the remaining corner.
      if (!pointCount.containsKey(pointA)) {
        topRight = pointA;
      } else if (!pointCount.containsKey(pointB)) {
        topRight = pointB;
      } else if (!pointCount.containsKey(pointC)) {
        topRight = pointC;
      } else {
        topRight = pointD;
      }

      // Next determine the dimension by tracing along the top or right side and counting black/white
      // transitions. Since we start inside a black module, we should see a number of transitions
      // equal to 1 less than the code dimension. Well, actually 2 less, because we are going to
      // end on a black module:

      // The top right point is actually the corner of a module, which is one of the two black modules
      // adjacent to the white module at the top right. Tracing to that corner from either the top left
      // or bottom right should work here.

      int dimensionTop = detector.transitionsBetween(topLeft, topRight).getTransitions();
      int dimensionRight = detector.transitionsBetween(bottomRight, topRight).getTransitions();

      if ((dimensionTop & 0x01) == 1) { // it can't be odd, so, round... up?
        dimensionTop++;
      }
      // For example, 7 transitions round up to 8 and give a dimension of 10.
      dimensionTop += 2;

      if ((dimensionRight & 0x01) == 1) { // it can't be odd, so, round... up?
        dimensionRight++;
      }
      dimensionRight += 2;

      int dimensionX;
      int dimensionY;
      BitMatrix bitMatrix;

      // Rectangular symbols are 6x16, 6x28, 10x24, 10x32, 14x32, or 14x44. If one dimension is more
      // than twice the other, it's certainly rectangular, but to cut a bit more slack we accept it as
      // rectangular if the bigger side is at least 7/4 times the other:
      if (4 * dimensionTop < 7 * dimensionRight && 4 * dimensionRight < 7 * dimensionTop) {
        // The smaller estimate is used for both sides.
        int dimension = Math.min(dimensionRight, dimensionTop);
        float bottomSide = Rounding.round(ResultPoint.distance(bottomLeft, bottomRight));
        float dimensionF = dimension;
        // Estimated module length in pixels, e.g. a 100-pixel bottom side over 20 modules gives 5.
        float corr = bottomSide / dimensionF;

        // Candidate one: extend the top side past the top right corner
        int topNorm = Rounding.round(ResultPoint.distance(topLeft, topRight));
        float topRightX = topRight.getX();
        float topDX = topRightX - topLeft.getX();
        float topNormF = topNorm;
        float topRightY = topRight.getY();
        float topSin = (topRightY - topLeft.getY()) / topNormF;
        // Moves the top-right corner one module further along the top side's unit direction
        // (topDX/topNorm, topSin).
        ResultPoint c1 = new ResultPoint(topDX / topNormF * corr + topRightX, corr * topSin + topRightY);

        // Candidate two: extend the right side past the top right corner
        float corr2 = Rounding.round(ResultPoint.distance(bottomLeft, topLeft)) / dimensionF;
        int rightNorm = Rounding.round(ResultPoint.distance(bottomRight, topRight));
        float topRightX2 = topRight.getX();
        float rightDX = topRightX2 - bottomRight.getX();
        float rightNormF = rightNorm;
        float topRightY2 = topRight.getY();
        float rightSin = (topRightY2 - bottomRight.getY()) / rightNormF;
        // Same move along the right side, scaled by the left side's module length.
        ResultPoint corrected = new ResultPoint(rightDX / rightNormF * corr2 + topRightX2, corr2 * rightSin + topRightY2);

        // If only one candidate lies in the image, it wins. If both do, the one whose transition
        // counts from top-left and bottom-right are closer wins, with ties going to c1. If neither
        // does, topRight stays as found.
        if (!detector.isValid(c1)) {
          if (!detector.isValid(corrected)) {
            corrected = null;
          }
        } else if (!detector.isValid(corrected)
            || Math.abs(detector.transitionsBetween(topLeft, c1).getTransitions()
                - detector.transitionsBetween(bottomRight, c1).getTransitions())
            <= Math.abs(detector.transitionsBetween(topLeft, corrected).getTransitions()
                - detector.transitionsBetween(bottomRight, corrected).getTransitions())) {
          corrected = c1;
        }
        if (corrected != null) {
          topRight = corrected;
        }

        // Recounted against the adjusted corner, then one is added and an odd result rounded up.
        // For example, 17 transitions give 18 and 18 give 20.
        dimensionX = Math.max(detector.transitionsBetween(topLeft, topRight).getTransitions(),
            detector.transitionsBetween(bottomRight, topRight).getTransitions()) + 1;
        if ((dimensionX & 0x01) == 1) {
          dimensionX++;
        }
        bitMatrix = detector.image;
        // Square symbols use the same count for both axes.
        dimensionY = dimensionX;
      } else {
        // Module width comes from the bottom side and module height from the left side, each
        // divided by its own dimension estimate.
        float corrX = (float) Rounding.round(ResultPoint.distance(bottomLeft, bottomRight)) / dimensionTop;

        // Candidate one: extend the top side past the top right corner
        int topNorm = Rounding.round(ResultPoint.distance(topLeft, topRight));
        float topRightX = topRight.getX();
        float topDX = topRightX - topLeft.getX();
        float topNormF = topNorm;
        float topRightY = topRight.getY();
        float topSin = (topRightY - topLeft.getY()) / topNormF;
        ResultPoint c1 = new ResultPoint(topDX / topNormF * corrX + topRightX, corrX * topSin + topRightY);

        // Candidate two: extend the right side past the top right corner
        float corrY = (float) Rounding.round(ResultPoint.distance(bottomLeft, topLeft)) / dimensionRight;
        int rightNorm = Rounding.round(ResultPoint.distance(bottomRight, topRight));
        float topRightX2 = topRight.getX();
        float rightDX = topRightX2 - bottomRight.getX();
        float rightNormF = rightNorm;
        float topRightY2 = topRight.getY();
        float rightSin = (topRightY2 - bottomRight.getY()) / rightNormF;
        ResultPoint corrected = new ResultPoint(rightDX / rightNormF * corrY + topRightX2, corrY * rightSin + topRightY2);

        if (!detector.isValid(c1)) {
          if (!detector.isValid(corrected)) {
            corrected = null;
          }
        } else if (detector.isValid(corrected)) {
          // Each candidate is scored by how far its transition counts stray from the two estimated
          // dimensions. The lower score wins, with ties going to c1.
          int distanceOne = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, c1).getTransitions())
              + Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, c1).getTransitions());
          int distanceTwo = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, corrected).getTransitions())
              + Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, corrected).getTransitions());
          if (distanceOne <= distanceTwo) {
            corrected = c1;
          }
        } else {
          // Only c1 lies in the image.
          corrected = c1;
        }
        if (corrected != null) {
          topRight = corrected;
        }

        int transitionsTop = detector.transitionsBetween(topLeft, topRight).getTransitions();
        int transitionsRight = detector.transitionsBetween(bottomRight, topRight).getTransitions();
        // Unlike the square branch, no extra module is added here; odd counts are only rounded up
        // to even.
        dimensionX = (transitionsTop & 0x01) == 1 ? transitionsTop + 1 : transitionsTop;
        dimensionY = (transitionsRight & 0x01) == 1 ? transitionsRight + 1 : transitionsRight;
        bitMatrix = detector.image;
      }

      // Maps module-centre coordinates 0.5 through dimension-0.5 (0.5 to 9.5 for 10) onto the
      // corners. Both quadrilaterals run top-left, top-right, bottom-right, bottom-left.
      float corRight = dimensionX - 0.5F;
      float corBottom = dimensionY - 0.5F;
      BitMatrix sampled = GridSampling.sampleGrid(bitMatrix, dimensionX, dimensionY,
          PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, corRight, 0.5F,
              corRight, corBottom,
              0.5F, corBottom,
              topLeft.getX(),
              topLeft.getY(),
              topRight.getX(),
              topRight.getY(),
              bottomRight.getX(),
              bottomRight.getY(),
              bottomLeft.getX(),
              bottomLeft.getY()));
      // first holds the sampled bits, second the corner points
      FieldElement detectorResult = new FieldElement(12, sampled,
          new ResultPoint[] {topLeft, bottomLeft, bottomRight, topRight});
      decoderResult = decoder.decode((BitMatrix) detectorResult.first);
      // Points are reported as top-left, bottom-left, bottom-right, top-right.
      points = (ResultPoint[]) detectorResult.second;
    }
    Result result = new Result(
       decoderResult.getText(),
       decoderResult.getRawBytes(),
       points,
       BarcodeFormat.DATA_MATRIX);
    // Metadata is attached only when the decoder supplied it.
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * Left empty, since decode keeps its working values in locals.
   */
  @Override
  public final void reset() {
    // do nothing
  }
}
