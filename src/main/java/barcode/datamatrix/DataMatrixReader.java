/*
 * Decodes a Data Matrix symbol from a binary image and returns its text, raw bytes, corner points
 * and metadata. Without a PURE_BARCODE hint it finds four corners with the ZXing Detector, picks
 * the L-shaped finder sides by transition counts, estimates the module grid and samples it through
 * a perspective transform. With the hint it reads the image as an upright symbol starting at its
 * first dark pixel and samples module centres directly. Both paths hand a BitMatrix to the one
 * Decoder held by the reader, then copy byte segments and error-correction level into the Result
 * when present.
 */
package barcode.datamatrix;

import app.util.TorrentUtils;
import app.utils.MediaUtilsKt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import com.google.zxing.BinaryBitmap;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.PerspectiveTransform;

import com.google.zxing.datamatrix.decoder.Decoder;

import com.google.zxing.datamatrix.detector.Detector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {
    /**
     * Shared empty point array returned as the result points on the pure-barcode path.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One Decoder per reader, reused by every decode call; reset leaves it untouched.
     */
    public final Decoder decoder = new Decoder();

    /**
     * Decodes with no hints, which always takes the detector path.
     */
    @Override public final Result decode(BinaryBitmap image) throws com.google.zxing.ChecksumException, FormatException, NotFoundException { return decode(image, null); }
    /**
     * Throws NotFoundException when no symbol shape is found; the decoder's checksum and format
     * errors pass through unchanged.
     */
    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws com.google.zxing.ChecksumException, FormatException, NotFoundException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key matters; its value is not read, so even a
        // false value selects the pure path.
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            Detector detector = new Detector(binaryBitmap.getBlackMatrix());
            // The four corner points from the rectangle detector; the sides checked below join
            // 0-1, 0-2, 1-3 and 2-3, so 0 and 3 are opposite, as are 1 and 2.
            ResultPoint[] corners = detector.rectangleDetector.detect();
            ResultPoint topRight = corners[0];
            ResultPoint pointB = corners[1];
            ResultPoint pointC = corners[2];
            ResultPoint pointD = corners[3];
            // Counts colour transitions along each side; the solid finder sides of the L have the
            // fewest.
            ArrayList transitions = new ArrayList(4);
            transitions.add(detector.transitionsBetween(topRight, pointB));
            transitions.add(detector.transitionsBetween(topRight, pointC));
            transitions.add(detector.transitionsBetween(pointB, pointD));
            transitions.add(detector.transitionsBetween(pointC, pointD));
            // Ascending by transition count, so entries 0 and 1 are the two solid finder sides.
            Collections.sort(transitions, new Detector.ResultPointsAndTransitionsComparator());
            Detector.ResultPointsAndTransitions shortest = (Detector.ResultPointsAndTransitions) transitions.get(0);
            Detector.ResultPointsAndTransitions secondShortest = (Detector.ResultPointsAndTransitions) transitions.get(1);
            // Tallies how often each corner appears on those two sides: the shared corner twice,
            // the others once.
            HashMap pointCount = new HashMap();
            Detector.increment(pointCount, shortest.from);
            Detector.increment(pointCount, shortest.to);
            Detector.increment(pointCount, secondShortest.from);
            Detector.increment(pointCount, secondShortest.to);
            Iterator it = pointCount.entrySet().iterator();
            ResultPoint firstSingle = null;
            ResultPoint secondSingle = null;
            ResultPoint sharedCorner = null;
            // The corner counted twice lies on both of the two sides with the fewest transitions
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                ResultPoint point = (ResultPoint) entry.getKey();
                if (((Integer) entry.getValue()).intValue() == 2) {
                    sharedCorner = point;
                } else if (firstSingle == null) {
                    firstSingle = point;
                } else {
                    secondSingle = point;
                }
            }
            // Without one shared corner and two single corners the shape is not an L, and decoding
            // stops with NotFoundException.
            if (firstSingle == null || sharedCorner == null || secondSingle == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            // orderBestPatterns puts the right-angle corner in the middle slot and orders the two
            // ends by winding, giving bottom-right, bottom-left and top-left.
            ResultPoint[] ordered = {firstSingle, sharedCorner, secondSingle};
            ResultPoint.orderBestPatterns(ordered);
            ResultPoint bottomRight = ordered[0];
            ResultPoint bottomLeft = ordered[1];
            ResultPoint topLeft = ordered[2];
            // The top-right corner is the one not found on those two sides
            if (pointCount.containsKey(topRight)) {
                topRight = !pointCount.containsKey(pointB) ? pointB : !pointCount.containsKey(pointC) ? pointC : pointD;
            }
            // Transitions along the two open sides estimate the module count; e.g. 9 transitions
            // is rounded up to 10, giving a dimension of 12.
            int transitionsTop = detector.transitionsBetween(topLeft, topRight).transitions;
            int transitionsRight = detector.transitionsBetween(bottomRight, topRight).transitions;
            if ((transitionsTop & 1) == 1) {
                transitionsTop++;
            }
            int dimensionTop = transitionsTop + 2;
            if ((transitionsRight & 1) == 1) {
                transitionsRight++;
            }
            int dimensionRight = transitionsRight + 2;
            int dimensionX;
            int dimensionY;
            // Both ratios under 7/4 means a square symbol: e.g. 12 and 20 pass (48<140, 80<84),
            // while 12 and 22 fail because 88 is not below 84 and take the rectangular path.
            if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                // Nearly square symbol
                int min = Math.min(dimensionRight, dimensionTop);
                // The bottom side, parallel to the top, gives the module step used to extend the
                // top side.
                float bottomLength = MediaUtilsKt.roundHalfAway(ResultPoint.distance(bottomLeft, bottomRight));
                float dimension = min;
                float stepTop = bottomLength / dimension;
                int topLength = MediaUtilsKt.roundHalfAway(ResultPoint.distance(topLeft, topRight));
                float topRightX = topRight.getX();
                float topDeltaX = topRightX - topLeft.getX();
                float topLengthFloat = topLength;
                float topRightY = topRight.getY();
                float topUnitY = (topRightY - topLeft.getY()) / topLengthFloat;
                // candidateTop moves topRight one module further along the top edge, in the
                // direction from topLeft to topRight.
                ResultPoint candidateTop = new ResultPoint(topDeltaX / topLengthFloat * stepTop + topRightX, stepTop * topUnitY + topRightY);
                float stepRight = MediaUtilsKt.roundHalfAway(ResultPoint.distance(bottomLeft, topLeft)) / dimension;
                int rightLength = MediaUtilsKt.roundHalfAway(ResultPoint.distance(bottomRight, topRight));
                float rightX = topRight.getX();
                float rightDeltaX = rightX - bottomRight.getX();
                float rightLengthFloat = rightLength;
                float rightY = topRight.getY();
                float rightUnitY = (rightY - bottomRight.getY()) / rightLengthFloat;
                // candidateRight moves topRight one module further along the right edge, using the
                // left side length for the step.
                ResultPoint candidateRight = new ResultPoint(rightDeltaX / rightLengthFloat * stepRight + rightX, stepRight * rightUnitY + rightY);
                // Keeps candidateTop when it lies inside the image and either candidateRight does
                // not or candidateTop gives the smaller difference between its top and right
                // transition counts, a tie going to candidateTop. With neither inside, the old
                // topRight stays.
                if (detector.isValid(candidateTop)) {
                    if (!detector.isValid(candidateRight) || Math.abs(detector.transitionsBetween(topLeft, candidateTop).transitions - detector.transitionsBetween(bottomRight, candidateTop).transitions) <= Math.abs(detector.transitionsBetween(topLeft, candidateRight).transitions - detector.transitionsBetween(bottomRight, candidateRight).transitions)) {
                        candidateRight = candidateTop;
                    }
                } else if (!detector.isValid(candidateRight)) {
                    candidateRight = null;
                }
                if (candidateRight != null) {
                    topRight = candidateRight;
                }
                // The larger side count plus one, rounded up to even, sets both grid dimensions;
                // e.g. 17 transitions gives 18.
                dimensionX = Math.max(detector.transitionsBetween(topLeft, topRight).transitions, detector.transitionsBetween(bottomRight, topRight).transitions) + 1;
                if ((dimensionX & 1) == 1) {
                    dimensionX++;
                }
                dimensionY = dimensionX;
            } else {
                // Rectangular symbol
                float stepTop = (float) MediaUtilsKt.roundHalfAway(ResultPoint.distance(bottomLeft, bottomRight)) / dimensionTop;
                int topLength = MediaUtilsKt.roundHalfAway(ResultPoint.distance(topLeft, topRight));
                float topRightX = topRight.getX();
                float topDeltaX = topRightX - topLeft.getX();
                float topLengthFloat = topLength;
                float topRightY = topRight.getY();
                float topUnitY = (topRightY - topLeft.getY()) / topLengthFloat;
                ResultPoint candidateTop = new ResultPoint(topDeltaX / topLengthFloat * stepTop + topRightX, stepTop * topUnitY + topRightY);
                float stepRight = (float) MediaUtilsKt.roundHalfAway(ResultPoint.distance(bottomLeft, topLeft)) / dimensionRight;
                int rightLength = MediaUtilsKt.roundHalfAway(ResultPoint.distance(bottomRight, topRight));
                float rightX = topRight.getX();
                float rightDeltaX = rightX - bottomRight.getX();
                float rightLengthFloat = rightLength;
                float rightY = topRight.getY();
                float rightUnitY = (rightY - bottomRight.getY()) / rightLengthFloat;
                ResultPoint candidateRight = new ResultPoint(rightDeltaX / rightLengthFloat * stepRight + rightX, stepRight * rightUnitY + rightY);
                // Each candidate's error is how far its two side counts fall from dimensionTop and
                // dimensionRight; the lower error wins, candidateTop on a tie or when
                // candidateRight is outside the image.
                if (detector.isValid(candidateTop)) {
                    if (detector.isValid(candidateRight)) {
                        int abs = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidateTop).transitions);
                        int errorTop = Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidateTop).transitions) + abs;
                        int abs2 = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidateRight).transitions);
                        if (errorTop <= Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidateRight).transitions) + abs2) {
                            candidateRight = candidateTop;
                        }
                    } else {
                        candidateRight = candidateTop;
                    }
                } else if (!detector.isValid(candidateRight)) {
                    candidateRight = null;
                }
                if (candidateRight != null) {
                    topRight = candidateRight;
                }
                // Here the two sides keep separate counts, each rounded up to even, so the grid
                // may be non-square.
                dimensionX = detector.transitionsBetween(topLeft, topRight).transitions;
                dimensionY = detector.transitionsBetween(bottomRight, topRight).transitions;
                if ((dimensionX & 1) == 1) {
                    dimensionX++;
                }
                if ((dimensionY & 1) == 1) {
                    dimensionY++;
                }
            }
            BitMatrix bitMatrix = detector.image;
            // The transform maps grid module centres, from 0.5 to dimension minus 0.5 on each
            // axis, onto topLeft, topRight, bottomRight and bottomLeft in the image.
            float right = dimensionX - 0.5f;
            float bottom = dimensionY - 0.5f;
            // The BitMatrix returned for this size and transform is what the decoder reads.
            BitMatrix sampled = TorrentUtils.transformBitMatrix(bitMatrix, dimensionX, dimensionY, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, right, 0.5f, right, bottom, 0.5f, bottom, topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY()));
            // Result points are listed as topLeft, bottomLeft, bottomRight, topRight.
            points = new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight};
            decoderResult = decoder.decode(sampled);
        } else {
            // Pure path: assumes an upright symbol whose first dark pixel is the top-left module.
            BitMatrix blackMatrix = binaryBitmap.getBlackMatrix();
            int[] topLeftOnBit = blackMatrix.getTopLeftOnBit();
            int[] bottomRightOnBit = blackMatrix.getBottomRightOnBit();
            // A null result from either call ends decoding with NotFoundException.
            if (topLeftOnBit == null || bottomRightOnBit == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int width = blackMatrix.getWidth();
            int x = topLeftOnBit[0];
            int y = topLeftOnBit[1];
            // The module size is the length of the dark run at the top-left corner
            while (x < width && blackMatrix.get(x, y)) {
                x++;
            }
            // A dark run reaching the right edge leaves no module width to measure.
            if (x == width) {
                throw NotFoundException.getNotFoundInstance();
            }
            int left = topLeftOnBit[0];
            int moduleSize = x - left;
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int top = topLeftOnBit[1];
            int bottom = bottomRightOnBit[1];
            int right = bottomRightOnBit[0];
            // Integer division drops partial modules; e.g. left 10, right 49 and module size 4
            // give 40 / 4 = 10 columns.
            int matrixWidth = ((right - left) + 1) / moduleSize;
            int matrixHeight = ((bottom - top) + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Half a module inward so samples fall at module centres: with left 10 and module size
            // 4, columns are read at x = 12, 16, 20 and so on.
            int nudge = moduleSize / 2;
            int startY = top + nudge;
            int startX = left + nudge;
            BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                int sampleY = (row * moduleSize) + startY;
                for (int column = 0; column < matrixWidth; column++) {
                    // Dark image pixels become set bits at the matching grid cell.
                    if (blackMatrix.get((column * moduleSize) + startX, sampleY)) {
                        bits.set(column, row);
                    }
                }
            }
            decoderResult = decoder.decode(bits);
            // No corner points are reported on the pure path.
            points = NO_POINTS;
        }
        // Byte segments and error-correction level are attached only when the decoder supplied
        // them.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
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
     * Has no effect; decode keeps no per-call state in fields of this reader.
     */
    @Override
    public final void reset() {
    }
}
