package com.avast.android.batterysaver.app.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import com.avast.android.batterysaver.util.ViewAnimations;

import javax.inject.Inject;

/**
 * Row animations for RecyclerView.
 */
public class ProfileListAnimationHelper {

    /**
     * Durations and offsets below are in milliseconds and are passed to ViewAnimations as start
     * delays.
     */
    private final int rowPadding;
    private final int animDuration;
    private final int halfDuration;
    /**
     * An offset of zero starts an animation without delay.
     */
    private final int zeroOffset = 0;
    private final int checkedMargin;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the helper must
     * be built on a thread that has one, normally the UI thread.
     */
    private Handler handler = new Handler();
    private int animationDepth;
    private boolean animating;
    private ProfileListAnimationCallback callback;
    private final Drawable tmpIconDrawable;
    private final Drawable checkedIconDrawable;

    @Inject
    public ProfileListAnimationHelper(Context context) {
        rowPadding = context.getResources().getDimensionPixelSize(2131296520);
        animDuration = context.getResources().getInteger(2131492879);
        // Integer division, so 300 gives 150 and 301 also gives 150.
        halfDuration = animDuration / 2;
        tmpIconDrawable = context.getResources().getDrawable(2130837713);
        checkedIconDrawable = context.getResources().getDrawable(2130837825);
        checkedMargin = context.getResources().getDimensionPixelSize(2131296520);
    }

    /**
     * A built-in profile always loses the icon, whether or not it is current. A non-current,
     * non-built-in profile is left untouched.
     */
    public void animateCheck(final ProfileListRowViewHolder holder,
                             boolean isCurrent,
                             boolean isBuiltIn) {
        if (isCurrent && !isBuiltIn) {
            showCheckedIcon(holder);
        } else if (isBuiltIn) {
            hideCheckedIcon(holder);
        }
    }

    public void animateRow(final ProfileListRowViewHolder holder,
                           boolean isCurrent,
                           boolean isBuiltIn,
                           boolean subtitleVisible,
                           boolean animateOnStart,
                           boolean showIcon) {

        // the icon is only swapped when the transitions start delayed
        boolean morph = false;
        int offset = 0;
        // With animateOnStart and a 300 ms duration, every transition waits 450 ms. Without it,
        // showIcon is forced false so no icon is hidden.
        if (animateOnStart) {
            offset = animDuration + halfDuration;
            morph = (isBuiltIn && !showIcon);
        } else {
            showIcon = false;
        }
        if (isCurrent) {
            if (!isBuiltIn) {
                if (subtitleVisible) {
                    if (showIcon) {
                        hideCheckedIcon(holder);
                    }
                    showCheckedWithOffset(holder, offset);
                } else {
                    if (showIcon) {
                        hideCheckedIcon(holder);
                    }
                    swapToChecked(holder, offset);
                }
            } else {
                if (subtitleVisible) {
                    if (morph) {
                        showCheckedIcon(holder);
                    }
                } else {
                    if (morph) {
                        showCheckedIcon(holder);
                    }
                    hideSubtitle(holder, offset);
                }
            }
        } else {
            if (!isBuiltIn) {
                if (subtitleVisible) {
                    hideChecked(holder);
                } else {
                    hideCheckedShowSubtitle(holder);
                }
            } else {
                if (!subtitleVisible) {
                    showSubtitle(holder);
                }
            }
        }
    }

    private void showCheckedIcon(final ProfileListRowViewHolder holder) {
        // The temporary icon starts at scale 0 so the flip can grow it over the checked icon.
        holder.iconChecked.setVisibility(View.VISIBLE);
        holder.iconChecked.setImageDrawable(checkedIconDrawable);
        holder.iconCheckedTmp.setVisibility(View.VISIBLE);
        holder.iconCheckedTmp.setScaleX(0f);
        holder.iconCheckedTmp.setScaleY(0f);
        holder.iconCheckedTmp.setImageDrawable(tmpIconDrawable);
        // The start state is set synchronously and the animation is posted. The animation then
        // runs on a later pass of the message loop, after the views hold that state.
        handler.post(new Runnable() {
            @Override
            public void run() {
                flipCheckedIcon(holder, zeroOffset);
            }
        });
    }

    private void hideCheckedIcon(final ProfileListRowViewHolder holder) {
        holder.iconChecked.setVisibility(View.VISIBLE);
        holder.iconChecked.setImageDrawable(checkedIconDrawable);
        holder.iconCheckedTmp.setVisibility(View.VISIBLE);
        // Here the temporary icon starts fully scaled so it can shrink away.
        holder.iconCheckedTmp.setScaleX(1f);
        holder.iconCheckedTmp.setScaleY(1f);
        holder.iconCheckedTmp.setImageDrawable(tmpIconDrawable);
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideTmpIcon(holder, zeroOffset);
            }
        });
    }

    private void hideSubtitle(final ProfileListRowViewHolder holder, final int offset) {
        holder.subtitle.setVisibility(View.GONE);
        // Alpha 0 is the start state for the fade run from the posted task.
        holder.subtitle.setAlpha(0f);
        handler.post(new Runnable() {
            @Override
            public void run() {
                fadeOutSubtitle(holder, offset);
            }
        });
    }

    private void showCheckedWithOffset(final ProfileListRowViewHolder holder, final int offset) {
        holder.iconChecked.setVisibility(View.VISIBLE);
        holder.iconChecked.setAlpha(1f);
        holder.setTitleLeftMargin(checkedMargin);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With a 300 ms duration and animateOnStart, the icon fade waits 450 + 450 = 900
                // ms, after the 300 ms transition started at 450 ms has ended.
                fadeOutChecked(holder, offset + animDuration + halfDuration);
            }
        });
    }

    private void swapToChecked(final ProfileListRowViewHolder holder, final int offset) {
        holder.iconChecked.setVisibility(View.VISIBLE);
        holder.iconChecked.setAlpha(1f);
        holder.setTitleLeftMargin(checkedMargin);
        holder.subtitle.setVisibility(View.GONE);
        holder.subtitle.setAlpha(0f);
        handler.post(new Runnable() {
            @Override
            public void run() {
                fadeOutSubtitle(holder, offset);
                fadeOutChecked(holder, offset + animDuration + halfDuration);
            }
        });
    }

    private void showSubtitle(final ProfileListRowViewHolder holder) {
        holder.subtitle.setVisibility(View.VISIBLE);
        holder.subtitle.setAlpha(1f);
        handler.post(new Runnable() {
            @Override
            public void run() {
                fadeOutTitle(holder, animDuration);
            }
        });
    }

    private void hideChecked(final ProfileListRowViewHolder holder) {
        holder.iconChecked.setVisibility(View.VISIBLE);
        holder.iconChecked.setAlpha(0f);
        holder.setTitleLeftMargin(0);
        handler.post(new Runnable() {
            @Override
            public void run() {
                moveCheckedIcon(holder, zeroOffset);
            }
        });
    }

    private void hideCheckedShowSubtitle(final ProfileListRowViewHolder holder) {
        holder.iconChecked.setVisibility(View.VISIBLE);
        holder.iconChecked.setAlpha(0f);
        holder.setTitleLeftMargin(0);
        holder.subtitle.setVisibility(View.VISIBLE);
        holder.subtitle.setAlpha(1f);
        handler.post(new Runnable() {
            @Override
            public void run() {
                moveCheckedIcon(holder, zeroOffset);
                fadeOutTitle(holder, animDuration);
            }
        });
    }

    private void fadeOutSubtitle(final ProfileListRowViewHolder holder, final long offset) {
        beginAnimation();
        ViewAnimations.fadeInWithListener(holder.subtitle, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                endAnimation();
            }
        }, animDuration, offset).start();
        ViewAnimations.animateFromPreviousPosition(holder.title, null, animDuration, offset);
    }

    private void fadeOutTitle(final ProfileListRowViewHolder holder, final long offset) {
        beginAnimation();
        ViewAnimations.fadeOutWithListener(holder.subtitle, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // the title moves only after the subtitle is gone
                        ViewAnimations.animateFromPreviousPosition(holder.title, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                endAnimation();
                            }
                        }, animDuration, zeroOffset);
                    }
                }
                , ViewAnimations.FinalState.GONE, animDuration, offset).start();
    }

    private void moveCheckedIcon(final ProfileListRowViewHolder holder, final long offset) {
        beginAnimation();
        // This fade has no listener. Only the titleContainer animation calls endAnimation, keeping
        // one end per begin.
        ViewAnimations.fadeInWithListener(holder.iconChecked, null, animDuration, offset).start();
        holder.setTitleLeftMargin(rowPadding);
        ViewAnimations.animateFromPreviousPosition(holder.titleContainer, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                endAnimation();
            }
        }, animDuration, offset);
    }

    private void fadeOutChecked(final ProfileListRowViewHolder holder, final long offset) {
        beginAnimation();
        ViewAnimations.fadeOutWithListener(holder.iconChecked,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The margin is dropped when the fade starts, so the title container
                        // slides from its old position while the icon fades.
                        holder.setTitleLeftMargin(0);
                        ViewAnimations.animateFromPreviousPosition(holder.titleContainer, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                endAnimation();
                            }
                        }, animDuration, zeroOffset);
                    }
                }
                , ViewAnimations.FinalState.GONE, animDuration, offset).start();
    }

    private void flipCheckedIcon(final ProfileListRowViewHolder holder, final long offset) {
        beginAnimation();
        ViewAnimations.scaleIn(holder.iconCheckedTmp, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the flip ends, the main icon shows the temporary drawable and the overlay
                // is hidden.
                holder.iconCheckedTmp.setVisibility(View.INVISIBLE);
                holder.iconChecked.setImageDrawable(tmpIconDrawable);
                endAnimation();
            }
        }, animDuration, offset).start();
    }

    private void hideTmpIcon(final ProfileListRowViewHolder holder, final long offset) {
        beginAnimation();
        ViewAnimations.scaleOut(holder.iconCheckedTmp, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                endAnimation();
            }
        }, ViewAnimations.FinalState.INVISIBLE, animDuration, offset).start();
    }

    /**
     * Nested counter: the started callback fires only when the depth goes from 0 to 1. Every
     * beginAnimation must be matched by exactly one endAnimation from an end or start listener.
     */
    private void beginAnimation() {
        animationDepth++;
        if (animationDepth == 1) {
            animating = true;
            if (callback != null) {
                callback.onAnimationStarted();
            }
        }
    }

    private void endAnimation() {
        // The finished callback fires only when the last running animation ends. Extra calls clamp
        // the depth at 0 instead of going negative.
        if (animationDepth == 1) {
            animating = false;
            if (callback != null) {
                callback.onAnimationFinished();
            }
        }
        animationDepth--;
        if (animationDepth < 0) {
            animationDepth = 0;
        }
    }

    /**
     * True from the first beginAnimation until the matching last endAnimation.
     */
    boolean isAnimating() {
        return animating;
    }

    /**
     * There is only one listener, and each call replaces it. With null, start and finish events
     * are not reported.
     */
    void setCallback(ProfileListAnimationCallback callback) {
        this.callback = callback;
    }

    // this callback allows an external component to listen for start/end of animations
    public interface ProfileListAnimationCallback {
        void onAnimationStarted();

        void onAnimationFinished();
    }

}
