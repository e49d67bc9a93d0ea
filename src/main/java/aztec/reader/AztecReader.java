/*
 * Decodes an Aztec symbol from a binarized image. It locates the symbol in the black matrix,
 * decodes the sampled bits, and builds a Result with the text, raw bytes, corner points and
 * optional metadata. Detection runs unmirrored first, and runs mirrored with the same Detector
 * only if that first pass fails to detect or decode. The reader keeps no state between calls.
 */
package aztec.reader;

import com.google.zxing.Reader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.FormatException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.aztec.decoder.Decoder;

import com.google.zxing.aztec.detector.Detector;

import com.google.zxing.BinaryBitmap;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
    /**
     * Overload with no hints, so no result point callback is notified.
     */
    @Override public final Result decode(BinaryBitmap image) throws NotFoundException, FormatException { return decode(image, null); }
    @Override
    public final Result decode(BinaryBitmap binaryImage, Map<DecodeHintType, ?> map) throws NotFoundException, FormatException {
             BitMatrix image = binaryImage.getBlackMatrix();
        Detector detector = new Detector(image);

         // A null decoderResult marks a failed first pass; its exception is stored rather than
         // thrown so the mirrored pass still gets to run.
         DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        FormatException ee = null;
        NotFoundException ce = null;

         try {
            AztecDetectorResult r = detector.detect(false);
            points = r.getPoints();
            decoderResult = new Decoder().decode(r);
        } catch (NotFoundException e) {
            ce = e;
          } catch (FormatException e) {
            ee = e;
         }

        // Retry with the mirrored detection; report the first failure if both fail
        if (decoderResult == null) {
                try {
                 AztecDetectorResult r = detector.detect(true);
                 points = r.getPoints();
                 decoderResult = new Decoder().decode(r);
             } catch (NotFoundException | FormatException e) {
                // The first pass stores at most one of ce and ee, so its exception wins over the
                // second pass's exception, which is thrown only when the first pass stored none.
                if (ce != null) throw ce;
 
                if (ee != null) throw ee;
 
                throw e;
             }
         }

        if (map != null) {
             // The hint value is cast directly, so a value that is not a ResultPointCallback
             // throws ClassCastException here.
             ResultPointCallback rpc = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
             if (rpc != null) {
                // The callback is called once with each point found.
                for (ResultPoint point : points) {
                    rpc.foundPossibleResultPoint(point);
                 }
             }
         }

        long timestamp = System.currentTimeMillis();
        // The result carries the decode time as its timestamp
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
                points, BarcodeFormat.AZTEC, timestamp);

         // Metadata keys are added only for values the decoder produced; a null byte segment list
         // or EC level leaves that key absent.
         List byteSegments = decoderResult.getByteSegments();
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
     * Nothing is cached between decodes, so there is nothing to clear.
     */
    @Override
    public final void reset() {
    }
}
