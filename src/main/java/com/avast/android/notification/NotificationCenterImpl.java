package com.avast.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.util.SparseArray;

import com.avast.android.batterysaver.core.IndexedThemeMap;
import com.avast.android.batterysaver.core.NotificationCancelledEvent;
import com.avast.android.batterysaver.core.NotificationShownEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.notification.internal.push.safeguard.SafeGuardTracker;
import com.avast.android.notification.safeguard.SafeGuardChecker;
import com.avast.android.notification.safeguard.SafeGuardInfo;

/**
 * Keeps one entry per posted notification, grouped by themeId and then by tag (a null tag is its
 * own key). The system notification is posted under themeId and tag, while notificationId only
 * tells which content currently occupies that slot.
 */
public class NotificationCenterImpl implements NotificationController {

    private final Context context;
    private final NotificationManager notificationManager;
    private final Tracker eventTracker;
    private final SafeGuardChecker safeGuardManager;
    private final SafeGuardTracker pushSafeGuardHandler;
    /**
     * Keyed by themeId; each value maps a tag to the entry last shown in that slot.
     */
    private final SparseArray<IndexedThemeMap<String, NotificationEntry>> entriesByThemeId;

    public NotificationCenterImpl(Context context, Tracker eventTracker, SafeGuardChecker safeGuardManager,
                                  SafeGuardTracker pushSafeGuardHandler) {
        this.context = context;
        notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.eventTracker = eventTracker;
        this.safeGuardManager = safeGuardManager;
        this.pushSafeGuardHandler = pushSafeGuardHandler;
        entriesByThemeId = new SparseArray<IndexedThemeMap<String, NotificationEntry>>();
    }

    @Override
    public void showNotification(int themeId, int notificationId, TrackedNotification trackedNotification) {
        showNotificationCancelable(themeId, notificationId, trackedNotification, true);
    }

    @Override
    public void showNotificationCancelable(int themeId, int notificationId, TrackedNotification trackedNotification, boolean cancelable) {
        showTaggedNotification(themeId, null, notificationId, trackedNotification, cancelable);
    }

    public void showTaggedNotification(int themeId, String tag, int notificationId, TrackedNotification trackedNotification, boolean cancelable) {
        showNotificationInternal(themeId, tag, notificationId, trackedNotification, cancelable, false);
    }

    /**
     * With safeGuardEnabled set, nothing is posted or stored; only the outcome for the safeguard
     * info is tracked.
     */
    public void showNotificationInternal(int themeId, String tag, int notificationId, TrackedNotification trackedNotification,
                                         boolean cancelable, boolean safeGuardEnabled) {
        SafeGuardInfo safeGuardInfo = trackedNotification.getSafeGuardInfo();
        // CAN_SHOW shows the notification, CANNOT_SHOW_OPT_OUT tracks a closed outcome,
        // CANNOT_SHOW_SAFE_GUARD tracks a dismissed outcome, and any other value does nothing.
        int safeGuardPriorityCheck = safeGuardManager.checkPriority(safeGuardInfo.getPriority());

        if (safeGuardPriorityCheck == SafeGuardChecker.CAN_SHOW) {
            IndexedThemeMap<String, NotificationEntry> themedEntries = getEntryMap(themeId, true);
            // The old entry is read before the put below so the check further down compares
            // against the previous occupant, not the new one.
            NotificationEntry oldEntry = themedEntries.get(tag);
            if (!safeGuardEnabled) {
                Notification notification =
                    trackedNotification.buildNotification(context, themeId, tag, notificationId);
                // Reposting with the same themeId and tag replaces the notification already in
                // that slot.
                notificationManager.notify(tag, themeId, notification);

                // The cancelable flag later decides whether a cancelled event is tracked.
                themedEntries.put(tag,
                    new NotificationEntry(notificationId, trackedNotification.getTag(), cancelable, safeGuardInfo));

            }
            // Tracking fires only when the slot was empty or held a different notificationId.
            // Showing id 5 twice in the same slot tracks one shown outcome and updates the second
            // time silently.
            if (oldEntry == null || oldEntry.notificationId != notificationId) {
                pushSafeGuardHandler.trackShownOutcome(safeGuardInfo,
                    trackedNotification.getTag(), safeGuardEnabled);

                // Shown events are tracked only for cancelable, non-safeguard notifications,
                // matching the cancelled event sent for entries whose cancelable flag is set.
                if (cancelable && !safeGuardEnabled) {
                    eventTracker.trackEvent(new NotificationShownEvent(trackedNotification.getTag()));
                }
            }
        } else {
            //handle suppressed notification
            if (safeGuardPriorityCheck == SafeGuardChecker.CANNOT_SHOW_OPT_OUT) {
                pushSafeGuardHandler.trackClosedOutcome(safeGuardInfo,
                    trackedNotification.getTag(), safeGuardEnabled);
            } else
                if (safeGuardPriorityCheck == SafeGuardChecker.CANNOT_SHOW_SAFE_GUARD) {
                pushSafeGuardHandler.trackDismissedOutcome(safeGuardInfo,
                    trackedNotification.getTag(), safeGuardEnabled);
                }
        }
    }

    @Override
    public void startForegroundNotification(Service service, int themeId, int notificationId,
                                            TrackedNotification trackedNotification, boolean cancelable) {
        SafeGuardInfo safeGuardInfo = trackedNotification.getSafeGuardInfo();

        IndexedThemeMap<String, NotificationEntry> themedEntries =
            getEntryMap(themeId, true);
        // Foreground notifications use the null tag slot, so they share it with untagged
        // notifications of the same themeId.
        NotificationEntry oldEntry = themedEntries.get(null);
        Notification notification =
            trackedNotification.buildNotification(context, themeId, null, notificationId);
        service.startForeground(themeId, notification);

        if (oldEntry == null || oldEntry.notificationId != notificationId) {
            pushSafeGuardHandler.trackShownOutcome(safeGuardInfo,
                trackedNotification.getTag(), false);

            if (cancelable) {
                eventTracker.trackEvent(new NotificationShownEvent(trackedNotification.getTag()));
            }
        }

        // Stored after the tracking check so a repeated start with the same notificationId is
        // tracked once.
        themedEntries.put(null,
            new NotificationEntry(notificationId, trackedNotification.getTag(), cancelable, safeGuardInfo));
    }

    @Override
    public void stopForegroundNotification(Service service, int themeId, int notificationId) {
        // The foreground notification is removed even when the stored entry does not match; only
        // the bookkeeping and tracking depend on the match.
        service.stopForeground(true);

        IndexedThemeMap<String, NotificationEntry> themedEntries = getEntryMap(themeId, false);
        NotificationEntry oldEntry = (themedEntries != null) ? themedEntries.get(null) : null;
        // A different stored id means the slot now holds another notification, so that entry is
        // left alone.
        if (oldEntry != null && oldEntry.notificationId == notificationId) {
            themedEntries.remove(null);

            pushSafeGuardHandler.trackShown(oldEntry.info, oldEntry.tag);

            if (oldEntry.cancelable) {
                eventTracker.trackEvent(new NotificationCancelledEvent(oldEntry.tag));
            }
        }
    }

    @Override
    public void cancelNotification(int themeId, int notificationId) {
        cancelTaggedNotification(themeId, null, notificationId);
    }

    public void cancelTaggedNotification(int themeId, String tag, int notificationId) {
        cancelNotificationInternal(themeId, tag, notificationId, false);
    }

    /**
     * With silent set, the notification is still cancelled and forgotten, but no outcome or event
     * is tracked.
     */
    void cancelNotificationInternal(int themeId, String tag, int notificationId, boolean silent) {
        IndexedThemeMap<String, NotificationEntry> themedEntries = getEntryMap(themeId, false);
        NotificationEntry oldEntry = (themedEntries != null) ? themedEntries.get(tag) : null;
        // A cancel carrying an older notificationId for a reused slot does nothing, so a newer
        // notification is not removed by mistake.
        if (oldEntry != null && oldEntry.notificationId == notificationId) {
            notificationManager.cancel(tag, themeId);
            themedEntries.remove(tag);

            if (!silent) {
                pushSafeGuardHandler.trackShown(oldEntry.info, oldEntry.tag);

                if (oldEntry.cancelable) {
                    eventTracker.trackEvent(new NotificationCancelledEvent(oldEntry.tag));
                }
            }
        }
    }

    /**
     * Drops only the bookkeeping for a matching entry; nothing is cancelled and nothing is
     * tracked.
     */
    void removeNotificationEntry(int themeId, String tag, int notificationId) {
        IndexedThemeMap<String, NotificationEntry> themedEntries =
            getEntryMap(themeId, false);
        NotificationEntry oldEntry = (themedEntries != null) ? themedEntries.get(tag) : null;
        if (oldEntry != null && oldEntry.notificationId == notificationId) {
            themedEntries.remove(tag);
        }
    }

    /**
     * With create false this returns null for an unknown themeId, and every such caller checks for
     * null.
     */
    private IndexedThemeMap<String, NotificationEntry> getEntryMap(int themeId, boolean create) {
        IndexedThemeMap<String, NotificationEntry> themedEntries =
            entriesByThemeId.get(themeId);
        if (themedEntries == null && create) {
            themedEntries = new IndexedThemeMap<String, NotificationEntry>();
            entriesByThemeId.put(themeId, themedEntries);
        }
        return themedEntries;
    }

    private static class NotificationEntry {

        final int notificationId;
        final String tag;
        final boolean cancelable;
        final SafeGuardInfo info;

        NotificationEntry(int notificationId, String tag, boolean cancelable, SafeGuardInfo info) {
            this.notificationId = notificationId;
            this.tag = tag;
            this.cancelable = cancelable;
            this.info = info;
        }
    }
}
