package com.avast.android.batterysaver.core;

import eu.inmite.android.fw.DebugLog;

/**
 * Inner progress chases the renderer's progress with limited acceleration and never overtakes it.
 */
public class ProgressAnimator extends BaseObjectAnimator {

    private float innerProgress;

    private float velocity;

    public void updateInnerCircle(AlphaRenderer renderer, SceneRenderer sceneRenderer) {
        updateInnerCircle(renderer, progress(), deltaTime() / 1000f);
    }

    private void updateInnerCircle(AlphaRenderer renderer, float progress, float deltaTime) {
        float outerProgress = renderer.getProgress();

        // Once a snapshot exists and inner has caught up with outer, the animator is cancelled.
        if ((hasSnapshot() && !(innerProgress < outerProgress))) {
            DebugLog.debug("ProgressAnimator.innerCircleAnimation() - forceFinish() - " + innerProgress + "<" + outerProgress);
            cancel();
        } else {

            // Starting from 0 with outer already past 0.1, inner jumps straight to outer instead
            // of animating from zero.
            if (innerProgress == 0 && outerProgress > 0.1) {
                innerProgress = outerProgress;
            }


            // calculate brake distance
            final float decelerationRate = 1.01f;
            // Distance needed to stop at the current speed, v²/2a. E.g. v = 0.5 gives 0.125 / 1.01
            // ≈ 0.124.
            float brakeDistance = (velocity * velocity * 0.5f) / decelerationRate;


            final float accelerationRate = 1.01f;
            final float decelerationInnerRate = 1.01f;

            float accelerationRequest;
            float positionCorrection = outerProgress - innerProgress;
            if (positionCorrection > 0) {
                // Speeds up while the gap exceeds the braking distance; otherwise slows down.
                if (brakeDistance < positionCorrection) {
                    accelerationRequest = velocity + (accelerationRate * deltaTime);
                } else {
                    accelerationRequest = velocity - (decelerationInnerRate * deltaTime);
                }
            } else {
                velocity = 0;
                accelerationRequest = 0;
            }



            float finalVelocity = Math.max(0, accelerationRequest);

            // Trapezoid step: the average of old and new velocity times the time step.
            float finalPosition = (velocity + finalVelocity) / 2 * deltaTime;
            innerProgress = Math.min(1, innerProgress + finalPosition);
            velocity = finalVelocity;
            // Clamped so that inner never passes outer.
            if (innerProgress > outerProgress) {
                innerProgress = outerProgress;
                velocity = 0;
            }


        }
    }

    public void drawInnerCircle(AlphaRenderer renderer, SceneRenderer renderer1) {
        renderer.setPrimarySweep(innerProgress, velocity);
    }

    @Override
    public void onAdded() {
        super.onAdded();
        velocity = 0;
        innerProgress = 0;
    }

    @Override
    public void applyToTarget(SceneObject object, SceneRenderer sceneRenderer) {
        drawInnerCircle((AlphaRenderer) object, sceneRenderer);
    }

    @Override
    public void onUpdateTarget(SceneObject object, SceneRenderer sceneRenderer) {
        updateInnerCircle((AlphaRenderer) object, sceneRenderer);
    }

    public ProgressAnimator() {
        // Effectively never ends by time; the run ends through reset.
        setDuration(Integer.MAX_VALUE);
        setPingPong(true);
    }
}
