package com.avast.android.burger.internal.scheduling;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.shepherd.core.internal.SystemProperties;
import com.avast.android.burger.internal.config.ConfigHolder;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

/**
 * Builds and submits job requests by tag and reports whether a tag has pending requests.
 */
@Singleton
public final class JobScheduler2 implements BurgerScheduler {

    private final static long SHORT_HEARTBEAT_INTERVAL = TimeUnit.MINUTES.toMillis(1);
    private final static long DEFAULT_HEARTBEAT_INTERVAL = TimeUnit.MINUTES.toMillis(15);

    private final Context context;
    private final ConfigHolder configHolder;

    private Long deviceInfoDelay;

    /**
     * The delay is read on a background task, so deviceInfoDelay may still be null when cancel
     * runs.
     */
    public JobScheduler2(Context context, ConfigHolder configHolder) {
        this.context = context;
        this.configHolder = configHolder;

        // optional device info delay read from a system property
        new BackgroundTask() {
            @Override
            public void doWork() {
                String s = SystemProperties.getSystemProperties().get("log.avast.delay.deviceinfo");
                try {
                    if (!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)) {
                        // A digit string too large for a long throws NumberFormatException, and
                        // the catch leaves the delay null.
                        deviceInfoDelay = Long.valueOf(s);
                    }
                } catch (Exception ex) {
                    deviceInfoDelay = null;
                }
            }
        }.runTask();
    }

    // limits the value to [min, max] and logs when it is out of range
    private static long clamp(long value, long min, long max, String name) {
        if (value < min) {
            Loggers.burgerLogger.warning("%s is out of range of [%d, %d] (too low). Using minimum. Check configuration", name, min, max);
            value = min;
        } else if (value > max) {
            Loggers.burgerLogger.warning("%s is out of range of [%d, %d] (too high). Using maximum. Check configuration", name, min, max);
            value = max;
        }

        return value;
    }

    @Override
    public void schedule(long interval, String tag) {
        Loggers.burgerLogger.debug("sRJ: %d, %s", interval, tag);

        JobRequest.Builder builder;
        switch (tag) {
            case "BurgerJob":
                // The cap of Long.MAX_VALUE / 3 keeps interval plus one hour well inside long
                // range.
                interval = clamp(interval, 1, Long.MAX_VALUE / 3, "interval");
                long delta = BurgerJob.HOUR_IN_MILLIS;
                // Example: interval 24 h gives minMs 24 h and maxMs 25 h.
                long minMs = interval;
                long maxMs = minMs + delta;

                builder = buildRequest(tag)
                        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                        .setExecutionWindow(minMs, maxMs)
                        .setBackoffCriteria(TimeUnit.HOURS.toMillis(1), JobRequest.BackoffPolicy.LINEAR);
                break;
            case "BurgerRetryJob":
                interval = clamp(interval, 1, Long.MAX_VALUE / 3, "interval");
                builder = buildRequest(tag)
                        // An exact job may not require a network, so the retry gets a window of
                        // one point in time.
                        .setExecutionWindow(interval, interval)
                        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                        .setRequirementsEnforced(true);
                break;
            case "HeartBeatJob":
                // Heartbeats are never scheduled more often than every 1 minute, or every 15
                // minutes unless short intervals are allowed.
                long min = configHolder.getConfig().isAllowShortIntervals() ? SHORT_HEARTBEAT_INTERVAL : DEFAULT_HEARTBEAT_INTERVAL;
                interval = clamp(interval, min, Long.MAX_VALUE / 3, "interval");
                builder = buildRequest(tag)
                        .setPeriodic(interval);
                break;
            default:
                // Unknown tags are ignored without building a request.
                return;
        }
        builder.build().schedule();
    }

    private JobRequest.Builder buildRequest(String tag) {
        return new JobRequest.Builder(tag).setUpdateCurrent(true);
    }

    @Override
    public void cancel(String tag) {
        Loggers.burgerLogger.debug("sIJ: %s", tag);

        // For DeviceInfoJob, a delay from the system property takes precedence and is clamped to
        // [1 ms, 10 min].
        switch (tag) {
            case "DeviceInfoJob":
                if (deviceInfoDelay != null) {
                    long value = clamp(deviceInfoDelay, 1, TimeUnit.MINUTES.toMillis(10), "DeviceInfoJob");
                    new JobRequest.Builder("DeviceInfoJob")
                            .setExact(value)
                            .build()
                            .schedule();
                } else {
                    new JobRequest.Builder("DeviceInfoJob")
                            .setExecutionWindow(TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10))
                            .setBackoffCriteria(TimeUnit.SECONDS.toMillis(10), JobRequest.BackoffPolicy.LINEAR)
                            .setUpdateCurrent(true)
                            .build()
                            .schedule();
                }
                break;
            case "HeartBeatJob":
                new JobRequest.Builder("HeartBeatJob")
                        .setExact(100)
                        .setUpdateCurrent(true).build().schedule();
                break;
            case "BurgerJob":
                new JobRequest.Builder("BurgerJob")
                        .setExact(1)
                        .setUpdateCurrent(true).build().schedule();
                break;
            default:
                Loggers.burgerLogger.warning("Unknown tag for scheduling");
        }

    }

    @Override
    public boolean isScheduled(String type) {
        // The manager leaves out requests that have started; of the rest, a transient one is
        // not kept across restarts.
        Set<JobRequest> pending = JobManager.instance().getAllJobRequestsForTag(type);
        if (pending.isEmpty()) {
            return false;
        }

        if (pending.size() == 1) {
            JobRequest[] array = pending.toArray(new JobRequest[1]);
            return !array[0].isTransient();
        } else if (pending.size() > 1) {
            for (JobRequest request : pending) {
                if (!request.isTransient()) {
                    return true;
                }
            }
        }

        return false;
    }
}
