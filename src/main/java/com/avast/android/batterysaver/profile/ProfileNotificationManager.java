package com.avast.android.batterysaver.profile;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.home.HomeActivity;
import com.avast.android.batterysaver.profile.event.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.profile.event.NoProfilesLearnedEvent;
import com.avast.android.batterysaver.profile.event.NotApprovedProfileSkippedEvent;
import com.avast.android.batterysaver.profile.event.ProfileNotLearnedEvent;
import com.avast.android.batterysaver.profile.event.SuperSavingScheduledWhenScreenOffEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.receiver.event.ScreenOffEvent;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.avast.android.batterysaver.tracking.events.ProfileChangedNotificationTrackedEvent;
import com.avast.android.batterysaver.tracking.events.ProfileCouldActivateNotificationTrackedEvent;
import com.avast.android.batterysaver.tracking.events.SuperSavingNotificationTrackedEvent;
import com.avast.android.batterysaver.util.NotificationUtils;
import com.avast.android.tracking.Tracker;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class listens for profile activation/de-activation and shows an appropriate Ad-Hoc notification to user.
 */
@Singleton
public class ProfileNotificationManager {

    /**
     * Left package-private so ProfileNotificationManager_MembersInjector can assign it. It is set
     * only after the constructor returns, so the constructor must not use it.
     */
    @Inject
    NotificationUtils mNotificationUtils;

    @Inject
    Tracker mTracker;

    /**
     * Kept for the lifetime of this singleton and used to build every notification and
     * PendingIntent.
     */
    private Context context;

    private Settings settings;

    private NotificationManager notificationManager;

    /**
     * Holds the profile name from the last ActiveProfileChangedEvent and is compared with
     * getName(). It starts as null, so the first event always passes the check.
     */
    private String lastProfileId;

    @Inject
    public ProfileNotificationManager(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Repeated events for the profile already seen are ignored, so its notification is neither
     * cancelled nor shown again.
     */
    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        if (!event.getProfile().getName().equals(lastProfileId)) {
            // The previous changed-profile notification is cancelled on every real change, even
            // when the new profile will not post one.
            cancelChangedProfileNotification();
            // A notification is posted only for an automatic switch that is not marked notify-off
            // and that either asks for notification or is locked.
            if (event.isAutoTriggered() && !event.isNotifyOff() && (event.isNotify() || event.getProfile().getLocked())) {
                Notification notification = buildChangedProfileNotification(event.getProfile());
                // This id is the one cancelChangedProfileNotification cancels, so each post
                // replaces the previous one.
                notificationManager.notify(2131689485, notification);

                if (event.getProfile().getName().equals(BuiltInProfile.SUPER_SAVING.getId())) {
                    // Super Saving is tracked with its own event and a false initial flag; other
                    // profiles are tracked by name.
                    mTracker.trackEvent(new SuperSavingNotificationTrackedEvent(false, SuperSavingNotificationTrackedEvent.Action.SHOWN));
                } else {
                    mTracker.trackEvent(new ProfileChangedNotificationTrackedEvent(event.getProfile().getName(), ProfileChangedNotificationTrackedEvent.Action.SHOWN));
                }
            }
            // Updated whether or not a notification was shown, so a later event for this profile
            // is ignored.
            lastProfileId = event.getProfile().getName();
        }
    }

    /**
     * Builds and returns a notification indicating that a profile has changed.
     *
     * @param profile profile that has changed.
     * @return notification indicating that a profile has changed.
     */
    private Notification buildChangedProfileNotification(BatterySaverProto.Profile profile) {
        Context c = context;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(c);

        builder.a(2130837716);
        String contentText = c.getString(R.string.profile_notification_changed_profile_desc, profile.getNotes());
        builder.d(contentText);

        builder.a(c.getString(R.string.profile_notification_changed_profile));
        builder.b(contentText);
        builder.setStyle(new NotificationCompat.BigTextStyle().a(contentText));
        builder.c(1);
        if (profile.getName().equals(BuiltInProfile.SUPER_SAVING.getId())) {
            // Only Super Saving gets a light pattern: 800 ms on and 2000 ms off.
            builder.setLights(c.getResources().getColor(2131624155), 800, 2000);
        }

        Intent activityIntent = new Intent(c, HomeActivity.class);
        activityIntent.setAction("com.avast.android.batterysaver.DashboardActivity.ACTION_PROFILE_CHANGED");
        // The data URI makes the intent differ per profile under Intent matching, which ignores
        // extras. With request code 0 and FLAG_CANCEL_CURRENT, only an earlier PendingIntent for
        // the same profile is cancelled.
        activityIntent.setData(Uri.parse("profile://" + profile.getName()));
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityIntent.putExtra("changed_profile_id", profile.getName());
        PendingIntent pendingActivityIntent = PendingIntent.getActivity(c, 0, activityIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.a(pendingActivityIntent);

        Intent dismissIntent = new Intent(c, ProfileNotificationDismissReceiver.class);
        dismissIntent.setAction("com.avast.android.batterysaver.profile.ProfileNotificationDismissReceiver.ACTION_PROFILE_CHANGED_NOTIFICATION_DISMISSED");
        // Same per-profile URI as the tap intent, so dismiss broadcasts for different profiles
        // stay distinct.
        dismissIntent.setData(Uri.parse("profile://" + profile.getName()));
        dismissIntent.putExtra("changed_profile_id", profile.getName());
        PendingIntent pendingDismissIntent = PendingIntent.getBroadcast(c, 0, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.b(pendingDismissIntent);

        builder.a(true);

        if (profile.getName().equals(BuiltInProfile.SUPER_SAVING.getId())) {
            Bundle notificationExtra = new Bundle();
            notificationExtra.putBoolean("from_notification", true);
            // The profile URI separates this postpone broadcast from the one in
            // buildSuperSavingNotification, which has the same action and no data.
            NotificationCompat.Action actionPostpone = buildNotificationAction(0, R.string.l_notification_dialog_button_postpone,
                    SuperSavingNotificationReceiver.class, "action_postpone",
                    Uri.parse("profile://" + BuiltInProfile.SUPER_SAVING.getId()), notificationExtra);

            builder.addAction(actionPostpone);
        }

        mNotificationUtils.applyCommonSettings(builder);
        mNotificationUtils.applyCommonExtras(builder);
        return builder.b();
    }

    /**
     * Shows the Super Saving or the Night "could activate" notification when that profile was skipped as not approved.
     */
    @Subscribe
    public void onNotApprovedProfileSkipped(NotApprovedProfileSkippedEvent event) {
        // Screen state decides whether the Super Saving dialog is also attached as a full-screen
        // intent.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        String profileId = event.getProfile().getName();
        // Only Super Saving and Night are handled; any other skipped profile produces nothing.
        if (profileId.equals(BuiltInProfile.SUPER_SAVING.getId())) {
            // Built with initial set to true.
            Notification notification = buildSuperSavingNotification(true, powerManager.isScreenOn());
            notificationManager.notify(2131689487, notification);

            // track notification shown
            mTracker.trackEvent(new SuperSavingNotificationTrackedEvent(true, SuperSavingNotificationTrackedEvent.Action.SHOWN));
        } else if (profileId.equals(BuiltInProfile.NIGHT.getId())) {
            Notification notification = buildCouldActivateNotification();
            notificationManager.notify(2131689483, notification);

            // track notification shown
            mTracker.trackEvent(new ProfileCouldActivateNotificationTrackedEvent(profileId, ProfileCouldActivateNotificationTrackedEvent.NotificationAction.SHOWN));
        }
    }

    /**
     * One shared notification is posted, then a notice is stored for both WORK and HOME.
     */
    @Subscribe
    public void onNoProfileLearned(NoProfilesLearnedEvent event) {
        //add profile not learned notice to settings
        ProfileNotice noticeWork = new ProfileNotice(ProfileNotice.Source.PROFILE_NOT_LEARNED, BuiltInProfile.WORK.getId());
        ProfileNotice noticeHome = new ProfileNotice(ProfileNotice.Source.PROFILE_NOT_LEARNED, BuiltInProfile.HOME.getId());
        Notification notification = buildNoProfileLearnedNotification();
        notificationManager.notify(2131689482, notification);

        settings.setProfileNotice(noticeWork);
        settings.setProfileNotice(noticeHome);
    }

    @Subscribe
    public void onSaverStateChanged(SaverStateEnabledChangedEvent event) {
        // Only disabling the saver cancels; enabling it leaves notifications as they are.
        if (!event.getSaverEnabled()) {
            cancelChangedProfileNotification();
        }
    }

    private Notification buildCouldActivateNotification() {
        String title = context.getString(R.string.profile_notification_profile_could_activate_night);
        String text = context.getString(R.string.profile_notification_profile_could_activate_night_desc);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.a(2130837716);
        builder.d(title);
        builder.a(title);
        builder.b(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().a(text));

        // The tap, dismiss and confirm broadcasts all go to one receiver with request code 0. They
        // differ only in action, which keeps the three PendingIntents from replacing one another.
        Intent intent = new Intent(context, ProfileCouldActivateNotificationReceiver.class);
        intent.setAction("action_tap");
        intent.putExtra("profile_could_activate_id", BuiltInProfile.NIGHT.getId());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.a(pendingIntent);

        // Copied from the tap intent so the dismiss broadcast also carries
        // profile_could_activate_id.
        Intent dismissIntent = new Intent(intent);
        dismissIntent.setAction("action_dismiss");
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.b(dismissPendingIntent);

        builder.addAction(buildNotificationAction(0, R.string.l_notification_dialog_button_confirm,
                ProfileCouldActivateNotificationReceiver.class, "action_confirm", null, intent.getExtras()));

        builder.b(4);
        mNotificationUtils.applyCommonSettings(builder);
        mNotificationUtils.applyCommonExtras(builder);
        Notification notification = builder.b();
        return notification;
    }

    private Notification buildNoProfileLearnedNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.a(2130837716);
        builder.d(context.getString(R.string.profile_notification_no_profile_learned));

        builder.a(context.getString(R.string.profile_notification_no_profile_learned));
        String text = context.getString(R.string.profile_notification_no_profile_learned_desc);
        builder.b(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().a(text));

        Intent activityIntent = new Intent(context, HomeActivity.class);
        activityIntent.setAction("com.avast.android.batterysaver.DashboardActivity.ACTION_NO_PROFILES_LEARNED");
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and only replaces its
        // extras.
        PendingIntent pendingActivityIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.a(pendingActivityIntent);

        builder.b(6);
        builder.a(true);
        mNotificationUtils.applyCommonSettings(builder);
        mNotificationUtils.applyCommonExtras(builder);
        Notification notification = builder.b();
        return notification;

    }

    @Subscribe
    public void onProfileNotLearned(ProfileNotLearnedEvent event) {

        // The notice is stored for the profile named in the event.
        ProfileNotice noticeWork = new ProfileNotice(ProfileNotice.Source.PROFILE_NOT_LEARNED, event.getProfileName());
        Notification notification = buildProfileNotLearnedNotification(event.getProfileName());
        // The profile name is the tag, so each profile keeps its own notification under the same
        // id. Cancelling first makes the repost replace any earlier one.
        notificationManager.cancel(event.getProfileName(), 2131689484);
        notificationManager.notify(event.getProfileName(), 2131689484, notification);
        settings.setProfileNotice(noticeWork);
    }

    private Notification buildProfileNotLearnedNotification(String profileName) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.a(2130837716);
        builder.d(context.getString(R.string.profile_notification_profile_not_learned));

        builder.a(context.getString(R.string.profile_notification_profile_not_learned));
        String text = context.getString(R.string.profile_notification_profile_not_learned_desc);
        builder.b(text);

        Intent activityIntent = new Intent(context, HomeActivity.class);
        activityIntent.setAction("com.avast.android.batterysaver.DashboardActivity.ACTION_PROFILE_NOT_LEARNED");
        // The per-profile URI keeps FLAG_UPDATE_CURRENT from overwriting new_profile_id in another
        // profile's pending notification.
        activityIntent.setData(Uri.parse("profile://" + profileName));
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityIntent.putExtra("new_profile_id", profileName);
        PendingIntent pendingActivityIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.a(pendingActivityIntent);

        builder.b(6);
        builder.a(true);
        mNotificationUtils.applyCommonSettings(builder);
        mNotificationUtils.applyCommonExtras(builder);
        Notification notification = builder.b();
        return notification;
    }

    //********************************************************************** Super Saving specific

    /**
     * The Super Saving notification is cancelled when the screen turns off.
     */
    @Subscribe
    public void onScreenOff(ScreenOffEvent event) {
        // Runs on every screen-off, even when no Super Saving notification is showing.
        cancelSuperSavingNotification();
    }

    @Subscribe
    public void onSuperSavingScheduled(SuperSavingScheduledWhenScreenOffEvent event) {
        // Built with initial set to false, and the screen is taken as on, so the full-screen
        // intent is attached.
        Notification notification = buildSuperSavingNotification(false, true);
        notificationManager.notify(2131689487, notification);

        // track notification shown
        mTracker.trackEvent(new SuperSavingNotificationTrackedEvent(true, SuperSavingNotificationTrackedEvent.Action.SHOWN));
    }

    /**
     * Builds the Super Saving notification.
     *
     * @param initial  passed to the dialog and the receivers as the initial flag.
     * @param screenOn whether the dialog is also set as full screen intent.
     */
    private Notification buildSuperSavingNotification(boolean initial, boolean screenOn) {
        Context c = context;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(c);

        builder.a(2130837716);
        builder.d(c.getString(R.string.l_notification_dialog_title));

        builder.a(c.getString(R.string.l_notification_dialog_title));
        builder.b(c.getString(R.string.l_notification_dialog_text));

        Intent dialogIntent = new Intent(c, NotificationDialogActivity.class);
        dialogIntent.setAction("com.avast.android.batterysaver.profile.ACTION_SUPER_SAVING");
        // Every broadcast built below copies this extra, so the receiver sees the same initial
        // flag as the dialog.
        dialogIntent.putExtra("super_saving_initial", initial);
        PendingIntent pendingDialogIntent = PendingIntent.getActivity(c, 0, dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent dismissIntent = new Intent(c, SuperSavingNotificationReceiver.class);
        // getExtras() is not null here because putExtra was called on dialogIntent above.
        dismissIntent.putExtras(dialogIntent.getExtras());
        dismissIntent.setAction("action_dismiss");
        PendingIntent pendingDismissIntent = PendingIntent.getBroadcast(c, 0, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.b(pendingDismissIntent);
        builder.a(pendingDialogIntent);

        if (screenOn) {
            // The same PendingIntent serves as the content tap and the full-screen launch.
            builder.setFullScreenIntent(pendingDialogIntent, true);
        }

        // Confirm and postpone share the receiver and extras and differ only in action, so their
        // PendingIntents stay separate.
        NotificationCompat.Action actionConfirm = buildNotificationAction(0, R.string.l_notification_dialog_button_confirm,
                SuperSavingNotificationReceiver.class, "action_confirm", null, dialogIntent.getExtras());

        NotificationCompat.Action actionPostpone = buildNotificationAction(0, R.string.l_notification_dialog_button_postpone,
                SuperSavingNotificationReceiver.class, "action_postpone", null, dialogIntent.getExtras());

        builder.addAction(actionConfirm);
        builder.addAction(actionPostpone);

        builder.b(6);
        builder.a(true);
        mNotificationUtils.applyCommonSettings(builder);
        mNotificationUtils.applyCommonExtras(builder);
        Notification notification = builder.b();
        return notification;
    }

    /**
     * @param actionId    resource id of icon for notification action.
     * @param contentText resource id of text for notification action.
     * @param receiver    class that receives and acts on notification action.
     * @param action      notification action, must not be <code>null</code>.
     * @param data        uri data pointing action towards a certain profile, can be <code>null</code>.
     * @param extras      extras passed to the receiver, can be <code>null</code>.
     * @return {@link android.support.v4.app.NotificationCompat.Action} containing notification action data.
     */
    private NotificationCompat.Action buildNotificationAction(int actionId, int contentText, Class<?> receiver, String action, Uri data, Bundle extras) {
        // Intents differing only in extras match, so with request code 0 and FLAG_CANCEL_CURRENT a
        // new action cancels the older notification's matching button.
        Intent intent = new Intent(context, receiver);
        intent.setAction(action);

        // A null data or extras argument is skipped, leaving the intent without it.
        if (data != null) {
            intent.setData(data);
        }

        if (extras != null) {
            intent.putExtras(extras);
        }

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        return new NotificationCompat.Action(actionId, context.getString(contentText), pendingIntent);
    }

    public void cancelSuperSavingNotification() {
        // This id matches the Super Saving notify calls above.
        notificationManager.cancel(2131689487);
    }

    public void cancelChangedProfileNotification() {
        notificationManager.cancel(2131689485);
    }

    public void cancelCouldActivateNotification() {
        notificationManager.cancel(2131689483);
    }
}
