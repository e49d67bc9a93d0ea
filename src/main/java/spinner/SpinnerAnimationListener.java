/*
 * Carries ring state across cycles of the spinner animation. On each repeat the end values of a
 * cycle become the next cycle's start values, the colour moves to the next entry, and the start
 * trim jumps to the old end trim. A finishing cycle turns finishing off and restores the 1332 ms
 * duration; otherwise rotationCounter advances, which SpinnerAnimation uses to place the whole
 * drawable.
 */
package spinner;

import android.view.animation.Animation;

public final class SpinnerAnimationListener implements Animation.AnimationListener {

    public final SpinnerDrawable drawable;
    public final SpinnerDrawable.RingState ringState;

    public SpinnerAnimationListener(final SpinnerDrawable drawable, final SpinnerDrawable.RingState ringState) {
        this.drawable = drawable;
        this.ringState = ringState;
    }

    @Override
    public void onAnimationRepeat(final Animation anim) {
        ringState.startTrimStart = ringState.startTrim;
        ringState.endTrimStart = ringState.endTrim;
        ringState.rotationStart = ringState.rotation;

        // Wraps around, so with three colours index 2 becomes 0; colors must be non-empty.
        ringState.currentColorIndex = (ringState.currentColorIndex + 1) % ringState.colors.length;
        ringState.color = ringState.colors[ringState.currentColorIndex];

        ringState.startTrim = ringState.endTrimStart;

        if (drawable.finishing) {
            // leave finishing mode and go back to the normal cycle duration
            drawable.finishing = false;
            anim.setDuration(1332L);
            final SpinnerDrawable.RingState ring = drawable.ring;
            if (ring.pendingReset) {
                ring.pendingReset = false;
                drawable.invalidateSelf();
            }
        } else {
            // The float counter cycles 0, 1, 2, 3, 4, then back to 0.
            drawable.rotationCounter = (drawable.rotationCounter + 1) % (5f);
        }
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        // Each start begins the drawable rotation again from zero.
        drawable.rotationCounter = 0;
    }

    @Override
    public void onAnimationEnd(final Animation animation) { }
}
