package com.avast.android.batterysaver.core;

/**
 * Returned for tags with nothing queued. It reports itself finished at once and never draws.
 */
public class NoOpAnimation extends BaseAnimator {

    @Override
    public void onUpdate(SceneRenderer sceneRenderer) {
    }

    @Override
    public boolean isAnimationFinished() {
        return true;
    }
}
