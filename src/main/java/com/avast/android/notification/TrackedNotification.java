package com.avast.android.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.avast.android.batterysaver.core.BurgerMessages;
import com.avast.android.notification.safeguard.SafeGuardInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class creates a notification with tracking capabilities.
 */
public final class TrackedNotification {

    /**
     * Fields left null are not passed to the notification builder, so the platform defaults stay
     * in place.
     */
    private final PendingIntent contentIntent;
    private final PendingIntent fullScreenIntent;
    private final Boolean fullScreenHighPriority;
    private final PendingIntent deleteIntent;
    private Map<String, NotificationCompat.Action> actions;
    private List<RemoteViewClick> remoteViewClicks;

    private final boolean actionAutoCancel;
    private final boolean remoteViewAutoCancel;
    private final int smallIcon;
    private final String tag;

    private final Integer smallIconLevel;
    private final Long when;
    private final Integer number;
    private final Integer priority;
    private final Boolean onlyAlertOnce;
    private final RemoteViews contentView;
    private final CharSequence contentTitle;
    private final Boolean usesChronometer;
    private final Boolean autoCancel;
    private final String group;
    private final Uri sound;
    private final Integer soundStreamType;
    private final String categoryName;
    private final String sortKey;
    private final Integer color;
    private final Integer accentColor;
    private final Bundle extras;
    private final Boolean localOnly;
    private final RemoteViews bigContentView;
    private final Bitmap largeIcon;
    private final CharSequence contentInfo;
    private final Notification publicVersion;
    private final Boolean colorized;
    private final List<String> people;
    private final Integer progressMax;
    private final Integer progress;
    private final Boolean progressIndeterminate;
    private final long[] vibratePattern;
    private final Boolean showWhen;
    private final Integer ledArgb;
    private final Integer ledOnMs;
    private final Integer ledOffMs;
    private final Integer colorOverride;
    private final CharSequence ticker;
    private final CharSequence contentText;
    private final NotificationCompat.Style style;
    private final CharSequence summaryText;
    private final Boolean tapAutoCancel;
    private final NotificationCompat.WearableExtender wearableExtender;
    private final RemoteViews headsUpView;

    private final SafeGuardInfo safeGuardInfo;

    /**
     * Created on the first buildNotification call. All of its inputs are final, so reusing it
     * gives the same intents each time.
     */
    private TrackingIntentFactory trackingIntentFactory;

    /**
     * Collections, extras and the vibrate pattern are copied, so later Builder calls do not change
     * a built notification. RemoteViews, bitmaps, intents and the style stay shared with the
     * Builder.
     */
    private TrackedNotification(Builder builder, SafeGuardInfo safeGuardInfo) {
        contentIntent = builder.contentIntent;
        fullScreenIntent = builder.fullScreenIntent;
        fullScreenHighPriority = builder.fullScreenHighPriority;
        deleteIntent = builder.deleteIntent;
        actions = builder.actions != null ? new HashMap<>(builder.actions) : null;
        remoteViewClicks = builder.remoteViewClicks != null ? new LinkedList<>(builder.remoteViewClicks) : null;
        actionAutoCancel = builder.actionAutoCancel;
        remoteViewAutoCancel = builder.remoteViewAutoCancel;
        tag = builder.tag;
        smallIcon = builder.smallIcon;
        smallIconLevel = builder.smallIconLevel;
        when = builder.when;
        number = builder.number;
        priority = builder.priority;
        onlyAlertOnce = builder.onlyAlertOnce;
        contentView = builder.contentView;
        contentTitle = builder.contentTitle;
        usesChronometer = builder.usesChronometer;
        autoCancel = builder.autoCancel;
        group = builder.group;
        sound = builder.sound;
        soundStreamType = builder.soundStreamType;
        categoryName = builder.categoryName;
        sortKey = builder.sortKey;
        color = builder.color;
        accentColor = builder.accentColor;
        extras = builder.extras != null ? new Bundle(builder.extras) : null;
        localOnly = builder.localOnly;
        bigContentView = builder.bigContentView;
        largeIcon = builder.largeIcon;
        contentInfo = builder.contentInfo;
        publicVersion = builder.publicVersion;
        colorized = builder.colorized;
        people = builder.people != null ? new ArrayList<>(builder.people) : null;
        progressMax = builder.progressMax;
        progress = builder.progress;
        progressIndeterminate = builder.progressIndeterminate;
        vibratePattern = builder.vibratePattern != null ? Arrays.copyOf(builder.vibratePattern, builder.vibratePattern.length) : null;
        showWhen = builder.showWhen;
        ledArgb = builder.ledArgb;
        ledOnMs = builder.ledOnMs;
        ledOffMs = builder.ledOffMs;
        colorOverride = builder.colorOverride;
        ticker = builder.ticker;
        contentText = builder.contentText;
        style = builder.style;
        summaryText = builder.summaryText;
        tapAutoCancel = builder.tapAutoCancel;
        wearableExtender = builder.wearableExtender;
        this.safeGuardInfo = safeGuardInfo;
        headsUpView = builder.headsUpView;
    }

    /**
     * Builds a fresh platform Notification on each call. The category, tag and ID given here go
     * into every tracking intent so the handler can find the entry later. The tag stored in this
     * object is used as the tracking name instead.
     */
    Notification buildNotification(Context ctx, int notificationCategory, String notificationTag, int notificationId) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ctx);

        if (smallIconLevel != null) {
            notificationBuilder.setSmallIcon(smallIcon, smallIconLevel);
        } else {
            notificationBuilder.setSmallIcon(smallIcon);
        }
        if (when != null) {
            notificationBuilder.setWhen(when);
        }
        if (number != null) {
            notificationBuilder.setNumber(number);
        }
        if (priority != null) {
            notificationBuilder.setPriority(priority);
        }
        if (onlyAlertOnce != null) {
            notificationBuilder.setOnlyAlertOnce(onlyAlertOnce);
        }
        if (contentView != null) {
            notificationBuilder.setContent(contentView);
        }
        // bigContentView is applied only together with a content title. Without a title it is
        // ignored.
        if (contentTitle != null) {
            if (bigContentView != null) {
                notificationBuilder.setContentTitle(contentTitle).setCustomBigContentView(bigContentView);
            } else {
                notificationBuilder.setContentTitle(contentTitle);
            }
        }
        if (usesChronometer != null) {
            notificationBuilder.setUsesChronometer(usesChronometer);
        }
        if (autoCancel != null) {
            notificationBuilder.setAutoCancel(autoCancel);
        }
        if (group != null) {
            notificationBuilder.setGroup(group);
        }
        // soundStreamType has no effect unless a sound is also set.
        if (sound != null) {
            if (soundStreamType != null) {
                notificationBuilder.setSound(sound, soundStreamType);
            } else {
                notificationBuilder.setSound(sound);
            }
        }
        if (categoryName != null) {
            notificationBuilder.setCategory(categoryName);
        }
        if (sortKey != null) {
            notificationBuilder.setSortKey(sortKey);
        }
        if (color != null) {
            notificationBuilder.setColor(color);
        }
        if (accentColor != null) {
            notificationBuilder.setColor(accentColor);
        }
        if (extras != null) {
            notificationBuilder.setExtras(extras);
        }
        if (localOnly != null) {
            notificationBuilder.setLocalOnly(localOnly);
        }
        if (largeIcon != null) {
            notificationBuilder.setLargeIcon(largeIcon);
        }
        if (contentInfo != null) {
            notificationBuilder.setContentInfo(contentInfo);
        }
        if (publicVersion != null) {
            notificationBuilder.setPublicVersion(publicVersion);
        }
        if (colorized != null) {
            notificationBuilder.setColorized(colorized);
        }
        if (people != null) {
            for (String person : people) {
                notificationBuilder.addPerson(person);
            }
        }
        // All three progress values must be set, or no progress is applied.
        if (progressMax != null && progress != null && progressIndeterminate != null) {
            notificationBuilder.setProgress(progressMax, progress, progressIndeterminate);
        }
        if (vibratePattern != null) {
            notificationBuilder.setVibrate(vibratePattern);
        }
        if (showWhen != null) {
            notificationBuilder.setShowWhen(showWhen);
        }
        // Lights are applied only when color, on time and off time are all set.
        if (ledArgb != null && ledOnMs != null && ledOffMs != null) {
            notificationBuilder.setLights(ledArgb, ledOnMs, ledOffMs);
        }
        if (colorOverride != null) {
            notificationBuilder.setColor(colorOverride);
        }
        if (ticker != null) {
            notificationBuilder.setTicker(ticker);
        }
        if (contentText != null) {
            notificationBuilder.setContentText(contentText);
        }
        if (style != null) {
            notificationBuilder.setStyle(style);
        }
        if (summaryText != null) {
            notificationBuilder.setSubText(summaryText);
        }
        if (tapAutoCancel != null) {
            notificationBuilder.setAutoCancel(tapAutoCancel);
        }
        if (wearableExtender != null) {
            notificationBuilder.extend(wearableExtender);
        }

        // created on the first build and reused by later builds
        if (trackingIntentFactory == null) {
            trackingIntentFactory = new TrackingIntentFactory(tag, tapAutoCancel != null && tapAutoCancel, actionAutoCancel, remoteViewAutoCancel, safeGuardInfo);
        }
        // With no contentIntent, no tap intent is installed, so taps are not tracked.
        if (contentIntent != null) {
            notificationBuilder.setContentIntent(trackingIntentFactory.createPendingIntent(ctx, notificationCategory, notificationTag, notificationId, "com.avast.android.intent.action.NOTIFICATION_TAPPED", contentIntent));
        }

        // A full screen intent is ignored unless its priority flag is also set.
        if (fullScreenIntent != null && fullScreenHighPriority != null) {
            notificationBuilder.setFullScreenIntent(trackingIntentFactory.createPendingIntent(ctx, notificationCategory, notificationTag, notificationId, "com.avast.android.intent.action.NOTIFICATION_FULLSCREEN_TAPPED", fullScreenIntent), fullScreenHighPriority);
        }
        // The dismiss intent is installed even when deleteIntent is null, so every dismissal
        // reaches the tracking handler. With no original intent it goes to the broadcast receiver.
        notificationBuilder.setDeleteIntent(trackingIntentFactory.createPendingIntent(ctx, notificationCategory, notificationTag, notificationId, "com.avast.android.intent.action.NOTIFICATION_DISMISSED", deleteIntent));

        // HashMap iteration order is not insertion order, so the order of the buttons is not
        // fixed.
        if (actions != null && !actions.isEmpty()) {
            Set<Map.Entry<String, NotificationCompat.Action>> actionsSet = actions.entrySet();
            for (Map.Entry<String, NotificationCompat.Action> actionEntry : actionsSet) {
                String actionTrackingName = actionEntry.getKey();
                NotificationCompat.Action action = actionEntry.getValue();
                notificationBuilder.addAction(action.getIcon(), action.getTitle(),
                        trackingIntentFactory.createPendingIntent(ctx, notificationCategory, notificationTag, notificationId,
                                "com.avast.android.intent.action.NOTIFICATION_ACTION_TAPPED", action.getActionIntent(), actionTrackingName));
            }
        }

        if (remoteViewClicks != null && !remoteViewClicks.isEmpty()) {
            // Each click gets one tracking intent, which is used for both the content view and the
            // heads-up view. Handlers are attached again on every build, changing the RemoteViews
            // shared with the Builder.
            for (RemoteViewClick remoteViewClick : remoteViewClicks) {
                String actionTrackingName = remoteViewClick.getTrackingName();
                PendingIntent originalIntent = remoteViewClick.getPendingIntent();
                int viewId = remoteViewClick.getViewId();

                PendingIntent pendingIntent = trackingIntentFactory.createPendingIntent(ctx, notificationCategory, notificationTag, notificationId,
                        "com.avast.android.intent.action.NOTIFICATION_REMOTE_VIEW_TAPPED", originalIntent, actionTrackingName);
                if (contentView != null) {
                    contentView.setOnClickPendingIntent(viewId, pendingIntent);
                }
                if (headsUpView != null) {
                    headsUpView.setOnClickPendingIntent(viewId, pendingIntent);
                }
            }
        }

        // Click handlers are attached above, before the view is handed to the builder.
        if (headsUpView != null) {
            notificationBuilder.setCustomHeadsUpContentView(headsUpView);
        }

        return notificationBuilder.build();
    }

    /**
     * The same value is used as the tracking name in every tracking intent.
     */
    String getTag() {
        return tag;
    }

    SafeGuardInfo getSafeGuardInfo() {
        return safeGuardInfo;
    }

    public static final class Builder {
        private PendingIntent contentIntent;
        private PendingIntent fullScreenIntent;
        private Boolean fullScreenHighPriority;
        private PendingIntent deleteIntent;
        private Map<String, NotificationCompat.Action> actions;
        private List<RemoteViewClick> remoteViewClicks;

        /**
         * Auto-cancel for action buttons and remote view clicks stays off unless it is enabled.
         */
        private boolean actionAutoCancel = false;
        private boolean remoteViewAutoCancel = false;
        private final int smallIcon;
        private final String tag;
        private final SafeGuardInfo safeGuardInfo;

        private Integer smallIconLevel;
        private Long when;
        private Integer number;
        private Integer priority;
        private Boolean onlyAlertOnce;
        private RemoteViews contentView;
        private CharSequence contentTitle;
        private Boolean usesChronometer;
        private Boolean autoCancel;
        private String group;
        private Uri sound;
        private Integer soundStreamType;
        private String categoryName;
        private String sortKey;
        private Integer color;
        private Integer accentColor;
        private Bundle extras;
        private Boolean localOnly;
        private RemoteViews bigContentView;
        private Bitmap largeIcon;
        private CharSequence contentInfo;
        private Notification publicVersion;
        private Boolean colorized;
        private List<String> people;
        private Integer progressMax;
        private Integer progress;
        private Boolean progressIndeterminate;
        private long[] vibratePattern;
        private Boolean showWhen;
        private Integer ledArgb;
        private Integer ledOnMs;
        private Integer ledOffMs;
        private Integer colorOverride;
        private CharSequence ticker;
        private CharSequence contentText;
        private NotificationCompat.Style style;
        private CharSequence summaryText;
        private Boolean tapAutoCancel;
        private NotificationCompat.WearableExtender wearableExtender;
        private RemoteViews headsUpView;

        public Builder(int smallIconDrawableRes, String tag) {
            this(smallIconDrawableRes, tag, null);
        }

        /**
         * A null safeGuardInfo is replaced by a local default, so a built notification always has
         * one.
         */
        public Builder(int smallIconDrawableRes, String tag, SafeGuardInfo safeGuardInfo) {
            this.tag = tag;
            if (safeGuardInfo != null) {
                this.safeGuardInfo = safeGuardInfo;
            } else {
                this.safeGuardInfo = new SafeGuardInfo(BurgerMessages.Source.LOCAL, BurgerMessages.Priority.MUST_BE_DELIVERED, false, null);
            }
            smallIcon = smallIconDrawableRes;
        }

        public Builder setWhen(long when) {
            this.when = when;
            return this;
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent originalIntent, String trackingName) {
            return putAction(new NotificationCompat.Action(icon, title, originalIntent), trackingName);
        }

        /**
         * A second action with the same tracking name replaces the first, so each tracking name
         * should be unique within a notification.
         */
        public Builder putAction(NotificationCompat.Action action, String trackingName) {
            if (actions == null) {
                actions = new HashMap<>();
            }
            actions.put(trackingName, action);
            return this;
        }

        /**
         * Clicks keep their insertion order. They only take effect on views set through setContent
         * or setHeadsUpView.
         */
        public Builder addRemoteViewClick(int viewId, PendingIntent originalIntent, String trackingName) {
            if (remoteViewClicks == null) {
                remoteViewClicks = new LinkedList<>();
            }

            remoteViewClicks.add(new RemoteViewClick(viewId, originalIntent, trackingName));

            return this;
        }

        public Builder setContent(RemoteViews contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setContentTitle(CharSequence contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder setColor(int color) {
            this.accentColor = color;
            return this;
        }

        /**
         * Takes a snapshot of the current state, so the Builder can be changed and reused
         * afterwards.
         */
        public TrackedNotification build() {
            return new TrackedNotification(this, safeGuardInfo);
        }

        public Builder setLargeIcon(final Bitmap largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        public Builder setContentInfo(final CharSequence contentInfo) {
            this.contentInfo = contentInfo;
            return this;
        }

        public Builder setShowWhen(boolean showWhen) {
            this.showWhen = showWhen;
            return this;
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            this.ledArgb = argb;
            this.ledOnMs = onMs;
            this.ledOffMs = offMs;
            return this;
        }

        public Builder setColorOverride(int colorOverride) {
            this.colorOverride = colorOverride;
            return this;
        }

        public Builder setContentText(final CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentIntent(final PendingIntent contentIntent) {
            this.contentIntent = contentIntent;
            return this;
        }

        public Builder setSound(final Uri sound) {
            this.sound = sound;
            return this;
        }

        public Builder setStyle(NotificationCompat.Style style){
            this.style = style;
            return this;
        }

        public Builder setDeleteIntent(final PendingIntent deleteIntent) {
            this.deleteIntent = deleteIntent;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setLocalOnly(boolean localOnly) {
            this.localOnly = localOnly;
            return this;
        }

        public Builder setTapAutoCancel(boolean tapAutoCancel) {
            this.tapAutoCancel = tapAutoCancel;
            return this;
        }

        public Builder setWearableExtender(NotificationCompat.WearableExtender wearableExtender) {
            this.wearableExtender = wearableExtender;
            return this;
        }

        public Builder setHeadsUpView(RemoteViews headsUpView) {
            this.headsUpView = headsUpView;
            return this;
        }

        public Builder setActionAutoCancel(boolean actionAutoCancel) {
            this.actionAutoCancel = actionAutoCancel;
            return this;
        }

        public Builder setRemoteViewAutoCancel(boolean remoteViewAutoCancel) {
            this.remoteViewAutoCancel = remoteViewAutoCancel;
            return this;
        }
    }

    /**
     * Binds one view ID inside the custom content or heads-up view to an intent and a tracking
     * name.
     */
    private static final class RemoteViewClick {
        private final PendingIntent pendingIntent;
        private final String trackingName;
        private final int viewId;

        public RemoteViewClick(int viewId, PendingIntent pendingIntent, String trackingName) {
            this.pendingIntent = pendingIntent;
            this.trackingName = trackingName;
            this.viewId = viewId;
        }

        public PendingIntent getPendingIntent() {
            return pendingIntent;
        }

        public int getViewId() {
            return viewId;
        }

        public String getTrackingName() {
            return trackingName;
        }
    }
}
