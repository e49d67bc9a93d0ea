/*
 * Computes a spinner's ring for each animation frame, writes trim and rotation values into ring
 * state and invalidates the SpinnerDrawable. In the normal cycle the first half moves the start
 * trim, the second half moves the end trim, and the whole drawable turns. In finishing mode the
 * start trim closes toward the end trim while the ring rotates to a target.
 * SpinnerAnimationListener then turns the reached values into the next cycle's start values.
 */
package spinner;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class SpinnerAnimation extends Animation {
    public final SpinnerDrawable drawable;
    public final SpinnerDrawable.RingState ringState;

    public SpinnerAnimation(final SpinnerDrawable drawable, final SpinnerDrawable.RingState ringState) {
        this.drawable = drawable;
        this.ringState = ringState;
    }

    @Override
    public void applyTransformation(final float interpolatedTime, final Transformation time) {
        if (drawable.finishing) {
            SpinnerDrawable.updateRingState(interpolatedTime, this.ringState);
            // rotate on to the next multiple of 0.8 while closing the ring
            final float targetRotation = (float) (Math.floor(ringState.rotationStart / 0.8f) + 1.0);
            // minArc keeps a gap of arcLength measured against the ring's circumference, so the
            // trims never meet fully.
            final float minArc = (float) Math.toRadians(this.ringState.arcLength /
                                                        (this.ringState.radius * (2 * Math.PI)));
            final float minY = ringState.startTrimStart;
            final float maxX = ringState.endTrimStart;
            final SpinnerDrawable.RingState ring = drawable.ring;
            // At interpolatedTime 0 this equals startTrimStart, and at 1 it reaches endTrimStart
            // minus minArc, closing the ring linearly.
            ring.startTrim = (maxX - minArc - minY) * interpolatedTime + minY;
            ring.endTrim = maxX;
            drawable.invalidateSelf();
            final float rotationX = ringState.rotationStart;
            // Rotation moves linearly from rotationStart at time 0 to targetRotation at time 1.
            drawable.ring.rotation = (
                    targetRotation - rotationX) * interpolatedTime + rotationX;
            drawable.invalidateSelf();
        } else {
            final float minArc;
            final float minY;
            final float maxX;

            minArc = (float) Math.toRadians(this.ringState.arcLength /
                                            (this.ringState.radius * (2 * Math.PI)));

            maxX = ringState.endTrimStart;
            minY = ringState.startTrimStart;
            final float rotationX = ringState.rotationStart;

            SpinnerDrawable.updateRingState(interpolatedTime, this.ringState);

            // first half moves the start trim, second half the end trim
            if (interpolatedTime <= 0.5f) {
                // At interpolatedTime 0.25 the interpolator receives 0.5, and its eased result
                // scales the 0.8 - minArc span added to the start value.
                ringState.startTrim =
                        SpinnerDrawable.INTERPOLATOR.getInterpolation(interpolatedTime / 0.5f) * (0.8f - minArc) + minY;
            }
            if (interpolatedTime > 0.5f) {
                ringState.endTrim =
                        SpinnerDrawable.INTERPOLATOR.getInterpolation((interpolatedTime - 0.5f) / 0.5f) * (0.8f - minArc) + maxX;
            }

            // The ring itself advances 0.25 over each full cycle.
            drawable.ring.rotation = (0.25f * interpolatedTime) + rotationX;
            drawable.invalidateSelf();

            // rotationCounter runs 0 to 4, and 1080/5 is 216, so each cycle adds 216 degrees and
            // five cycles make 1080; counter 2 at time 0.5 gives 432 + 108 = 540.
            drawable.rotation = drawable.rotationCounter / 5f * 1080f + (interpolatedTime * 216f);
            drawable.invalidateSelf();
        }
    }
}
