package com.avast.android.batterysaver.profile;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.scanner.foreground.event.MusicStreamerInForegroundEvent;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.avast.android.batterysaver.tracking.events.MusicNotificationTrackedEvent;
import com.avast.android.batterysaver.util.NotificationUtils;
import com.avast.android.tracking.Tracker;
import com.avast.android.batterysaver.core.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Listens on the event bus and posts the "keep internet when music plays" notification. It is
 * shown only while the saver is enabled and no snapshot time is set.
 */
@Singleton
public class MusicNotificationManager {

    /**
     * Stays false until the first SaverStateEnabledChangedEvent arrives. Music events before that
     * show nothing.
     */
    private boolean saverEnabled;

    private NotificationManager notificationManager;

    private final Settings settings;

    private final Context context;

    private final Tracker tracker;

    private final NotificationUtils notificationUtils;

    @Inject
    public MusicNotificationManager(Context context, Settings settings, Tracker tracker, NotificationUtils notificationUtils) {
        this.context = context;
        this.settings = settings;
        this.notificationUtils = notificationUtils;
        this.tracker = tracker;
        // Looked up once at construction and reused for every notification.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Subscribe
    public void onSaverStateChanged(SaverStateEnabledChangedEvent saverState) {
        saverEnabled = saverState.getSaverEnabled();
    }

    @Subscribe
    public void onMusicStreamerInForeground(MusicStreamerInForegroundEvent event) {
        // -1 is the snapshot-time value that allows the notification. The learning time is stored
        // before showing, so it is recorded even if building the notification throws.
        if (saverEnabled && settings.getMusicNotificationShownTime() == -1) {
            settings.setLastLearningTime(System.currentTimeMillis());
            showNotification();
        }
    }

    private void showNotification() {
        Notification notification = buildNotification();
        // A fixed id, so a repeated show replaces the earlier notification instead of stacking.
        notificationManager.notify(R.id.music_notification_id, notification);
        tracker.trackEvent(new MusicNotificationTrackedEvent(MusicNotificationTrackedEvent.Label.SHOW));
    }

    private Notification buildNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.a(R.drawable.ic_stat_ab);
        String title = context.getString(R.string.l_notification_keep_internet_when_music_title);
        String subtitle = context.getString(R.string.l_notification_keep_internet_when_music_subtitle);
        builder.a((CharSequence) title);
        builder.d(subtitle);
        builder.b(subtitle);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.a(subtitle);
        builder.a(style);
        builder.c(1);

        // Both PendingIntents use request code 0 and the same receiver. They stay distinct only
        // because their actions differ, so keep the two action strings different.
        Intent cancelIntent = new Intent(context, MusicNotificationReceiver.class);
        cancelIntent.setAction(MusicNotificationReceiver.ACTION_CLICK);
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, 0, cancelIntent, 268435456);
        builder.a(cancelPendingIntent);

        Intent dismissIntent = new Intent(context, MusicNotificationReceiver.class);
        dismissIntent.setAction(MusicNotificationReceiver.ACTION_DISMISS);
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, 268435456);
        builder.b(dismissPendingIntent);

        builder.a(true);

        notificationUtils.setColor(builder);
        notificationUtils.setWearableIcon(builder);
        return builder.b();
    }

}
