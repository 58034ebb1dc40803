/*
 * Reacts to the action broadcasts of the profile offer notification. Every onReceive first fills
 * the injected fields, then compares the profile id in the intent with the id
 * ProfileNotificationManager holds as pending, and only on a match runs the branch for the
 * intent's action; an unknown action does nothing.
 */
package com.avast.android.batterysaver.profile.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.profiles.ProfileActivity;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.subscription.premium.PremiumService;

import javax.inject.Inject;

/**
 * Answers of the notification that offers a profile: activate it, open it, or dismiss the offer.
 * An answer for a profile that is no longer pending is ignored.
 */
public class ProfileAlertNotificationReceiver extends BroadcastReceiver {

    static final String ACTION_ACTIVATE = "com.avast.android.batterysaver.profile.notification.ACTION_ACTIVATE";
    static final String ACTION_OPEN = "com.avast.android.batterysaver.profile.notification.ACTION_OPEN";
    static final String ACTION_DISMISS = "com.avast.android.batterysaver.profile.notification.ACTION_DISMISS";
    static final String EXTRA_PROFILE_ID = "profile_id";

    @Inject
    ActiveProfileManager mActiveProfileManager;

    @Inject
    ProfileNotificationManager mProfileNotificationManager;

    @Inject
    BatteryStatsSettings mBatteryStatsSettings;

    @Inject
    PremiumService mPremiumService;

    @Override
    public void onReceive(Context context, Intent intent) {
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        String profileId = intent.getStringExtra(EXTRA_PROFILE_ID);
        // For example, with work pending, an intent for home or one without a profile id returns
        // here.
        if (profileId == null || !profileId.equals(mProfileNotificationManager.getPendingProfileId())) {
            return;
        }
        if (ACTION_ACTIVATE.equals(intent.getAction())) {
            // Clearing the pending id before selecting the profile makes a repeated activate
            // broadcast for the same id fail the check above.
            mProfileNotificationManager.dismissNotification();
            mProfileNotificationManager.clearPendingProfileId();
            mActiveProfileManager.onProfileSelected(profileId);
        } else if (ACTION_OPEN.equals(intent.getAction())) {
            mProfileNotificationManager.dismissNotification();
            // The pending id is kept, so a later activate or dismiss for this profile still passes
            // the check.
            ProfileActivity.start(context, profileId);
        } else if (ACTION_DISMISS.equals(intent.getAction())) {
            mProfileNotificationManager.clearPendingProfileId();
        }
    }
}
