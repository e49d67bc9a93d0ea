/*
 * Repairs a run of bytes in place with Reed-Solomon over the library's 64-element MaxiCode field.
 * It copies the data and error-correction bytes starting at startIndex into an int buffer, decodes
 * them, and writes the corrected data bytes back. It throws ChecksumException when the errors
 * cannot be repaired.
 */
package app.codec;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.common.reedsolomon.GenericGF;

public final class ByteBlockDecoder {
    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

    public final void decodeBytes(byte[] block, int startIndex, int length, int eccLength, int mode) throws ChecksumException {
        int endIndex = length + eccLength;
        // Mode 0 uses every byte; modes 1 and 2 use only the even or odd positions
        int divisor;
        if (mode == 0) {
            divisor = 1;
        } else {
            divisor = 2;
        }
        // With length 10, eccLength 10 and mode 1, endIndex is 20. Positions 0, 2, ..., 18 fill
        // buffer slots 0 to 9, and 5 of those symbols count as error correction.
        int[] intBuffer = new int[endIndex / divisor];
        int i2 = 0;
        for (int i = 0; i < endIndex; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                intBuffer[i / divisor] = block[i + startIndex] & 0xff;
            }
        }
        try {
            this.decoder.decode(intBuffer, eccLength / divisor);
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
        // Only the first length positions are written back, so the error-correction bytes in block
        // keep their old values.
        for (; i2 < length; i2++) {
            if (mode == 0 || i2 % 2 == mode - 1) {
                block[i2 + startIndex] = (byte) intBuffer[i2 / divisor];
            }
        }
    }
}
