package com.avast.android.batterysaver.battery;

import android.content.Context;
import android.net.Uri;

import com.avast.android.batterysaver.core.BatteryPercentageChangedEvent2;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.settings.Settings2;

import javax.inject.Inject;

/**
 * Component for handling battery notification sounds.
 */
public class BatteryNotifier {

    /**
     * Classification of notifications
     */
    public enum NotificationType {
        FULL, EMERGENCY
    }

    private final Context context;

    private final Settings2 settings;

    private final ProfileRepository profile;

    /**
     * Both flags start true, so the first qualifying sound plays. Only markNotificationShown
     * clears them. getSoundUri does not, so a caller that skips marking gets the same sound again.
     */
    private boolean fullChargeSoundPending = true;

    private boolean emergencySoundPending = true;

    /**
     * Whole percent from the last event. It stays 0 until an event arrives, so an early EMERGENCY
     * request counts as low battery.
     */
    private int batteryPercentage = 0;

    @Inject
    BatteryNotifier(Context context, Settings2 settings, ProfileRepository profile) {
        this.context = context;
        this.settings = settings;
        this.profile = profile;
    }

    /**
     * Sets whether or not are notifications sounds enabled
     *
     * @param enabled {@code true} for sounds on, {@code false} otherwise
     */
    public void setSoundEnabled(boolean enabled) {
        settings.setBatterySoundEnabled(enabled);
    }

    /**
     * @return {@code true} for sounds on, {@code false} otherwise
     */
    public boolean isSoundEnabled() {
        return settings.isBatterySoundEnabled();
    }

    /**
     * Marks the notification as shown. It will prevent its sound from being played again.
     *
     * @param notificationType type of the notification
     */
    public void markNotificationShown(NotificationType notificationType) {
        switch (notificationType) {
            case EMERGENCY:
                emergencySoundPending = false;
                break;
            case FULL:
                fullChargeSoundPending = false;
                break;
        }
    }

    /**
     * Retrieve sound for notification type
     *
     * @param type Type of requested notification
     * @return Uri of a sound if it is not already used or {@code null}
     */
    public Uri getSoundUri(NotificationType type) {
        Uri uri = null;
        if (isSoundEnabled()) {
            String basePath = "android.resource://" + context.getPackageName() + "/raw/";
            // FULL needs more than 95. At exactly 95 no sound plays and nothing is re-armed. A
            // FULL request at 95 or below falls through to the later branches.
            if ((type == NotificationType.FULL) && batteryPercentage > 95) {
                if (fullChargeSoundPending) {
                    uri = Uri.parse(basePath + "fully_charged_notification");
                }
            } else if (batteryPercentage < 95 && batteryPercentage > getSuperSavingThreshold() + 5) {
                fullChargeSoundPending = true;
                emergencySoundPending = true;
            } else if (type == NotificationType.EMERGENCY &&
                    batteryPercentage <= getSuperSavingThreshold() + 5) {
                if (emergencySoundPending) {
                    uri = Uri.parse(basePath + "emergency_notification");
                }
            }
        }
        LogTags.NOTIFICATION.debug("Sound uri: " + ((uri == null) ? "N/A" : uri.toString()));
        return uri;
    }

    /**
     * Retrieves attached super-saving threshold
     * @return Battery charge threshold in percents
     */
    private int getSuperSavingThreshold() {
        ProfileType superSaving = ProfileType.SUPER_SAVING;
        // The threshold is looked up on every call, so a changed super-saving threshold applies
        // right away.
        return profile.getOrCreateProfile(superSaving.getName(), superSaving).getTrigger().getBatteryLevel();
    }

    @Subscribe
    public void onBatteryPercentageChangedEvent(BatteryPercentageChangedEvent2 event) {
        // The event carries a fraction: 0.874 rounds to 87.
        batteryPercentage = Math.round(event.getBatteryPercentage() * 100f);
        // While sounds are off the flags are not re-armed, so their old state stands when sounds
        // are turned back on.
        if (isSoundEnabled()) {
            if (batteryPercentage < 95) {
                //  re-arm the full charge sound once the charge drops below 95 %
                fullChargeSoundPending = true;
            }
            // The check is strict: at exactly threshold + 5 the emergency flag is not re-armed.
            if (batteryPercentage > (getSuperSavingThreshold() + 5)) {
                //  we should reset low battery sound when we are above super saving level
                emergencySoundPending = true;
            }
        }
    }
}
