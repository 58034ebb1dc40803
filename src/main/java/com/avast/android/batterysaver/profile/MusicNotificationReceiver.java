package com.avast.android.batterysaver.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.home.HomeActivity;
import com.avast.android.batterysaver.app.profile.ProfileActivity;
import com.avast.android.batterysaver.app.profile.ProfileFragment;
import com.avast.android.batterysaver.app.profile.ProfileListActivity;
import com.avast.android.batterysaver.tracking.events.MusicNotificationTrackedEvent;
import com.avast.android.tracking.Tracker;

import javax.inject.Inject;

/**
 * Handles taps and dismissals of the music notification. Fields are injected by hand in onReceive,
 * because the system creates the receiver.
 */
public class MusicNotificationReceiver extends BroadcastReceiver {

    public static final String ACTION_CLICK = "action_click";

    public static final String ACTION_DISMISS = "action_dismiss";

    @Inject
    ProfileManager mProfileManager;

    @Inject
    Tracker mTracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection comes before the intent check, so fields are set even for ignored intents.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);
        if (intent == null || intent.getAction() == null) {
            // empty intent received, ignore it
            return;
        }
        final String action = intent.getAction();

        // Any action other than the two constants is ignored.
        switch (action) {
            case ACTION_CLICK:
                handleClick(intent, context);
                break;
            case ACTION_DISMISS:
                handleDismiss(intent);
                break;
        }
    }

    private void handleClick(Intent intent, Context context) {
        // With no active profile the tap opens nothing and tracks nothing.
        String profileId = mProfileManager.getActiveProfileId();
        if (profileId != null) {
            Intent profileIntent = new Intent(context, ProfileActivity.class);
            profileIntent.putExtra("arg_profile_id", profileId);
            profileIntent.putExtra("arg_invoked_from", ProfileFragment.InvokedFrom.MUSIC_NOTIFICATION.getValue());

            // The back stack is Home, then the profile list, then the profile, so Back from the
            // profile walks up through the list.
            TaskStackBuilder builder = TaskStackBuilder.a(context);
            builder.a(new Intent(context, HomeActivity.class));
            builder.a(new Intent(context, ProfileListActivity.class));
            builder.a(profileIntent);
            builder.a();
            mTracker.trackEvent(new MusicNotificationTrackedEvent(MusicNotificationTrackedEvent.Label.CLICK));
        }
    }

    /**
     * The intent is not read; a dismissal is only tracked.
     */
    private void handleDismiss(Intent intent) {
        mTracker.trackEvent(new MusicNotificationTrackedEvent(MusicNotificationTrackedEvent.Label.DISMISS));
    }
}
