package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.util.FloatMath;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * This class encapsulates scrolling. The duration of the scroll can be passed
 * to startScroll and specifies the maximum time that the scrolling
 * animation should take. Past this time, the scrolling is automatically moved
 * to its final stage and computeScrollOffset will always return false
 * to indicate that scrolling is over.
 */
@SuppressWarnings({"JavaDoc", "SuspiciousNameCombination"})
public class Scroller {

    private int startX;

    private int startY;

    private int finalX;

    private int finalY;

    private int minX;

    private int maxX;

    private int minY;

    private int maxY;

    private int currX;

    private int currY;

    private long startTime;

    private int duration;

    private float durationReciprocal;

    private float deltaX;

    private float deltaY;

    private boolean finished;

    private Interpolator interpolator;

    private boolean flywheel;

    private float currVelocityMagnitude;

    private float deceleration;

    private final float decelerationForce;

    // 0 is a timed scroll from startScroll, and 1 is a fling; computeScrollOffset branches on it.
    private int mode;

    // ln(0.75)/ln(0.9) is about 2.73; fling derives both duration and distance from it.
    private static float decelerationExponent = (float) (Math.log(0.75) / Math.log(0.9));

    private static float velocityThreshold = 800.0f;

    private static float splineP1 = 0.4f;

    private static float splineP2 = 1.0f - splineP1;

    // Entries 0..100 sample the curve at t in hundredths. Fling reads index + 1, which stays
    // within bounds because t < 1 while the fling runs.
    private static final float[] splineTable = new float[101];

    private static float splineScale = 8.0f;

    private static float splineNormalization = 1.0f;

    static {
        float current = 0.0f;
        // the lower bound of the bisection is carried over from the previous index
        float tStart = 0.0f;
        // For each t, bisection finds the curve parameter whose x value is within 1e-5 of t, using
        // x control points splineP1 and splineP2. The table stores the matching y value, whose
        // control points are both 1.
        for (int currentIndex = 0; currentIndex <= 100; currentIndex++) {
            float t = currentIndex / 100.0f;
            float tEnd = 1.0f;
            while (true) {
                current = tStart + ((tEnd - tStart) / 2.0f);
                float coef = 3.0f * current * (1.0f - current);
                float estimate = coef * ((1.0f - current) * splineP1 + splineP2 * current)
                        + current * current * current;
                if (Math.abs(estimate - t) < 1e-5) {
                    break;
                }
                if (estimate > t) {
                    tEnd = current;
                } else {
                    tStart = current;
                }
            }
            splineTable[currentIndex] = current * current * current + 3.0f * current * (1.0f - current);
        }
        // The last entry is forced to exactly 1 so a fling ends at its target. splineNormalization
        // must be 1 while viscousFluid(1) runs below, so the raw value comes back; after that,
        // viscousFluid(1) returns 1.
        splineTable[100] = 1.0f;

        // This controls the viscous fluid effect (how much of it)
        splineScale = 8.0f;

        // must be set to 1.0 (used in viscousFluid())
        splineNormalization = 1.0f;

        /* Calculate the scale factor */
        splineNormalization = 1.0f / viscousFluid(1.0f);
    }


    /**
     * Create a Scroller with the specified interpolator. If the interpolator is
     * null, the default (viscous) interpolator will be used.
     */
    public Scroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    /**
     * Create a Scroller with the specified interpolator. If the interpolator is
     * null, the default (viscous) interpolator will be used. Specify whether or
     * not to support progressive "flywheel" behavior in flinging.
     */
    public Scroller(Context context, Interpolator interpolator, boolean flywheel) {
        finished = true;
        this.interpolator = interpolator;
        // Density times 160 is pixels per inch. It has to be set before computeDeceleration, which
        // reads it.
        decelerationForce = context.getResources().getDisplayMetrics().density * 160.0f;
        deceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
    }

    /**
     *
     * Compute the amount of deceleration required using the device's
     * "scroll friction" viewconfig parameter.
     */
    private float computeDeceleration(float frictionFactor) {
        // Inches per second squared times pixels per inch times friction gives pixels per second
        // squared. For example, at density 2 and friction 0.015: 386.09 * 320 * 0.015 ≈ 1853.
        return 386.0878f // gravity (m/s^2) * inch/meter
                * decelerationForce
                * frictionFactor;
    }

    static float viscousFluid(float x) {
        // Input 0..1 is stretched to 0..8. Both branches give 1/e at x = 1, so the curve is
        // continuous there.
        x *= splineScale;
        if (x < 1.0f) {
            x = x - (1.0f - (float) Math.exp(-x));
        } else {
            // 0.36787945 is 1/e
            x = (1.0f - (float) Math.exp(1.0f - x)) * (1.0f - 0.36787945f) + 0.36787945f;
        }
        return x * splineNormalization;
    }

    /**
     * Returns whether the scroller has finished scrolling.
     *
     * @return True if the scroller has finished scrolling, false otherwise.
     */
    public final boolean isFinished() {
        return finished;
    }

    /**
     * Force the finished field to a particular value.
     *
     * @param finished The new finished value.
     */
    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Returns the current Y offset in the scroll.
     *
     * @return The new Y offset as an absolute distance from the origin.
     */
    public final int getCurrY() {
        return currY;
    }

    public float getCurrVelocity() {
        // The speed falls linearly from the fling's start speed as time passes.
        return currVelocityMagnitude - deceleration * timePassed() / 2000.0f;
    }

    /**
     * Returns the start Y offset in the scroll.
     *
     * @return The start Y offset as an absolute distance from the origin.
     */
    public final int getStartY() {
        return startY;
    }

    /**
     * Returns where the scroll will end.
     *
     * @return The final Y offset as an absolute distance from the origin.
     */
    public final int getFinalY() {
        return finalY;
    }

    /**
     * Call this when you want to know the new location. Returns false once the
     * scroll has already finished; otherwise updates the current position and
     * returns true.
     */
    public boolean computeScrollOffset() {
        // Only a call made after the end returns false; the call that reaches the end still
        // returns true with the final position.
        if (finished) {
            return false;
        }

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);

        if (timePassed < duration) {
            switch (mode) {
                case 0:
                    // This is the fraction of the duration elapsed; for example, 150 ms of 300
                    // gives 0.5.
                    float sc = (float) timePassed * durationReciprocal;

                    if (interpolator == null) {
                        sc = viscousFluid(sc);
                    } else {
                        sc = interpolator.getInterpolation(sc);
                    }

                    currX = startX + Math.round(deltaX * sc);
                    currY = startY + Math.round(deltaY * sc);
                    break;
                case 1:
                    final float t = timePassed / (float) duration;
                    final int index = (int) (100.0f * t);
                    float distanceCoef;

                    float distanceCoefStart = splineTable[index];
                    float velocityCoefStart = splineTable[index + 1] - splineTable[index];
                    // inner is the position within the current hundredth, used to interpolate
                    // linearly between two table entries.
                    float inner = (t - (float) index / 100.0f) / ((index + 1) / 100.0f - (float) index / 100.0f);
                    distanceCoef = distanceCoefStart + inner * velocityCoefStart;

                    currX = startX + Math.round(distanceCoef * (finalX - startX));
                    // Positions are clamped to the fling bounds. The fling finishes early once
                    // both axes reach their final values.
                    currX = Math.min(currX, maxX);
                    currX = Math.max(currX, minX);

                    currY = startY + Math.round(distanceCoef * (finalY - startY));
                    currY = Math.min(currY, maxY);
                    currY = Math.max(currY, minY);

                    if (currX == finalX && currY == finalY) {
                        finished = true;
                    }

                    break;
            }
        } else {
            currX = finalX;
            currY = finalY;
            finished = true;
        }
        return true;
    }

    /**
     * Start scrolling based on a fling gesture. The distance travelled will
     * depend on the initial velocity of the fling.
     *
     * @param startX    Starting point of the scroll (X)
     * @param startY    Starting point of the scroll (Y)
     * @param velocityX Initial velocity of the fling (X) measured in pixels per second.
     * @param velocityY Initial velocity of the fling (Y) measured in pixels per second
     * @param minX      Minimum X value. The scroller will not scroll past this point.
     * @param maxX      Maximum X value. The scroller will not scroll past this point.
     * @param minY      Minimum Y value. The scroller will not scroll past this point.
     * @param maxY      Maximum Y value. The scroller will not scroll past this point.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {

        // A fling started while another is running adds the old velocity, split along the old
        // direction, but only if both axes keep their sign.
        if (flywheel && !finished) {
            float oldVel = getCurrVelocity();

            float dx = (float) (finalX - this.startX);
            float dy = (float) (finalY - this.startY);
            float hyp = (float) FloatMath.sqrt(dx * dx + dy * dy);

            float ndx = dx / hyp;
            float ndy = dy / hyp;

            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;
            if (Math.signum(velocityX) == Math.signum(oldVelocityX) && 
                Math.signum(velocityY) == Math.signum(oldVelocityY)) {
                velocityX += oldVelocityX;
                velocityY += oldVelocityY;
            }
        }

        mode = 1;
        finished = false;

        float velocity = FloatMath.sqrt(velocityX * velocityX + velocityY * velocityY);
        currVelocityMagnitude = velocity;

        // Worked example: at velocity 2000, 0.4 * 2000 / 800 = 1, so l = 0, giving a 1000 ms
        // duration and an 800 px distance. Zero velocity makes l negative infinity, so both
        // duration and distance become 0.
        double l = Math.log(splineP1 * velocity / velocityThreshold);

        duration = (int) (1000.0 * Math.exp(l / (decelerationExponent - 1.0)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;

        // With zero velocity the coefficients are 1, but the distance is 0, so the final position
        // equals the start.
        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        int totalDistance = (int) (velocityThreshold * Math.exp(l * (decelerationExponent / (decelerationExponent - 1.0))));

        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        // The target is clamped to the bounds, so a fling never ends outside them.
        finalX = startX + Math.round(totalDistance * coeffX);
        finalX = Math.min(finalX, this.maxX);
        finalX = Math.max(finalX, this.minX);

        finalY = startY + Math.round(totalDistance * coeffY);
        finalY = Math.min(finalY, this.maxY);
        finalY = Math.max(finalY, this.minY);
    }

    /**
     * Start scrolling by providing a starting point, the distance to travel
     * and the duration of the scroll in milliseconds.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mode = 0;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        finalX = startX + dx;
        finalY = startY + dy;
        deltaX = dx;
        deltaY = dy;
        // A duration of 0 makes this infinite, but the first computeScrollOffset call then jumps
        // straight to the final position without using it.
        durationReciprocal = 1.0f / this.duration;
    }

    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
    }
}
