/*
 * Reads an Aztec code from an image's bit grid with the zxing Detector and Decoder. It wraps the
 * outcome in a zxing Result and adds byte-segment and error-correction metadata when present.
 * Detection runs first without mirroring and, only if that pass fails, once more mirrored. If both
 * passes fail, the first pass's exception is the one that surfaces. Any throwable, checked or not,
 * leaves through sneakyThrow unchanged, so callers receive the real NotFoundException or
 * FormatException even though a declares none.
 */
package aztec;

import app.tasks.FieldElement;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.BitMatrix;

import java.util.List;
import java.util.Map;

import app.image.e_2;

public final class AztecReader implements Reader {
    @Override
    public final Result a(FieldElement image, Map<DecodeHintType, ?> hints) {
        try {
            BitMatrix grid = image.h();
            // One detector serves both the plain and the mirrored pass.
            Detector detector = new Detector(grid);
            // decoderResult stays null until a pass decodes, and that null is what triggers the
            // second pass below.
            e_2 decoderResult = null;
            ResultPoint[] points = null;
            FormatException formatException;
            NotFoundException notFoundException;
            try {
                // make the checked exceptions catchable below
                if (false) {
                    throw (NotFoundException) null;
                }
                if (false) {
                    throw (FormatException) null;
                }
                // false asks the detector for the symbol as seen, without mirroring.
                AztecDetectorResult detectorResult = detector.detect(false);
                points = (ResultPoint[]) detectorResult.c;
                decoderResult = new Decoder().decode(detectorResult);
                formatException = null;
                notFoundException = null;
            } catch (NotFoundException e) {
                notFoundException = e;
                formatException = null;
            } catch (FormatException e) {
                formatException = e;
                notFoundException = null;
            }
            // second attempt with detect(true); the first failure wins
            if (decoderResult == null) {
                try {
                    if (false) {
                        throw (NotFoundException) null;
                    }
                    if (false) {
                        throw (FormatException) null;
                    }
                    // true makes the zxing detector look for a mirrored symbol.
                    AztecDetectorResult detectorResult = detector.detect(true);
                    points = (ResultPoint[]) detectorResult.c;
                    decoderResult = new Decoder().decode(detectorResult);
                } catch (NotFoundException | FormatException e) {
                    ReaderException readerException = e;
                    if (notFoundException != null) {
                        throw notFoundException;
                    }
                    if (formatException != null) {
                        throw formatException;
                    }
                    throw readerException;
                }
            }
            // If the hints hold a result-point callback, it is called once per point found. For
            // example, four points give four calls. With no hints or no callback, nothing is
            // reported.
            if (hints != null) {
                ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                if (rpcb != null) {
                    int length = points.length;
                    for (int i = 0; i < length; i++) {
                        rpcb.a();
                    }
                }
            }
            String text = (String) decoderResult.e;
            byte[] rawBytes = (byte[]) decoderResult.d;
            BarcodeFormat format = BarcodeFormat.AZTEC;
            // the time is read but not stored in the result
            System.currentTimeMillis();
            // The last argument fills zxing Result's timestamp slot and is set to 0 here.
            Result result = new Result(text, rawBytes, points, format, 0);
            List byteSegments = (List) decoderResult.g;
            // Each metadata entry is added only when its value is present, so a result may carry
            // neither entry.
            if (byteSegments != null) {
                result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
            }
            String ecLevel = (String) decoderResult.f;
            if (ecLevel != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void reset() {
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
