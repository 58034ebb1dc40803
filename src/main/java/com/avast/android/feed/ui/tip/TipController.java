package com.avast.android.feed.ui.tip;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Controls showing and hiding of the scroll tip over a host view.
 */
public class TipController {

    /**
     * The tip view.
     */
    private ScrollTipView tipView;

    private FrameLayout tipContainer;
    private RelativeLayout tipLayout;
    private AnimatorSet hideAnimator;
    private AnimatorSet showAnimator;

    /**
     * Indicator if the user tip is currently visible.
     */
    private boolean visible = false;

    /**
     * Handler used for the tip timer.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * When the timer fires it records a tick on the counter and then tries to show the tip.
     */
    private TipTimerRunnable tipTimerRunnable = new TipTimerRunnable();

    private int autoHideDelayMs = 3000;

    private boolean enabled = false;

    View hostView;
    private TipCounter tipCounter;

    public TipController(View hostView) {
        this.hostView = hostView;
        if (this.hostView == null) {
            throw new IllegalArgumentException("Host view should not be null.");
        }

        tipCounter = new TipCounter(hostView.getContext());

    }

    /**
     * Hides the tip, with an animation if it is currently visible.
     */
    public void refresh() {
        // The counter is told about the refresh before the tip is hidden.
        tipCounter.onRefresh();
        if (visible) {
            animateHide();
        } else {
            hideTip();
        }
    }

    /**
     * Show the tip in attached view.
     */
    private void showTip() {
        // Until the counter reaches 10 the tip is never shown. The call hides it instead.
        if (tipCounter.getCount() < 10) {
            hideTip();
            return;
        }

        // Showing happens only when the tip is not visible and the controller is enabled. visible
        // is set first, so a second call does not attach the view again.
        if (!visible && enabled) {
            visible = true;
            attachTipView();
            tipLayout.setVisibility(View.VISIBLE);
            showAnimator.setTarget(tipView);
            // The click handler is installed only when the show animation ends, so taps during the
            // fade-in do nothing.
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    tipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (hostView instanceof OnTipClickListener) {
                                ((OnTipClickListener) hostView).onTipClicked();
                            }
                            refresh();

                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            showAnimator.start();
        }

    }

    /**
     * Attach the tip view to the tip container.
     */
    private void attachTipView() {
        // The container is cleared first because addView throws if the container or child already
        // holds the tip view.
        tipContainer.removeAllViews();
        tipContainer.addView(tipView);
    }

    /**
     * Hide the tip immediately. The tip view is detached from view hierarchy.
     */
    final void hideTip() {
        // Does nothing when disabled or while the hide animation is started, so a direct call does
        // not pull the view out mid-fade.
        if (!enabled || hideAnimator.isStarted()) {
            return;
        }
        visible = false;
        // The pending timer is cancelled so the tip does not reappear right after being hidden.
        handler.removeCallbacks(tipTimerRunnable);
        tipContainer.removeAllViews();
        tipView = null;
        tipLayout.setVisibility(View.GONE);
    }

    /**
     * Animates the tip view hiding, then detach the tip view from the view hierarchy.
     */
    private void animateHide() {
        if (enabled) {
            // The listener removes itself when it ends, so repeated hides do not stack copies on
            // the shared animator.
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // the tip counts as hidden from the start of the animation
                    visible = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    hideAnimator.removeListener(this);
                    hideTip();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // No-Op
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // No-Op
                }
            });

            hideAnimator.setTarget(tipView);
            hideAnimator.start();
        }
    }

    private class TipTimerRunnable implements Runnable {

        @Override
        public void run() {
            tipCounter.onTipTimer();
            showTip();
        }
    }

    public interface OnTipClickListener {
        public void onTipClicked();
    }
}
