/*
 * Opens the privacy settings screen: start builds an explicit intent for this activity and
 * launches it from any context, and createFragment gives a new SettingsPrivacyFragment to the
 * SinglePaneActivity base.
 */
package com.avast.android.batterysaver.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;

/**
 * Single-pane host for SettingsPrivacyFragment (route 18).
 */
public class SettingsPrivacyActivity extends SinglePaneActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsPrivacyActivity.class);

        // NEW_TASK is required when starting from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsPrivacyFragment();
    }

    @Override
    protected String getScreenName() {
        // Returns null rather than a name; any handling of that is up to SinglePaneActivity.
        return null;
    }
}
