package com.avast.android.batterysaver.core;

import eu.inmite.android.fw.DebugLog;

/**
 * Spinner arc whose length grows, then shrinks, in each 1400 ms ping-pong iteration. Once a
 * snapshot appears, the arc is shrunk to zero at the safe area end. Lengths and positions are
 * fractions of the circle.
 */
public class IndeterminateProgressAnimator extends BaseObjectAnimator {

    // arc lengths and positions are fractions of the full circle
    private float arcLength = 0.01f;

    public void updateOuterCircle(AlphaRenderer renderer, SceneRenderer sceneRenderer) {

        float progress = progress();

        // Runs once, when a snapshot first appears. It records the current arc as the start of the
        // final shrink.
        if (hasSnapshot() && !finishing) {
            DebugLog.debug("IndeterminateProgressAnimator.outerCircleAnimation() - finishing activated - " + iteration());
            finishing = true;
            setTargetFrame(iteration());
            finishLength = wrap(arcLength);
            finishRotation = progress;
            // If the finish would run past safeAreaEnd, it restarts from a short arc at rotation 0
            // and adds an iteration.
            if (0.42857143f + progress > safeAreaEnd) {
                DebugLog.debug("IndeterminateProgressAnimator.outerCircleAnimation() - missed safe area");
                finishLength = 0.055555556f;
                finishRotation = 0;
                addFrames(1);
            }
        }

        if (!isPastFrame()) {
            arcPosition = progress;
            if (progress <= 0.5 && !isAtFrame()) {
                // growing half of the iteration
                if (elapsed() < 1400L) {
                    arcLength = 0.19444445f * progress * 2f;
                } else {
                    arcLength = 0.1388889f * progress * 2f + 0.055555556f;
                }
            } else {
                float outerLength;
                if (isAtFrame()) {
                    // shrink the arc until the safe area end is reached
                    float finishSpacing = wrap(safeAreaEnd - finishRotation);
                    // Length falls linearly from finishLength to 0 as progress moves from
                    // finishRotation to safeAreaEnd. A zero spacing divides by 1 instead.
                    outerLength = (1f - Math.min(1f, wrap(progress - finishRotation) / (finishSpacing > 0 ? finishSpacing : 1f))) * finishLength;
                    if (outerLength == 0) {
                        addFrames(-1);
                    }
                } else {
                    // Shrinks from 0.19444445 at progress 0.5 to 0.055555556 at progress 1.
                    outerLength = (0.19444445f - 0.055555556f) * (1f - progress) * 2f + 0.055555556f;
                }
                // keep the arc end in place while its length shrinks
                arcPosition += arcLength - outerLength;
                arcLength = outerLength;
            }
        }
    }


    public void drawCircle(AlphaRenderer renderer, SceneRenderer renderer1) {
        renderer.setSecondaryArc(arcPosition, arcLength);
    }

    private float safeAreaEnd;

    private boolean finishing = false;

    private float finishRotation;

    private float finishLength;
    
    private float arcPosition;

    public void setSafeAreaRatio(float safeAreaRatio) {
        this.safeAreaEnd = wrap(safeAreaRatio);
    }

    public void onStartAnimation(AlphaRenderer renderer, SceneRenderer renderer1) {
        super.onStartTarget(renderer, renderer1);

        DebugLog.debug("IndeterminateProgressAnimator.onAnimationStart()");
    }

    @Override
    public void onStart() {
        super.onStart();

        DebugLog.debug("IndeterminateProgressAnimator.requestFinish()");
        if (!hasSnapshot()) {
            // Without a snapshot, the target frame is Integer.MAX_VALUE. updateOuterCircle sets
            // the real one once a snapshot appears.
            setTargetFrame(Integer.MAX_VALUE);
        }
    }

    @Override
    public void onRemoved(SceneRenderer renderer) {
        super.onRemoved(renderer);
        DebugLog.debug("IndeterminateProgressAnimator.onAnimationEnd()");
    }


    @Override
    public void onAdded() {
        super.onAdded();
        DebugLog.debug("IndeterminateProgressAnimator.onReset()");
        // Clears the finish state so the animator can be added again.
        finishLength = 0;
        arcLength = 0.01f;
        finishing = false;
    }


    @Override
    public void onStartTarget(SceneObject object, SceneRenderer sceneRenderer) {
        onStartAnimation((AlphaRenderer) object, sceneRenderer);
    }

    /**
     * Only pushes the values computed in onStep to the renderer.
     */
    @Override
    public void applyToTarget(SceneObject object, SceneRenderer sceneRenderer) {
        drawCircle((AlphaRenderer) object, sceneRenderer);
    }

    @Override
    public void onUpdateTarget(SceneObject object, SceneRenderer sceneRenderer) {
        updateOuterCircle((AlphaRenderer) object, sceneRenderer);
    }

    public IndeterminateProgressAnimator() {
        setDuration(1400);
        setPingPong(true);
    }
}
