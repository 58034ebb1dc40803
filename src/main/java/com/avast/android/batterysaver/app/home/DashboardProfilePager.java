/*
 * Extends ViewPager with a bounce hint and touch guards for the dashboard. startBounce runs a
 * ValueAnimator that fake-drags the pager out by a given distance and, on its single repeat, back
 * again. It tracks the applied offset in shared fields so each frame drags only by its delta.
 * While a bounce runs, every touch is intercepted; otherwise intercepted events are flattened to
 * their x position. terminateBounce sets a flag that makes startBounce return early.
 */
package com.avast.android.batterysaver.app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.avast.android.badnews.logging.InAppLogger;

public class DashboardProfilePager extends ViewPager {

    static final InAppLogger logger = new InAppLogger();

    private ValueAnimator animator;

    /**
     * Offset already applied by fakeDragBy in the current pass; it is reset to startOffset at the
     * start of each pass.
     */
    int currentBouncePosition;
    /**
     * 1 during the first pass and -1 after the repeat, which mirrors the animated values.
     */
    int bounceDirection;
    boolean bounceTerminated;
    private int bounceDistance;
    int startOffset = 0;
    boolean isBouncing = false;

    public DashboardProfilePager(Context context) {
        super(context);
    }

    public DashboardProfilePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isBouncing) {
            //if the bouncer is making its thing, prevent other touch events, since we don't know their source
            return true;
        } else {
            MotionEvent horizontalMoveEv = MotionEvent.obtain(ev);
            // A copy with y set to 0 is passed on, so vertical movement cannot make the pager
            // intercept.
            horizontalMoveEv.setLocation(ev.getX(), 0);
            // horizontal only - prevents intercepting vertical move
            return super.onInterceptTouchEvent(horizontalMoveEv);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //Workaround for IllegalArgumentException thrown by ViewPager.onTouchEvent().
        try {
            // An IllegalArgumentException from the superclass is logged and treated as not handled
            // by returning false.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            logger.warn("Handled IllegalArgumentException in ViewPager.onTouchEvent() (see ABS-303)", e);
            return false;
        }
    }

    void startBounce(int distance) {
        if (bounceTerminated) {
            return;
        }

        animator = new ValueAnimator();
        bounceDistance = distance;

        if (!animator.isRunning()) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            // Animates from startOffset to minus the distance over 300 ms, then repeats once with
            // RESTART, giving two passes.
            animator.setIntValues(startOffset, -bounceDistance);
            animator.setDuration(300);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setRepeatCount(1);
            animator.setRepeatMode(ValueAnimator.RESTART);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // fakeDragBy needs an active fake drag, so frames after the drag has ended are
                    // skipped.
                    if (!isFakeDragging()) {
                        //the fake drag has been released, cancel it
                        return;
                    }

                    Integer offset = ((Integer)
                            animation.getAnimatedValue()) * bounceDirection;

                    // Example with distance 50 and startOffset 0: first-pass values 0, -20 and -50
                    // drag by 0, -20 and -30; after the repeat the direction is -1, so the same
                    // values drag by 0, 20 and 30, leaving the pager where it began.
                    DashboardProfilePager.this.fakeDragBy(
                            offset - currentBouncePosition // delta from previous iteration
                    );

                    // Same as setting currentBouncePosition to offset.
                    currentBouncePosition += (offset - currentBouncePosition);
                    logger.debug("Bouncer actual position: " + currentBouncePosition);
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isBouncing = true;

                    // beginFakeDrag fails when the user is already dragging; ending the animation
                    // then leads to onAnimationEnd, which clears isBouncing.
                    if (!beginFakeDrag()) {
                        //this situation is when the user has started to drag somewhere in the dashboard
                        //in this case, end the bounce and remove all its traces
                        animation.end();
                        logger.debug("Drag already in progress, cancel bounce.");
                    } else {
                        currentBouncePosition = startOffset;
                        bounceDirection = 1;
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isBouncing = false;

                    // endFakeDrag is called only while a fake drag is active, which is not the
                    // case when the start was cancelled.
                    if (isFakeDragging()) {
                        endFakeDrag();
                    }

                    bounceTerminated = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    bounceDirection = -1;
                    currentBouncePosition = startOffset;
                }
            });
            animator.start();
        }
    }

    /**
     * Takes effect only when no fake drag is running; onAnimationEnd clears the flag again.
     */
    void terminateBounce() {
        if (!isFakeDragging()) {
            bounceTerminated = true;
            logger.debug("Bouncer terminated.");
        }
    }
}
