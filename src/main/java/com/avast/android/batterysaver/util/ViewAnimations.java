package com.avast.android.batterysaver.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.avast.android.batterysaver.R;

public class ViewAnimations {

    public static void fadeInIfHidden(View view) {
        // A view that is visible but only partly opaque also counts as hidden. It restarts from
        // fully transparent.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() < 1.0f) {
            fadeIn(view);
        }
    }

    public static ViewPropertyAnimator fadeIn(View view) {
        return fadeInWithListener(view, null, -1, 0);
    }

    public static ViewPropertyAnimator fadeInWithListener(final View view,
            final Animator.AnimatorListener listener, long duration, long startDelay) {
        // A negative duration means the fade_in_duration resource is used.
        if (duration < 0) {
            duration = view.getContext().getResources().getInteger(R.integer.fade_in_duration);
        }

        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        // Alpha is reset before animating, so a fade always starts from fully transparent, even if
        // one is already running.
        view.setAlpha(0f);

        // view.animate() returns the view's shared animator, so this replaces any listener set
        // before. The wrapper lets a null listener pass through.
        return view.animate().alpha(1f).setDuration(duration)
                .setStartDelay(startDelay)
                .setListener(wrapListener(listener));
    }

    private static Animator.AnimatorListener wrapListener(final Animator.AnimatorListener listener) {
        return new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {
                if (listener != null) {
                    listener.onAnimationStart(arg0);
                }
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
                if (listener != null) {
                    listener.onAnimationRepeat(arg0);
                }
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                if (listener != null) {
                    listener.onAnimationEnd(arg0);
                }
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
                if (listener != null) {
                    listener.onAnimationCancel(arg0);
                }
            }
        };
    }

    /**
     * Only INVISIBLE is treated specially. Any other value, null included, ends as GONE.
     */
    public static enum FinalState {
        GONE, INVISIBLE
    }

    public static void fadeOutIfVisible(View view, FinalState finalState) {
        if (view.getVisibility() == View.VISIBLE) {
            fadeOut(view, finalState);
        }
    }

    public static ViewPropertyAnimator fadeOut(View view, FinalState finalState) {
        return fadeOutWithListener(view, null, finalState, -1, 0);
    }

    public static ViewPropertyAnimator fadeOutWithListener(final View view,
            final Animator.AnimatorListener listener,
            final FinalState finalState, long duration, long startDelay) {

        if (duration < 0) {
            duration = view.getContext().getResources().getInteger(R.integer.fade_out_duration);
        }

        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        // The view is made visible and opaque first, so the fade always runs from full alpha.
        view.setAlpha(1f);

        return view.animate().alpha(0f).setDuration(duration)
                .setStartDelay(startDelay).setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator arg0) {
                        if (listener != null) {
                            listener.onAnimationStart(arg0);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator arg0) {
                        if (listener != null) {
                            listener.onAnimationRepeat(arg0);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator arg0) {
                        if (view != null) {
                            // Alpha goes back to 1 once hidden, so a later plain
                            // setVisibility(VISIBLE) shows the view without a new fade-in.
                            view.setAlpha(1.0f);
                            if (finalState == FinalState.INVISIBLE) {
                                view.setVisibility(View.INVISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                            }
                        }
                        if (listener != null) {
                            listener.onAnimationEnd(arg0);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator arg0) {
                        if (listener != null) {
                            listener.onAnimationCancel(arg0);
                        }
                    }
                });
    }

    /**
     * Fades the text out, puts the new text in and fades it back in; each half takes the given
     * duration.
     */
    public static void crossfadeText(final TextView view, final String text, final long duration) {
        fadeOutWithListener(view, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setText(text);
                fadeInWithListener(view, null, duration, 0);
            }
        }, FinalState.INVISIBLE, duration, 0);
    }

    /**
     * Scales up the view until it has a normal size. Opposite function to {@link #scaleOut(View, Animator.AnimatorListener, com.avast.android.batterysaver.util.ViewAnimations.FinalState, long, long)}.
     * 
     * @param view
     *            View containing the animated content.
     * @param listener
     *            Optional listener to receive animation events.
     * @param duration
     *            Duration of the animation.
     * @param startDelay
     *            Start delay of the animation.
     * @return animation object
     */
    public static ViewPropertyAnimator scaleIn(final View view, final Animator.AnimatorListener listener, long duration, long startDelay) {
        if (duration < 0) {
            duration = view.getContext().getResources().getInteger(R.integer.scale_in_duration);
        }

        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        // Scale starts from zero on both axes regardless of the current scale. Nothing here calls
        // start(); the animator begins on its own.
        view.setScaleX(0.0F);
        view.setScaleY(0.0F);

        return view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(duration).setStartDelay(startDelay)
                .setListener(wrapListener(listener));
    }

    /**
     * Scales out the view until it has a zero size. Opposite function to {@link #scaleIn(View, Animator.AnimatorListener, long, long)}.
     * 
     * @param view
     *            View containing the animated content.
     * @param listener
     *            Optional listener to receive animation events.
     * @param finalState
     *            State of the view after the animation.
     * @param duration
     *            Duration of the animation.
     * @param startDelay
     *            Start delay of the animation.
     * @return animation object
     */
    public static ViewPropertyAnimator scaleOut(final View view,
            final Animator.AnimatorListener listener,
            final ViewAnimations.FinalState finalState, long duration, long startDelay) {
        if (duration < 0) {
            duration = view.getContext().getResources().getInteger(R.integer.scale_out_duration);
        }

        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        view.setScaleX(1.0F);
        view.setScaleY(1.0F);

        return view.animate().scaleX(0.0F).scaleY(0.0F).setDuration(duration).setStartDelay(startDelay)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (listener != null) {
                            listener.onAnimationStart(animator);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (view != null) {
                            // Scale is restored once the view is hidden, so showing it again later
                            // does not leave it at zero size.
                            view.setScaleX(1.0F);
                            view.setScaleY(1.0F);
                            if (finalState == ViewAnimations.FinalState.INVISIBLE) {
                                view.setVisibility(View.INVISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                            }
                        }
                        if (listener != null) {
                            listener.onAnimationEnd(animator);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        if (listener != null) {
                            listener.onAnimationCancel(animator);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        if (listener != null) {
                            listener.onAnimationRepeat(animator);
                        }
                    }
                });

    }

    /**
     * Animates the view from its previous position to the next one.
     * 
     * @param view
     *            View containing the animated content.
     * @param listener
     *            Optional listener to receive animation events.
     * @param duration
     *            Duration of the animation.
     * @param startDelay
     *            Start delay of the animation.
     */
    public static void animateFromPreviousPosition(final View view, final Animator.AnimatorListener listener, long duration_, final long startDelay) {
        // Held in a final local so the layout listener below can capture it.
        final long duration;
        if (duration_ < 0) {
            duration = view.getContext().getResources().getInteger(R.integer.move_duration);
        } else {
            duration = duration_;
        }

        // The parent must be a View. The position counts only the parent's offset, not any further
        // ancestors.
        final View parent = (View) view.getParent();
        // The start position is read now. The caller must change the layout afterwards, because
        // the measurement happens on the next global layout.
        final float startX = ((float) view.getLeft()) + parent.getX();
        final float startY = ((float) view.getTop()) + parent.getY();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the animation runs once per call, on the first
                // layout after it.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final float endX = ((float) view.getLeft()) + parent.getX();
                final float endY = ((float) view.getTop()) + parent.getY();
                // For example, moving from x 100 to x 40 gives deltaX 60. The view is pushed back
                // 60 to look unmoved, then animated to its old translation.
                float deltaX = startX - endX;
                float deltaY = startY - endY;

                final float originalTranslationX = view.getTranslationX();
                final float originalTranslationY = view.getTranslationY();
                view.setTranslationX(deltaX + originalTranslationX);
                view.setTranslationY(deltaY + originalTranslationY);

                view.animate().translationX(originalTranslationX).translationY(originalTranslationY)
                        .setDuration(duration).setStartDelay(startDelay).setListener(wrapListener(listener)).start();
            }
        });
    }
}
