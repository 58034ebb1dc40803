package com.avast.android.batterysaver.core;

/**
 * Draws nothing; it only lets its duration elapse.
 */
public class PauseAnimator extends BaseAnimator {

    public PauseAnimator(int durationMs) {
        setDuration(durationMs);
    }

    @Override
    public void onUpdate(SceneRenderer renderer) {

    }
}
