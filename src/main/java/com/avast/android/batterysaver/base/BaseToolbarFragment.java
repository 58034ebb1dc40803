package com.avast.android.batterysaver.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.StatusBarUtils;

/**
 * Fragment that installs the toolbar found under base_fragment_toolbar as its activity's action
 * bar once its view exists.
 */
public abstract class BaseToolbarFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getToolbar reads getView, so this setup works only once the view has been created.
        setupToolbar();
    }

    /**
     * Does nothing when the layout has no toolbar.
     */
    private void setupToolbar() {
        Toolbar toolbar = getToolbar();

        // set the custom toolbar
        if (toolbar != null) {
            // add padding for the toolbar
            if (StatusBarUtils.isTranslucentStatus(getActivity().getWindow())
                    || StatusBarUtils.isTranslucentStatusKitKat(getActivity().getWindow())) {
                // With a translucent status bar the toolbar would sit under it, so padding pushes
                // it below.
                StatusBarUtils.addStatusBarPadding(toolbar);
            }

            // set the toolbar and configure the home button
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            // prepare action bar based on configuration
            Bundle args = getArguments();
            // The up arrow shows unless the arguments explicitly set display_home_as_up to false.
            setHomeAsUp(args == null || args.getBoolean("display_home_as_up", true));
            applyTitle();

            // set the custom on navigation click listener
            View.OnClickListener navigationClickListener = getNavigationClickListener();
            if (navigationClickListener != null) {
                toolbar.setNavigationOnClickListener(navigationClickListener);
            }
        }
    }

    protected void setHomeAsUp(boolean displayHomeAsUp) {
        // The host must be an AppCompatActivity, or the cast throws.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);

            Toolbar toolbar = getToolbar();
            // Without the up arrow the start inset becomes margin_horizontal; with it the inset is
            // 0. The end inset is kept.
            toolbar.setContentInsetsRelative(displayHomeAsUp ? 0 : getResources().getDimensionPixelSize(R.dimen.margin_horizontal), toolbar.getContentInsetEnd());
        }
    }

    private void applyTitle() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            String title = getTitle();
            // A null title leaves the current action bar title unchanged.
            if (title != null) {
                actionBar.setTitle(title);
            }
        }
    }

    protected Toolbar getToolbar() {
        View view = getView();
        return view != null ? (Toolbar) ButterKnife.findById(view, R.id.base_fragment_toolbar) : null;
    }

    protected abstract String getTitle();

    protected View.OnClickListener getNavigationClickListener() {
        return null;
    }
}
