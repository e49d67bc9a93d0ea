package aztec.reader;

import barcode.BarcodeReader;
import barcode.BarcodeType;
import barcode.DecodeHint;
import barcode.DecodeResult;
import barcode.FormatFailure;
import barcode.FoundPoint;
import barcode.MetadataKey;
import barcode.NotFoundFailure;
import barcode.PointCallback;

import bitdata.BitGrid;
import bitdata.DecodedData;

import decoding.AztecDecoder;

import detection.AztecDetector;

import imaging.BinaryImage;

import java.util.List;
import java.util.Map;

public final class AztecReader implements BarcodeReader {
    @Override
    public final DecodeResult decode(BinaryImage binaryImage, Map<DecodeHint, ?> map) throws NotFoundFailure, FormatFailure {
             BitGrid image = binaryImage.getBlackMatrix();
        AztecDetector detector = new AztecDetector(image);

         DecodedData decoderResult = null;
        FoundPoint[] points = null;
        FormatFailure ee = null;
        NotFoundFailure ce = null;

         try {
            // The first attempt uses detect(false). Failures are kept instead of thrown so the
            // detect(true) attempt can still run.
            AztecDetectorResult r = detector.detect(false);
            points = r.points;
            decoderResult = new AztecDecoder().decode(r);
        } catch (NotFoundFailure e) {
            ce = e;
          } catch (FormatFailure e) {
            ee = e;
         }

        // Retry with the mirrored detection; report the first failure if both fail
        if (decoderResult == null) {
                try {
                 AztecDetectorResult r = detector.detect(true);
                 // A successful second attempt replaces any points kept from the first.
                 points = r.points;
                 decoderResult = new AztecDecoder().decode(r);
             } catch (NotFoundFailure | FormatFailure e) {
                // A not-found failure from the first attempt takes precedence, then its format
                // failure, and only then the second attempt's own failure.
                if (ce != null) throw ce;
 
                if (ee != null) throw ee;
 
                throw e;
             }
         }

        if (map != null) {
             PointCallback rpc = (PointCallback) map.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);
             if (rpc != null) {
                // The callback gets no point argument; it is called once for each point found.
                for (FoundPoint point : points) {
                    rpc.onPointFound();
                 }
             }
         }

        System.currentTimeMillis();
        // The result carries no timestamp
        DecodeResult result = new DecodeResult(decoderResult.text, decoderResult.rawBytes,
                points, BarcodeType.AZTEC, 0);

         // Metadata is added only for values the decoder actually produced.
         List byteSegments = decoderResult.byteSegments;
         if (byteSegments != null) {
             result.putMetadata(MetadataKey.BYTE_SEGMENTS, byteSegments);
         }

         String ecLevel = decoderResult.ecLevel;
         if (ecLevel != null) {
            result.putMetadata(MetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
         }

        return result;
    }

    @Override
    public final void reset() {
    }
}
