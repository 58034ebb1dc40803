/*
 * Shows the permanent-notification settings in a single pane: start launches this activity by
 * class from any context, adding the new-task flag when the context is not an activity, and
 * createFragment supplies the fragment to the SinglePaneActivity base.
 */
package com.avast.android.batterysaver.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;

/**
 * Single-pane host for SettingsPermanentNotificationFragment, opened from the notification settings.
 */
public class SettingsPermanentNotificationActivity extends SinglePaneActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsPermanentNotificationActivity.class);

        // NEW_TASK is required when starting from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // A new fragment instance is made on each call.
        return new SettingsPermanentNotificationFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
