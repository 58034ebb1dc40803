package com.avast.android.batterysaver.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.avast.android.batterysaver.R;

import butterknife.ButterKnife;

/**
 * Shows DashboardDialog fragments in views added to the window's decor view above the activity
 * content, with a dim behind them. Only the fragment in the view with id dialog counts as visible.
 */
public class DashboardDialogHelper implements DashboardDialogContainer {

    private Activity activity;

    View dashboardDialogDim;

    View dashboardDialog;

    public DashboardDialogHelper(Activity activity) {
        this.activity = activity;
        attachViews();
    }

    @Override
    public void showDialog(final DashboardDialog dialog, final String tag, final boolean detachCurrent) {
        // When switching dialogs the dim stays up, and the new dialog is committed only after the
        // current one has slid out.
        if (getVisibleDialog() != null) {
            // Do not show dim. Run animation on current and create new.
            getVisibleDialog().slideOut(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    commitDialog(dialog, tag, detachCurrent);
                }
            });
        } else {
            // Show dim first, then add the dialog.
            showDim();
            // No dialog is visible here, so detachCurrent would have no effect.
            commitDialog(dialog, tag, false);
        }
    }

    @Override
    public void hideDialog(String tag) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // For an unknown tag or a fragment that is not a dialog nothing happens, and the dim is
        // left as it is.
        if (fragment instanceof DashboardDialog) {
            // The dim fades out at the same time as the slide, not after it.
            hideDim();
            final DashboardDialog dialog = (DashboardDialog) fragment;
            dialog.slideOut(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
                    fragmentTransaction.remove(dialog);
                    // The callback can run after the activity saved its state, and a plain commit
                    // throws in that case.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            });
        }
    }

    public DashboardDialog getVisibleDialog() {
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.dialog);
        // A dialog that is added but hidden or detached is not reported, so showDialog then treats
        // the screen as empty.
        if (fragment instanceof DashboardDialog && fragment.isVisible()) {
            return (DashboardDialog) fragment;
        }
        return null;
    }

    private void commitDialog(DashboardDialog dialog, String tag, boolean detachCurrent) {
        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        if (getVisibleDialog() != null) {
            if (detachCurrent) {
                fragmentTransaction.detach(getVisibleDialog());
            } else {
                fragmentTransaction.remove(getVisibleDialog());
            }
        }
        // A detached dialog is reattached with its earlier container and tag, so the tag argument
        // is ignored for it.
        if (dialog.isDetached()) {
            fragmentTransaction.attach(dialog);
        } else {
            fragmentTransaction.add(R.id.dialog, dialog, tag);
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showDim() {
        int dimDuration = activity.getResources().getInteger(2131492874);
        dashboardDialogDim.setVisibility(View.VISIBLE);
        // Alpha is reset so a half-finished hide restarts from transparent. setListener(null)
        // drops hideDim's listener, which the view's animator would otherwise keep, and which
        // would set the dim GONE at the end.
        dashboardDialogDim.setAlpha(0f);
        dashboardDialogDim.animate().alpha(1f).setDuration(dimDuration).setListener(null).start();
    }

    private void hideDim() {
        int dimDuration = activity.getResources().getInteger(2131492874);
        dashboardDialogDim.animate().alpha(0f).setDuration(dimDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dashboardDialogDim.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * Inflate dialog container layout and attach views directly to window's decor view.
     */
    private void attachViews() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated without a parent. The two views are then detached from it because a view that
        // has a parent cannot be added to the decor view.
        View container = layoutInflater.inflate(2130903181, null);

        // ButterKnife dialog views
        ButterKnife.inject(this, container);

        // Remove views from parent
        ((ViewGroup) dashboardDialogDim.getParent()).removeView(dashboardDialogDim);
        ((ViewGroup) dashboardDialog.getParent()).removeView(dashboardDialog);

        // Add views to window's decor view
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // These are added after the existing decor children, so they draw above the content. The
        // dim is added first so the dialog lies on top of it.
        decorView.addView(dashboardDialogDim);
        decorView.addView(dashboardDialog);

        // Move dashboard dialog views to align with content view
        final View content = activity.findViewById(android.R.id.content);
        // The visible display frame and the decor height are valid only after layout, so they are
        // read once just before the first draw.
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int statusBarHeight = r.top;
                // Example: decor height 1920 and visible bottom 1776 give a 144 px bottom margin.
                // A frame top of 72 gives a 72 px top margin.
                int navBarHeight = decorView.getHeight() - r.bottom;

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dashboardDialogDim.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                layoutParams.bottomMargin = navBarHeight;
                dashboardDialogDim.setLayoutParams(layoutParams);

                layoutParams = (ViewGroup.MarginLayoutParams) dashboardDialog.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                layoutParams.bottomMargin = navBarHeight;
                dashboardDialog.setLayoutParams(layoutParams);

                // False skips this frame, so nothing is drawn before the new margins take effect.
                return false;
            }
        });
    }

}
