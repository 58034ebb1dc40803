package com.avast.android.batterysaver.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.util.IntentFactory;

/**
 * Single-pane host for SettingsFragment (route 1).
 */
public class SettingsActivity extends SinglePaneActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);

        // NEW_TASK is required when starting from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        // Builds the intent through IntentFactory with route 1, the settings destination.
        return IntentFactory.createIntent(context, SettingsActivity.class, 1, null);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
