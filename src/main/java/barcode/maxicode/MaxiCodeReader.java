/*
 * Decodes a MaxiCode symbol from an image that holds only the symbol, and accepts a request only
 * when the PURE_BARCODE hint is given. It finds the bounding box of all black pixels and samples a
 * grid of 33 rows by 30 modules, with odd rows offset by half a module. It then maps the sampled
 * modules into 144 six-bit codewords through BitMatrixParser.BITNR and corrects them with
 * ByteBlockDecoder. Finally it formats the message according to the mode in the first codeword,
 * and reports that mode as the error correction level.
 */
package barcode.maxicode;

import app.codec.ByteBlockDecoder;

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

import com.google.zxing.maxicode.decoder.DecodedBitStreamParser;

import com.google.zxing.BinaryBitmap;

import java.text.DecimalFormat;
import java.util.Map;

import com.google.zxing.maxicode.decoder.BitMatrixParser;

public final class MaxiCodeReader implements Reader {
    public static final ResultPoint[] EMPTY_RESULTS = new ResultPoint[0];
    public final ByteBlockDecoder decoder = new ByteBlockDecoder();

    @Override public final Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException { return decode(image, null); }
    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException, NotFoundException {
        // Without the pure-barcode hint no symbol search is tried, so the result is always not
        // found.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix matrix = image.getBlackMatrix();
        // bounding box of all set pixels
        int minX = matrix.getWidth();
        int minY = matrix.getHeight();
        // The maxima start at -1 and the minima at the full size, so an image with no set pixel
        // leaves max below min and no rectangle is produced.
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x32 = 0; x32 < matrix.getRowSize(); x32++) {
                // Each int holds 32 pixels of the row; bit k of word x32 is pixel x32 * 32 + k.
                int theBits = matrix.getRow(y, null).getBitArray()[x32];
                if (theBits != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    int wordStart = x32 << 5;
                    if (wordStart < minX) {
                        int bit;
                        // Finds the lowest set bit: shifting left by 31 - bit keeps only bits
                        // 0..bit. For theBits = 8, the loop gives 0 for bit 0 to 2 and stops at
                        // bit 3.
                        for (bit = 0; (theBits << (31 - bit)) == 0; bit++) {}
                        int candidate = bit + wordStart;
                        if (candidate < minX) {
                            minX = candidate;
                        }
                    }
                    // Skips words that cannot extend the right edge past the current maxX.
                    if (wordStart + 31 > maxX) {
                        int bit;
                        // Finds the highest set bit with an unsigned shift; for theBits = 8 the
                        // loop stops at 3.
                        for (bit = 31; (theBits >>> bit) == 0; bit--) {}
                        int candidate = wordStart + bit;
                        if (candidate > maxX) {
                            maxX = candidate;
                        }
                    }
                }
            }
        }
        int[] enclosingRectangle;
        if (maxX >= minX && maxY >= minY) {
            // Holds left, top, width and height; for example, minima (10, 20) and maxima (109,
            // 119) give width and height of 100.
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
        // sample the 30 x 33 module grid, one int per row; odd rows are shifted by half a module
        int[] bits = new int[33];
        for (int y = 0; y < 33; y++) {
            // Samples the centre of row y, which is (y + 0.5) * height / 33; for height 99, row 0
            // maps to top + 1 and row 1 to top + 4.
            int iy = (height / 2 + y * height) / 33 + top;
            for (int x = 0; x < 30; x++) {
                int ix = width / 2 + x * width;
                // Odd rows add width / 2 before the division, moving the sample half a module
                // right; for width 90 and x = 0, even rows read column left + 1 and odd rows read
                // left + 3.
                if (matrix.get(((y & 1) * width / 2 + ix) / 30 + left, iy)) {
                    // Because x is below 30, x / 32 is always 0, so each row's modules fit in one
                    // int.
                    int offset = x / 32 + y * 1;
                    bits[offset] = 1 << (x & 0x1f) | bits[offset];
                }
            }
        }
        byte[] codewords = new byte[144];
        for (int y = 0; y < 33; y++) {
            int[] bitnrRow = BitMatrixParser.BITNR[y];
            for (int x = 0; x < 30; x++) {
                // A negative BITNR entry marks a module that carries no codeword bit. Otherwise
                // bit / 6 picks the codeword and 5 - bit % 6 the position, most significant first;
                // for example, bit 13 sets 16 in codeword 2.
                int bit = bitnrRow[x];
                if (bit >= 0 && ((bits[x / 32 + y * 1] >>> (x & 0x1f)) & 1) != 0) {
                    int index = bit / 6;
                    codewords[index] = (byte) ((byte) (1 << (5 - bit % 6)) | codewords[index]);
                }
            }
        }
        // The first ten codewords are corrected before the mode is read from the low four bits of
        // codeword 0.
        this.decoder.decodeBytes(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 15;
        byte[] resultBytes;
        switch (mode) {
            case 2:
            case 3:
            case 4:
                // The block from codeword 20 is corrected in two calls, with selectors 1 and 2.
                // Modes 2 to 4 use 84 and 40, giving 10 + 84 = 94 result bytes; mode 5 uses 68 and
                // 56, giving 78.
                this.decoder.decodeBytes(codewords, 20, 84, 40, 1);
                this.decoder.decodeBytes(codewords, 20, 84, 40, 2);
                resultBytes = new byte[94];
                break;
            case 5:
                this.decoder.decodeBytes(codewords, 20, 68, 56, 1);
                this.decoder.decodeBytes(codewords, 20, 68, 56, 2);
                resultBytes = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        // Drops codewords 10 to 19 and joins the first ten codewords with the data that starts at
        // codeword 20.
        System.arraycopy(codewords, 0, resultBytes, 0, 10);
        System.arraycopy(codewords, 20, resultBytes, 10, resultBytes.length - 10);
        StringBuilder result = new StringBuilder(144);
        switch (mode) {
            case 2:
            case 3:
                String p;
                if (mode == 2) {
                    // The postcode number is assembled from the listed bit positions of
                    // resultBytes by getInt.
                    int postcode = DecodedBitStreamParser.getInt(resultBytes, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                    // The postcode is zero-padded to a length read from another field. A length
                    // above 10 is rejected as a format error.
                    int postcodeLength = DecodedBitStreamParser.getInt(resultBytes, new byte[]{39, 40, 41, 42, 31, 32});
                    if (postcodeLength > 10) {
                        throw FormatException.getFormatInstance();
                    }
                    // Pads with zeros to the read length; for example, length 5 and postcode 1234
                    // give "01234".
                    DecimalFormat df = new DecimalFormat("0000000000".substring(0, postcodeLength));
                    p = df.format((long) postcode);
                } else {
                    // Mode 3 reads six 6-bit values and maps each through the first character set
                    // to build an alphanumeric postcode.
                    char[] chars = new char[6];
                    String[] charSets = DecodedBitStreamParser.SETS;
                    chars[0] = charSets[0].charAt(DecodedBitStreamParser.getInt(resultBytes, new byte[]{39, 40, 41, 42, 31, 32}));
                    chars[1] = charSets[0].charAt(DecodedBitStreamParser.getInt(resultBytes, new byte[]{33, 34, 35, 36, 25, 26}));
                    chars[2] = charSets[0].charAt(DecodedBitStreamParser.getInt(resultBytes, new byte[]{27, 28, 29, 30, 19, 20}));
                    chars[3] = charSets[0].charAt(DecodedBitStreamParser.getInt(resultBytes, new byte[]{21, 22, 23, 24, 13, 14}));
                    chars[4] = charSets[0].charAt(DecodedBitStreamParser.getInt(resultBytes, new byte[]{15, 16, 17, 18, 7, 8}));
                    chars[5] = charSets[0].charAt(DecodedBitStreamParser.getInt(resultBytes, new byte[]{9, 10, 11, 12, 1, 2}));
                    p = String.valueOf(chars);
                }
                // Country and service are padded to three digits; for example, 5 becomes "005".
                DecimalFormat threeDigits = new DecimalFormat("000");
                String country = threeDigits.format(DecodedBitStreamParser.getInt(resultBytes, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                String service = threeDigits.format(DecodedBitStreamParser.getInt(resultBytes, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                result.append(DecodedBitStreamParser.getMessage(resultBytes, 10, 84));
                // If the message begins with the 7-character header "[)>", RS, "01", GS, the
                // postcode, country and service fields, each followed by GS, are inserted at
                // offset 9, after the header and the next two characters. Otherwise they go at the
                // start.
                result.insert(result.toString().startsWith("[)>\u001e01\u001d") ? 9 : 0, p + '\u001d' + country + '\u001d' + service + '\u001d');
                break;
            case 4:
                // Byte 0, which carries the mode, is skipped; the message runs 93 bytes for mode 4
                // and 77 for mode 5.
                result.append(DecodedBitStreamParser.getMessage(resultBytes, 1, 93));
                break;
            case 5:
                result.append(DecodedBitStreamParser.getMessage(resultBytes, 1, 77));
                break;
        }
        // No result points are reported, since the symbol is located only by its bounding box.
        Result decoderResult = new Result(result.toString(), resultBytes, EMPTY_RESULTS, BarcodeFormat.MAXICODE);
        // The mode number is stored as text; for example, mode 4 gives "4".
        String ecLevel = String.valueOf(mode);
        if (ecLevel != null) {
            decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return decoderResult;
    }

    @Override
    public final void reset() {
    }
}
