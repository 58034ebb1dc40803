package com.avast.android.batterysaver.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.tracking.events.NewProfileNotificationTrackedEvent;
import com.avast.android.batterysaver.tracking.events.ProfileChangedNotificationTrackedEvent;
import com.avast.android.batterysaver.tracking.events.SuperSavingNotificationTrackedEvent;
import com.avast.android.tracking.Tracker;

import javax.inject.Inject;

/**
 * Handles only dismissals of profile notifications; it reports them to the tracker and changes no
 * profile state.
 */
public class ProfileNotificationDismissReceiver extends BroadcastReceiver {

    public static final String EXTRA_NEW_PROFILE_ID = "new_profile_id";
    public static final String EXTRA_CHANGED_PROFILE_ID = "changed_profile_id";
    /**
     * These must match the actions set on the dismissal intents; they are compile-time constants
     * so the switch can use them.
     */
    public static final String ACTION_NEW_PROFILE_NOTIFICATION_DISMISSED = "com.avast.android.batterysaver.profile.ProfileNotificationDismissReceiver.ACTION_NEW_PROFILE_NOTIFICATION_DISMISSED";
    public static final String ACTION_PROFILE_CHANGED_NOTIFICATION_DISMISSED = "com.avast.android.batterysaver.profile.ProfileNotificationDismissReceiver.ACTION_PROFILE_CHANGED_NOTIFICATION_DISMISSED";

    @Inject
    Tracker mTracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver is not built by Dagger, so the tracker is injected at the start of every
        // onReceive; mTracker is null before this line.
        BatterySaverApplication.get(context).getComponent().inject(this);

        // A null intent or action is ignored, and unknown actions fall through the switch.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_NEW_PROFILE_NOTIFICATION_DISMISSED:
                    onNewProfileDismissed(intent);
                    break;
                case ACTION_PROFILE_CHANGED_NOTIFICATION_DISMISSED:
                    onProfileChangedDismissed(intent);
                    break;
            }
        }
    }

    private void onNewProfileDismissed(Intent intent) {
        // check if the profile ID was provides so the tracker knows which profile was dismissed.
        if (intent.hasExtra(EXTRA_NEW_PROFILE_ID)) {
            // Tracked only when the extra is present; otherwise the dismissal goes unrecorded.
            String newProfileName = intent.getStringExtra(EXTRA_NEW_PROFILE_ID);
            mTracker.trackEvent(new NewProfileNotificationTrackedEvent(newProfileName, NewProfileNotificationTrackedEvent.Action.DISMISS));
        }
    }

    private void onProfileChangedDismissed(Intent intent) {
        // check if the profile ID was provides so the tracker knows which profile was dismissed.
        if (intent.hasExtra(EXTRA_CHANGED_PROFILE_ID)) {
            String changedProfileName = intent.getStringExtra(EXTRA_CHANGED_PROFILE_ID);

            // A super saving dismissal is reported with its own event type instead of the generic
            // profile-changed event.
            if (changedProfileName.equals(BuiltInProfile.SUPER_SAVING.getId())) {
                mTracker.trackEvent(new SuperSavingNotificationTrackedEvent(false, SuperSavingNotificationTrackedEvent.Action.DISMISS));
            } else {
                mTracker.trackEvent(new ProfileChangedNotificationTrackedEvent(changedProfileName, ProfileChangedNotificationTrackedEvent.Action.DISMISS));
            }
        }
    }
}
