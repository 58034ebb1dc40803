package com.avast.android.batterysaver.widget.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseFragment;

/**
 * Base for dialogs that slide up from the bottom of their container when first laid out and slide
 * back down through slideOut. Subclasses build the body in createContent.
 */
public abstract class DashboardDialog extends BaseFragment {

    private ViewGroup container;

    private View contentView;

    private boolean enterAnimationDone;

    private ObjectAnimator animator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and the subclass content are inflated through a wrapper around the activity
        // context, so both use the theme it applies rather than the activity's own.
        final LayoutInflater dashboardDialogInflater = LayoutInflater.from(new ContextThemeWrapper(getActivity(), 2131362168));
        final View result = dashboardDialogInflater.inflate(2130903117, container, false);
        this.container = (ViewGroup) result.findViewById(R.id.dashboard_dialog_container);
        // The returned view is attached by addView below, so createContent must return a view
        // without a parent; addView throws IllegalStateException otherwise.
        contentView = createContent(dashboardDialogInflater, this.container, savedInstanceState);
        this.container.addView(contentView);
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final int duration = getResources().getInteger(2131492875);
        // The listener stays registered until the enter animation is done. Every layout pass
        // before that calls slideIn again, which cancels the running slide and restarts it from
        // the current height.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!enterAnimationDone) {
                    slideIn(duration);
                } else {
                    // removeOnGlobalLayoutListener exists only from API 16. Older versions have
                    // only the deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * Trigger entering animation.
     */
    private void slideIn(final int duration) {
        // Runs just before drawing, so getHeight() is the laid-out height and the container is
        // shifted down by it before the first frame.
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // One-shot: removing the listener first makes each slideIn start exactly one
                // animator.
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY",
                        container.getHeight(), 0f);
                objectAnimator.setDuration(duration);
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Android also calls onAnimationEnd after a cancel, so an entry cut short
                        // by slideOut still counts as done and stops further slideIn calls.
                        enterAnimationDone = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                // Without this, two animators would drive translationY at once.
                cancelAnimation();
                DashboardDialog.this.animator = objectAnimator;
                animator.start();
                // False skips this frame, so the container is never drawn at rest before the
                // starting offset is applied.
                return false;
            }
        });
    }

    protected abstract View createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected View getContentView() {
        return contentView;
    }

    /**
     * Runs translation animation with given listener.
     */
    public void slideOut(Animator.AnimatorListener listener) {
        final int duration = getResources().getInteger(2131492875);
        // With a single value the slide starts from the current translationY, so a slide-out
        // during entry continues from where the container is.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", (float) container.getHeight());
        objectAnimator.setDuration(duration);
        // The listener also gets onAnimationEnd if a later slideIn or slideOut cancels this
        // animation.
        objectAnimator.addListener(listener);
        cancelAnimation();
        animator = objectAnimator;
        animator.start();
    }

    /**
     * Cancel any ongoing animation.
     */
    private void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Consumes the back press and lets the dialog react in {@link #onDismiss()}.
     */
    @Override
    public final boolean onBackPressed() {
        // Always true, so the press is consumed even when onDismiss is not overridden.
        onDismiss();
        return true;
    }

    /**
     * Called when user pressed back to dismiss the dialog.
     */
    protected void onDismiss() {

    }
}
