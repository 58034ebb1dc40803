package com.avast.android.batterysaver.snapshot;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.device.settings.SnapshotManager;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.snapshot.event.AllLearningSnapshotsTakenEvent;
import com.avast.android.batterysaver.core.EventBus;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Takes one snapshot per hourly alarm on weekdays until 48 are collected. It then announces
 * completion. IntentService handles intents one at a time on a worker thread.
 */
public class SnapshotScheduleService extends IntentService {

    private static final String ACTION_TAKE_SNAPSHOT = "com.avast.android.batterysaver.snapshot.SnapshotScheduleService.ACTION_TAKE_SNAPSHOT";
    
    @Inject
    EventBus mBus;
    @Inject
    SnapshotManager mSnapshotManager;
    @Inject
    AlarmManager mAlarmManager;
    @Inject
    Settings2 mSettings;
    /**
     * Clusters the snapshots once all are taken; created (it registers itself on the bus) before this service posts
     * the event it waits for.
     */
    @Inject
    AllLearningSnapshotsTakenSubscriber mAllSnapshotsTakenSubscriber;
    
    public SnapshotScheduleService() {
        super("SnapshotScheduleService");
    }
    
    public static void start(Context context) {
        Intent intent = new Intent(context, SnapshotScheduleService.class);
        intent.setAction(ACTION_TAKE_SNAPSHOT);
        context.startService(intent);
    }
    
    /**
     * Re-arms the alarm from the stored time. It does nothing when the stored value is -1 or less.
     */
    public static void scheduleSnapshot(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Settings2 settings = BatterySaverApplication.fromContext(context).getComponent().generalSettings();
        
        long snapshotTime = settings.getNextSnapshotTime();
        
        if (snapshotTime > -1) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, snapshotTime, createSnapshotIntent(context));
        }
    }

    public static void cancelSnapshot(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Settings2 settings = BatterySaverApplication.fromContext(context).getComponent().generalSettings();

        // The PendingIntent is built the same way as when the alarm was set, so it matches and
        // cancels that alarm.
        alarmManager.cancel(createSnapshotIntent(context));
        settings.clearSnapshotSchedule();
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is possible for an IntentService restarted by the system.
        Alfs.snapshot.debug("Started with action: " + (intent != null ? intent.getAction() : ""));

        try {
            if (intent == null || !ACTION_TAKE_SNAPSHOT.equals(intent.getAction())) {
                return;
            }

            // Checked before taking a snapshot, so an alarm arriving after 48 snapshots finishes
            // instead of adding a 49th.
            if (mSnapshotManager.getSnapshots().size() >= 48) {
                onSnapshotsComplete();
            } else {
                long now = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(now);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                // skip snapshotting on Saturday and Sunday
                if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
                    // Weekend alarms take no snapshot and jump to Monday 00:00. For example,
                    // Saturday 10:00 moves to Monday 00:00.
                    scheduleNextSnapshot(getNextWeekStartMillis());
                    return;
                }

                mSnapshotManager.requestSnapshot();

                // At one per weekday hour, 48 snapshots take 48 weekday hours to collect.
                if (mSnapshotManager.getSnapshots().size() == 48) {
                    onSnapshotsComplete();
                } else {
                    scheduleNextSnapshot(now + DateUtils.HOUR_IN_MILLIS);
                }
            }
        } finally {
            // Runs on every exit path, including early return and exception. A null intent carries
            // no wake lock.
            if (intent != null) {
                boolean wakelockReleased = SnapshotsScheduleReceiver.completeWakefulIntent(intent);
                Alfs.snapshot.debug("Wakelock released: " + wakelockReleased);
            }
        }
    }

    private static PendingIntent createSnapshotIntent(Context context) {
        // Request code 0 with the bare action makes set and cancel use the same PendingIntent.
        // FLAG_UPDATE_CURRENT keeps one pending alarm intent.
        return PendingIntent.getBroadcast(context, 0, new Intent(ACTION_TAKE_SNAPSHOT), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The time is stored so scheduleSnapshot can re-arm the same alarm later.
     */
    public void scheduleNextSnapshot(long timeMillis) {
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, createSnapshotIntent(this));
        mSettings.setNextSnapshotTime(timeMillis);
    }

    private void onSnapshotsComplete() {
        // The schedule is cleared first, so no later call re-arms the snapshot alarm.
        mSettings.clearSnapshotSchedule();

        AllLearningSnapshotsTakenEvent allSnapshotsTakenEvent = new AllLearningSnapshotsTakenEvent();
        // The retry count is reset before the first post, so the subscriber's storage retries
        // start from the full count.
        allSnapshotsTakenEvent.resetRetryCounter();
        mBus.post(allSnapshotsTakenEvent);
    }

    /**
     * Returns local midnight of the coming Monday. Saturday gives diff -5, plus 7 is 2 days.
     * Sunday gives 1 day. Monday gives 0, so 7 days.
     */
    private long getNextWeekStartMillis() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        int diff = Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK);

        calendar.add(Calendar.DATE, diff > 0 ? diff : diff + 7);

        return calendar.getTimeInMillis();
    }
}
