/*
 * Shows the notification that offers a profile and remembers the name of the profile it offered.
 * showProfileNotification does nothing while profiles are disabled in Settings2. Otherwise it
 * starts preloading feed ads, posts the notification built by ProfileNotificationFactory under a
 * fixed category and id, and stores the profile name as pending. dismissNotification only cancels
 * the notification; the pending name stays until clearPendingProfileId is called. As a singleton,
 * the class gives all its users one shared pending name.
 */
package com.avast.android.batterysaver.profile.notification;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;
import com.avast.android.feed.PreloadMode;
import com.avast.android.notification.NotificationController;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Offers a profile that could activate (auto-start, but not enabled) in a notification instead of
 * applying it, and remembers which profile is pending until the user answers or another profile
 * wins.
 */
@Singleton
public class ProfileNotificationManager {

    /**
     * Used together with R.id.notification_profile_alert both when posting and when cancelling the
     * notification.
     */
    private static final int NOTIFICATION_CATEGORY = 3333;

    private final NotificationController notificationController;
    private final ProfileNotificationFactory notificationFactory;
    private final Settings2 settings;
    /**
     * Lazy, so the Feed is created only at its first get(), which happens only after the profiles
     * check passes.
     */
    private final Lazy<Feed> feed;

    /**
     * Holds only one name, so a newer offer overwrites the previous one. It is null before the
     * first offer and after clearPendingProfileId.
     */
    private String pendingProfileId;

    @Inject
    public ProfileNotificationManager(NotificationController notificationController,
                                      ProfileNotificationFactory notificationFactory, Settings2 settings,
                                      DevSettings devSettings, Lazy<Feed> feed) {
        this.notificationController = notificationController;
        this.notificationFactory = notificationFactory;
        this.settings = settings;
        this.feed = feed;
    }

    public void showProfileNotification(Profile profile) {
        if (!settings.isProfilesEnabled()) {
            return;
        }
        // the notification leads to the app, which shows the feed
        feed.get().preloadNativeAds(PreloadMode.PRELOAD_MISSING_OR_EXPIRED);
        notificationController.showNotificationCancelable(NOTIFICATION_CATEGORY, R.id.notification_profile_alert,
                notificationFactory.createNotification(profile), true);
        // The name is stored only after the notification has been handed to the controller.
        pendingProfileId = profile.getName();
    }

    public void dismissNotification() {
        notificationController.cancelNotification(NOTIFICATION_CATEGORY, R.id.notification_profile_alert);
    }

    public String getPendingProfileId() {
        return pendingProfileId;
    }

    public void clearPendingProfileId() {
        pendingProfileId = null;
    }
}
