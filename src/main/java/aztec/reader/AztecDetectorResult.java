package aztec.reader;

import barcode.FoundPoint;

import bitdata.BitGrid;
import bitdata.DetectionResult;

/**
 * Detection result that also gives the decoder the symbol format: compact or not, the layer count
 * and the data block count.
 */
public final class AztecDetectorResult extends DetectionResult {
    public final boolean compact;
    public final int layers;
    public final int dataBlocks;

    public AztecDetectorResult(BitGrid bits, FoundPoint[] points, boolean compact, int layers, int dataBlocks) {
        super(bits, points);
        this.compact = compact;
        this.layers = layers;
        this.dataBlocks = dataBlocks;
    }
}
