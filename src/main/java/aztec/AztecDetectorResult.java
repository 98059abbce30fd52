/*
 * Holds what the Aztec detector found. The sampled bit grid and the result points are kept by the
 * FieldElement base; this class adds whether the symbol is compact and its data block and layer
 * counts.
 */
package aztec;

import app.tasks.FieldElement;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public final class AztecDetectorResult extends FieldElement {
    public final boolean compact;
    public final int nbDatablocks;
    public final int nbLayers;

    public AztecDetectorResult(BitMatrix grid, ResultPoint[] result, boolean compact, int nbDatablocks, int nbLayers) {
        // 12 selects this kind in the shared base class
        super(12, grid, result);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }
}
