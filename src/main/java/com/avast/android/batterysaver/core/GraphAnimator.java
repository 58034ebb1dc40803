package com.avast.android.batterysaver.core;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import eu.inmite.android.fw.DebugLog;

import java.util.Collection;

/**
 * Grows graph items along one line with two easing curves, inner and outer. A focus item, if set,
 * is left out of the group layout and animated separately.
 */
public class GraphAnimator extends BaseObjectAnimator {

    private Interpolator decelerateInterpolator = new DecelerateInterpolator(1.1f);

    private Interpolator accelerateInterpolator = new AccelerateInterpolator(1.1f);

    private boolean updateSize = true;

    private float totalSize;

    private GraphItem focusItem;

    private boolean reverse;


    public GraphAnimator setFocusItem(GraphItem focusItem) {
        this.focusItem = focusItem;
        // Setting a focus item swaps in two decelerating curves (factors 1.5 and 1), so the outer
        // edge no longer accelerates.
        decelerateInterpolator = new DecelerateInterpolator(1.5f);
        accelerateInterpolator = new DecelerateInterpolator();
        return this;
    }

    public GraphAnimator setReverse(boolean reverse) {
        this.reverse = reverse;
        return this;
    }


    public void setUpdateSize(boolean enabled) {
        updateSize = enabled;
    }


    @Override
    public void onStartTarget(SceneObject object, SceneRenderer renderer) {
        // Line length is the item's radius, or for a group the summed radii of all non-focus
        // children.
        totalSize = 0;
        if (object instanceof GraphItem) {
            totalSize = ((GraphItem) object).getRadius();
        } else if (object instanceof GroupRenderer) {
            float offset = 0;
            for (GraphItem child : (Collection<GraphItem>) ((GroupRenderer) object).getChildren()) {
                if (!child.equals(focusItem)) {
                    // Children are laid end to end. E.g. radii 0.2 and 0.3 give starts 0 and 0.2
                    // and a total of 0.5.
                    child.setOuterStart(offset, 0);
                    child.setInnerStart(offset, 0);
                    child.setSelected(false);
                    offset += child.getRadius();
                    totalSize += child.getRadius();
                }
            }
        }

        float size = totalSize;
        DebugLog.debug("GraphAnimator.onAnimationStart - size: " + size + ", duration: " + (int) (800 * size));
        // Duration is fixed at 800 ms whatever the size; the log line shows the size-scaled
        // figure.
        setDuration((int) (800));
    }

    @Override
    public void applyToTarget(SceneObject object, SceneRenderer renderer) {

        float progress = progress();
        // Spring is the curve's rise over the last 0.01 of progress, times 200. It is 0 once
        // progress reaches 1.
        float reserve = 0.01f;
        float innerSpring = 0;
        float outerSpring = 0;

        // if we animate we need Spring effect
        if (progress < 1) {
            innerSpring = 200 * (decelerateInterpolator.getInterpolation(progress) - decelerateInterpolator.getInterpolation(progress - reserve));
            outerSpring = 200 * (accelerateInterpolator.getInterpolation(progress) - accelerateInterpolator.getInterpolation(progress - reserve));
        }

        float linelength = totalSize;
        float inner = linelength * decelerateInterpolator.getInterpolation(progress);
        float outer = linelength * accelerateInterpolator.getInterpolation(progress);

        if (reverse) {
            // In reverse, the outer edge starts 1 below totalSize at progress 0 and reaches
            // totalSize at progress 1.
            outer = accelerateInterpolator.getInterpolation(progress) - 1 + totalSize;
        }

        if (object instanceof GraphItem) {
            final GraphItem item = (GraphItem) object;

            // Zero-radius items are left untouched.
            if (item.getRadius() == 0) {
                return;
            }

            if (updateSize) {
                item.setOuterStart(0, 0);
                item.setOuterSweep(outer, outerSpring);
            }
            item.setInnerStart(0, 0);
            item.setInnerSweep(inner, innerSpring);
        } else if (object instanceof GroupRenderer) {

            for (GraphItem item : (Collection<GraphItem>) ((GroupRenderer) object).getChildren()) {
                if (!item.equals(focusItem)) {
                    item.setSelected(true);
                    // Each child is filled up to its own end (left + radius), never beyond.
                    float innerHorizontal = Math.min(item.getRadius() + item.getInnerStart(), inner);
                    float outerHorizontal = Math.min(item.getRadius() + item.getOuterStart(), outer);

                    // Inner vertical is the filled length past the child's start minus 0.02, but
                    // never below its current inner top.
                    item.setInnerSweep(Math.max(innerHorizontal - item.getInnerStart() - 0.02f, item.getInnerSweep()), innerSpring);
                    if (updateSize) {
                        item.setOuterSweep(outerHorizontal - item.getOuterStart() - 0.02f, outerSpring);
                    }

                    // Children fill in order. The loop stops at the first one the inner edge has
                    // not yet passed, so later children stay as they are.
                    if (inner < item.getInnerStart() + item.getRadius()) {
                        break;
                    }
                }
            }

        }

        // update focus item
        if (focusItem != null) {
            if (updateSize) {
                // set outer
                focusItem.setOuterStart(outer, outerSpring);
                focusItem.setOuterSweep(focusItem.getRadius() - focusItem.getOuterStart(), 0);
            }

            // The focus item's inner edge moves only once inner passes its inner left.
            if (inner > focusItem.getInnerStart()) {
                focusItem.setInnerStart(inner, innerSpring);
                focusItem.setInnerSweep(focusItem.getRadius() - focusItem.getInnerStart(), 0);
            }

        }
    }
}
