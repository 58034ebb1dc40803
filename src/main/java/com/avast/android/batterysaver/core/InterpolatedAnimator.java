package com.avast.android.batterysaver.core;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class InterpolatedAnimator<T extends SceneObject> extends BaseObjectAnimator<T> {

    private float startValue;
    private float endValue;

    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public InterpolatedAnimator(float start, float end, int duration) {
        this.startValue = start;
        this.endValue = end;
        setDuration(duration);
    }

    public InterpolatedAnimator(float endValue, int duration) {
        // -1 means "take the start from the target in onStart", so an explicit start of -1 behaves
        // the same way.
        startValue = -1;
        this.endValue = endValue;
        setDuration(duration);
    }

    @Override
    public void onStartTarget(T target, SceneRenderer renderer) {
        super.onStartTarget(target, renderer);
        if (startValue == -1) {
            startValue = target.getAlpha();
        }
    }

    @Override
    public void applyToTarget(T target, SceneRenderer renderer) {
        float timeFactor = progress();

        float difference = endValue - startValue;

        // Eased value from startValue to endValue. E.g. start 0, end 10 at half time gives 5,
        // since AccelerateDecelerateInterpolator maps 0.5 to 0.5.
        float grow = startValue + (interpolator.getInterpolation(timeFactor) * difference);
        target.setAlpha(grow);
    }

}
