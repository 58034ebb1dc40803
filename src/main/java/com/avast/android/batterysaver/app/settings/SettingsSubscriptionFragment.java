package com.avast.android.batterysaver.app.settings;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.batterysaver.core.SubscriptionSettingsFragment;

/**
 * Subscription settings screen that uses its own toolbar as the action bar.
 */
public class SettingsSubscriptionFragment extends SubscriptionSettingsFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A layout without base_fragment_toolbar skips all action bar setup.
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.base_fragment_toolbar);
        if (toolbar != null) {
            // Status bar padding is added only when either translucency check reports a
            // translucent status bar.
            if (StatusBarUtils.isTranslucentStatus(getActivity().getWindow()) ||
                StatusBarUtils.isTranslucentStatusKitKat(getActivity().getWindow())) {
                StatusBarUtils.addStatusBarPadding(toolbar);
            }
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            final Bundle extras = getArguments();
            // With no arguments the up arrow is shown. With arguments, a missing
            // "display_home_as_up" key also defaults to true.
            final boolean shouldDisplayHomeAsUp = extras == null || extras.getBoolean("display_home_as_up", true);

            final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            // If no support action bar is available, the title and insets are left unchanged.
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(shouldDisplayHomeAsUp);
                actionBar.setTitle(getString(R.string.settings_subscription_title));

                // align the title
                final int startMargin = shouldDisplayHomeAsUp ? 0 : getResources().getDimensionPixelSize(R.dimen.margin_horizontal);
                // Only the start inset changes; the end inset keeps its current value.
                toolbar.setContentInsetsRelative(startMargin, toolbar.getContentInsetEnd());
            }
        }
    }
}
