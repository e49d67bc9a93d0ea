/*
 * Carries a detected Aztec symbol's sampled bit grid and corner points, plus whether it is compact
 * and its layer and data block counts.
 */
package aztec.reader;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectorResult extends DetectorResult {
    public final boolean compact;
    public final int layers;
    public final int dataBlocks;

    public AztecDetectorResult(BitMatrix bits, ResultPoint[] points, boolean compact, int layers, int dataBlocks) {
        super(bits, points);
        this.compact = compact;
        this.layers = layers;
        this.dataBlocks = dataBlocks;
    }
}
