package com.avast.android.batterysaver.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.util.IntentFactory;

/**
 * Single-pane host for SettingsNotificationsFragment.
 */
public class SettingsNotificationsActivity extends SinglePaneActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsNotificationsActivity.class);

        // NEW_TASK is required when starting from a non-Activity context. Unlike
        // SettingsChargingScreenActivity.start, no CLEAR_TOP is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        // Builds the intent through IntentFactory with the value 3, the same one SettingsFragment
        // routes its notifications row with.
        return IntentFactory.createIntent(context, SettingsNotificationsActivity.class, 3, null);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsNotificationsFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
