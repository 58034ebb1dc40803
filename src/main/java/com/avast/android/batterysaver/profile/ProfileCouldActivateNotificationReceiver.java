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
import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.burger.event.lifecycle.InteractiveModeStartedEvent;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.event.ProfileChangedEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.tracking.events.ProfileCouldActivateNotificationTrackedEvent;
import com.avast.android.tracking.Tracker;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Handles the tap, confirm and dismiss actions of the "profile could activate" notification for a
 * built-in profile.
 */
public class ProfileCouldActivateNotificationReceiver extends BroadcastReceiver {

    @Inject
    BurgerTracker mBurgerTracker;

    @Inject
    Bus mBus;

    @Inject
    ProfileLoaderHelper mProfileLoaderHelper;

    @Inject
    ProfileManager mProfileManager;

    @Inject
    ProfileNotificationManager mProfileNotificationManager;

    @Inject
    ProfileStorage mProfileStorage;

    @Inject
    Tracker mTracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        BatterySaverApplication.from(context).getComponent().inject(this);
        // The profile id extra is required; intents without it are dropped before anything is
        // loaded.
        if (intent == null || intent.getAction() == null
                || !intent.hasExtra("profile_could_activate_id")) {
            // empty intent received, ignore it
            return;
        }

        String id = intent.getStringExtra("profile_could_activate_id");
        // Loads or creates the profile before the action is known, so even an unrecognised action
        // can trigger this load or creation.
        BatterySaverProto.Profile profile = mProfileLoaderHelper.loadOrCreateBuiltInProfile(BuiltInProfile.fromId(id));
        // Tap turns the profile off and hides it, then opens its detail screen above Home and the
        // profile list.
        if (intent.getAction().equals("action_tap")) {
            mProfileNotificationManager.cancelCouldActivateNotification();
            disableAndApprove(profile);

            // open Profile detail
            TaskStackBuilder builder = TaskStackBuilder.a(context);
            builder.a(new Intent(context, HomeActivity.class));
            builder.a(new Intent(context, ProfileListActivity.class));

            Intent profileIntent = new Intent(context, ProfileActivity.class);
            profileIntent.putExtra("arg_profile_id", id);
            profileIntent.putExtra("arg_invoked_from", ProfileFragment.InvokedFrom.PROFILE_COULD_ACTIVATE_NOTIFICATION.getValue());
            builder.a(profileIntent);
            builder.a();

            // track
            mTracker.trackEvent(new ProfileCouldActivateNotificationTrackedEvent(id, ProfileCouldActivateNotificationTrackedEvent.NotificationAction.TAP));
        } else if (intent.getAction().equals("action_confirm")) {
            mProfileNotificationManager.cancelCouldActivateNotification();
            approve(profile);
            activateProfile(profile);

            // track
            mTracker.trackEvent(new ProfileCouldActivateNotificationTrackedEvent(id, ProfileCouldActivateNotificationTrackedEvent.NotificationAction.TURN_ON));
            mBurgerTracker.trackEvent(new InteractiveModeStartedEvent());
        } else if (intent.getAction().equals("action_dismiss")){
            disableAndApprove(profile);

            // track
            mTracker.trackEvent(new ProfileCouldActivateNotificationTrackedEvent(id, ProfileCouldActivateNotificationTrackedEvent.NotificationAction.DISMISS));
        }
    }

    private void activateProfile(BatterySaverProto.Profile profile) {
        mProfileManager.applyProfile(profile, true, false);
    }

    private void disableAndApprove(BatterySaverProto.Profile profile) {
        // Builds a modified copy; the profile passed in is left unchanged.
        BatterySaverProto.Profile.Builder profileBuilder = BatterySaverProto.Profile.newBuilder(profile);
        profileBuilder.setActive(false);
        profileBuilder.setHidden(true);
        BatterySaverProto.Profile result = profileBuilder.build();
        try {
            mProfileStorage.save(result);
            // The change event is posted only after a successful save. On failure it is logged and
            // nothing is posted.
            mBus.a(new ProfileChangedEvent(result));
        } catch (ProfileStorage.ProfileStorageException e) {
            Alfs.profile.error(e, "Can't set profile as disabled and approved.");
        }
    }

    private void approve(BatterySaverProto.Profile profile) {
        BatterySaverProto.Profile.Builder profileBuilder = BatterySaverProto.Profile.newBuilder(profile);
        profileBuilder.setHidden(true);
        BatterySaverProto.Profile result = profileBuilder.build();
        try {
            mProfileStorage.save(result);
            // Same save-then-post order as disableAndApprove, with the extra false argument on the
            // event.
            mBus.a(new ProfileChangedEvent(result, false));
        } catch (ProfileStorage.ProfileStorageException e) {
            Alfs.profile.error(e, "Can't set profile as approved.");
        }
    }
}
