/*
 * Builds the tracked notification that offers a profile which could activate. createNotification
 * fills in the texts and then makes three PendingIntents through createReceiverIntent: one for the
 * tap, one for the dismiss and one for the action button. All three are broadcasts to
 * ProfileAlertNotificationReceiver that differ only in their action, and each carries the profile
 * name as the profile id. For the Super Saving profile it also takes the emergency sound from
 * BatteryNotifier and records an emergency notification as shown.
 */
package com.avast.android.batterysaver.profile.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.battery.BatteryNotifier;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.notification.BaseNotificationFactory;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.notification.TrackedNotification;

import javax.inject.Inject;

/**
 * Builds the notification that offers a profile which could activate. Its tap, button and dismiss
 * go to ProfileAlertNotificationReceiver.
 */
public class ProfileNotificationFactory extends BaseNotificationFactory {

    /**
     * Supplies the emergency sound and keeps the record of emergency notifications shown; it is
     * used only for the Super Saving profile.
     */
    private final BatteryNotifier batteryNotifier;

    @Inject
    public ProfileNotificationFactory(Context context, BatteryNotifier batteryNotifier) {
        super(context);
        this.batteryNotifier = batteryNotifier;
    }

    public TrackedNotification createNotification(Profile profile) {
        // The profile's display name fills the string's placeholder, and the same text serves as
        // both the content title and the content text.
        String title = mContext.getString(R.string.profile_notification_could_activate_title, profile.getDisplayName());
        TrackedNotification.Builder builder = createNotification(R.drawable.ic_notification_profile, "profile_could_activate");
        builder.setContentTitle(title);
        builder.setContentText(title);
        builder.setContentInfo(mContext.getString(R.string.profile_notification_could_activate_text));
        builder.setContentIntent(createReceiverIntent(ProfileAlertNotificationReceiver.ACTION_OPEN, profile));
        builder.setDeleteIntent(createReceiverIntent(ProfileAlertNotificationReceiver.ACTION_DISMISS, profile));
        builder.addAction(R.drawable.ic_notification_profile, mContext.getString(R.string.profile_notification_could_activate_action),
                createReceiverIntent(ProfileAlertNotificationReceiver.ACTION_ACTIVATE, profile), "activate");
        // Super Saving is offered when the battery runs low: it gets the low battery sound
        if (ProfileType.SUPER_SAVING.getName().equals(profile.getName())) {
            builder.setSound(batteryNotifier.getSoundUri(BatteryNotifier.NotificationType.EMERGENCY));
            // The emergency notification is recorded here, while the notification is being built;
            // the caller posts the returned notification later.
            batteryNotifier.markNotificationShown(BatteryNotifier.NotificationType.EMERGENCY);
        }
        setPriority(builder, 1);
        return builder.build();
    }

    /**
     * All three intents use request code 0. They stay distinct because the action takes part in
     * intent matching. FLAG_UPDATE_CURRENT replaces the extras of a matching existing
     * PendingIntent, so building an offer for another profile makes the earlier intents with the
     * same action carry the new profile name.
     */
    private PendingIntent createReceiverIntent(String action, Profile profile) {
        Intent intent = new Intent(mContext, ProfileAlertNotificationReceiver.class);
        intent.setAction(action);
        // The receiver gets the profile's getName() value, not its display name, as the id.
        intent.putExtra(ProfileAlertNotificationReceiver.EXTRA_PROFILE_ID, profile.getName());
        return PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
