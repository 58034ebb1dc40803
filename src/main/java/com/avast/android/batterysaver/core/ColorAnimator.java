package com.avast.android.batterysaver.core;

import android.animation.ArgbEvaluator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class ColorAnimator extends BaseObjectAnimator {
    
    private final TriangleRenderer triangle;

    private final float startOffset;
    
    private float totalOffset;
    
    private final Integer startColor;
    
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    
    private final GraphItem graphItem;
    
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();


    public ColorAnimator(float startOffset, GraphItem graphItem, TriangleRenderer triangle) {
        setDuration(300);
        this.graphItem = graphItem;
        this.triangle = triangle;
        // Start colour is taken once, at construction.
        this.startColor = triangle.getColor();
        this.startOffset = startOffset;
        // Rotation travels from startOffset to -(innerSweep / 2 + innerStart). totalOffset is the
        // distance between the two.
        this.totalOffset = -(graphItem.getInnerSweep() / 2 + graphItem.getInnerStart()) - startOffset;
    }


    @Override
    public void applyToTarget(SceneObject object, SceneRenderer renderer) {
        float timeFactor = interpolator.getInterpolation(progress());
        object.setRotation(startOffset + (totalOffset * timeFactor));
        // After cancellation only the rotation moves; the triangle keeps its last values.
        if (!isCancelled()) {
            // Folded time: 1 at both ends and 0.5 in the middle. E.g. 0.3 and 0.7 both give 0.7.
            float offset = timeFactor > 0.5 ? timeFactor : 1 - timeFactor;
            triangle.setProgress(offset);
            triangle.setHeightFactor(offset);
            triangle.setColor((Integer) argbEvaluator.evaluate(timeFactor, startColor, graphItem.getInnerColor()));
        }
    }
}
