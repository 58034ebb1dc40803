package com.avast.android.batterysaver.core;

public class FadeOutAnimator extends BaseObjectAnimator {


    public FadeOutAnimator() {
        this(300);
    }

    public FadeOutAnimator(int duration) {
        setDuration(duration);
    }


    @Override
    public void applyToTarget(SceneObject object, SceneRenderer renderer) {
        // Alpha falls linearly from 1 to 0 over the duration, which defaults to 300 ms.
        object.setAlpha(1 - progress());
    }
}
