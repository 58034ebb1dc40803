package com.avast.android.feed.ui.tip;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.avast.android.feed.ui.FeedUiResources;

import java.lang.ref.WeakReference;

/**
 * Scroll tip view showing three arrows that fade one after another.
 */
public class ScrollTipView extends FrameLayout {

    private ImageView firstArrow;
    private ImageView secondArrow;
    private ImageView thirdArrow;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private Animator.AnimatorListener firstEndListener;
    private Animator.AnimatorListener secondEndListener;
    private Animator.AnimatorListener thirdEndListener;


    private AnimatorSet arrowAnimator;
    private AnimatorSet secondArrowAnimator;
    private AnimatorSet thirdArrowAnimator;

    private ObjectAnimator firstArrowAnimation;
    private ObjectAnimator secondArrowAnimation;
    private ObjectAnimator thirdArrowAnimation;

    public ScrollTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), FeedUiResources.Layout.feed_ui_view_scroll_tip, this);

        firstArrow = (ImageView) findViewById(FeedUiResources.Ids.feed_ui_scroll_tip_arrow_0);
        secondArrow = (ImageView) findViewById(FeedUiResources.Ids.feed_ui_scroll_tip_arrow_1);
        thirdArrow = (ImageView) findViewById(FeedUiResources.Ids.feed_ui_scroll_tip_arrow_2);

        // The set is inflated once. The second and third arrows get clones, so each arrow has its
        // own animator and can be retargeted without touching the others.
        arrowAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), FeedUiResources.Animators.feed_ui_ui_arrow_fade);

        // Fails early when the set has no children. Otherwise the get(0) calls below would throw a
        // less telling IndexOutOfBoundsException.
        if (arrowAnimator.getChildAnimations() == null || arrowAnimator.getChildAnimations().size() < 1) {
            throw new IllegalArgumentException("Provide AnimatorSet with at least one Animator");
        }

        // Clones are separate sets, so calling setTarget on one does not move the other arrows.
        secondArrowAnimator = arrowAnimator.clone();
        thirdArrowAnimator = arrowAnimator.clone();

        // The chain listeners go on the first child of each set, not on the set. Its end starts
        // the next arrow. The first child must be an ObjectAnimator or this cast throws.
        firstArrowAnimation = (ObjectAnimator) arrowAnimator.getChildAnimations().get(0);
        secondArrowAnimation = (ObjectAnimator) secondArrowAnimator.getChildAnimations().get(0);
        thirdArrowAnimation = (ObjectAnimator) thirdArrowAnimator.getChildAnimations().get(0);

        firstEndListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //Not needed now.
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The target is set just before start, so the second arrow fades only after the
                // first one's child animation ends.
                secondArrowAnimator.setTarget(secondArrow);
                secondArrowAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Not used
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Not used
            }
        };

        secondEndListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //Not needed now.
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                thirdArrowAnimator.setTarget(thirdArrow);
                thirdArrowAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Not used
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Not used
            }
        };

        thirdEndListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //Not needed now.
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of the third arrow posts the first one again, so the three-arrow cycle
                // repeats, with a one second pause, until detach.
                scheduleAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Not used
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Not used
            }
        };

        firstArrowAnimation.addListener(firstEndListener);
        secondArrowAnimation.addListener(secondEndListener);
        thirdArrowAnimation.addListener(thirdEndListener);

        // The first cycle starts one second after construction, not immediately.
        scheduleAnimation();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listeners breaks the chain, so an animation that is still running cannot
        // start the next arrow. Removing all messages also discards a starter waiting in the
        // delay.
        firstArrowAnimation.removeAllListeners();
        secondArrowAnimation.removeAllListeners();
        thirdArrowAnimation.removeAllListeners();

        mainHandler.removeCallbacksAndMessages(null);
    }

    private void scheduleAnimation() {
        // Waits 1000 ms. A fresh starter is posted for every cycle.
        mainHandler.postDelayed(new DelayedAnimationStarter(arrowAnimator, firstArrow), 1000);
    }

    /**
     * Static, with weak references, so a starter waiting in the main-thread queue does not keep
     * this view or its animator reachable. If either has been collected, run does nothing.
     */
    private static final class DelayedAnimationStarter implements Runnable {
        final private WeakReference<AnimatorSet> animatorRef;
        final private WeakReference<View> viewRef;

        protected DelayedAnimationStarter(AnimatorSet animator, View view) {
            this.animatorRef = new WeakReference<>(animator);
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AnimatorSet animator = animatorRef.get();
            View view = viewRef.get();
            if (animator != null && view != null) {
                animator.setTarget(view);
                animator.start();
            }
        }
    }
}
