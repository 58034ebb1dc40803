package com.avast.android.burger.internal.scheduling;

import com.avast.android.burger.util.LH;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

/**
 * This class is used to schedule periodic data sending jobs based on Burger settings.
 */
@Singleton
public final class PeriodicSenderManager implements Scheduler {
    /**
     * Backoff delay in milliseconds.
     */
    private static final long BACKOFF_DELAY_MS = TimeUnit.MINUTES.toMillis(5);

    @Override
    public void schedule(long intervalMs, String jobTag) {
        schedule(intervalMs, jobTag, false);
    }

    /**
     * @param launchNow if true then an additional data send job is scheduled to run soon
     */
    public void schedule(long intervalMs, String jobTag, boolean launchNow) {
        schedule(intervalMs, jobTag, launchNow, true);
    }

    /**
     * @param launchNow   if true then an additional data send job is scheduled to run soon
     * @param restartJobs flag passed on to the built job requests
     */
    @Override
    public void schedule(long intervalMs, String jobTag, boolean launchNow, boolean restartJobs) {
        LH.logger.debug("Trying to schedule with interval " + intervalMs);

        // dispose current job

        JobManager.instance().c(jobTag);

        // schedule job

        if (launchNow) {
            LH.logger.debug("Launch now");
            buildRequest(jobTag, true, intervalMs, restartJobs).s();
        }
        buildRequest(jobTag, false, intervalMs, restartJobs).s();
    }

    private JobRequest buildRequest(String jobTag, boolean backoff, long intervalMs, boolean restartJobs) {
        // the interval is at least one minute
        intervalMs = clampToRange(intervalMs, 60 * 1000L, Long.MAX_VALUE, "interval");
        JobRequest.Builder builder = new JobRequest.Builder(jobTag)
                .c(true)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .b(false)
                .a(restartJobs);

        if (!backoff) {
            builder.a(intervalMs);
        } else {
            builder.a(1, intervalMs / 2);
            builder.setBackoffCriteria(BACKOFF_DELAY_MS, JobRequest.BackoffPolicy.EXPONENTIAL);
        }

        return builder.build();
    }

    private static long clampToRange(long value, long min, long max, String parameterName) {
        if (value < min) {
            LH.logger.warn("%s is out of range of [%d, %d] (too low). Using minimum. Check configuration", parameterName, min,
                    max);
            value = min;
        } else if (value > max) {
            LH.logger.warn("%s is out of range of [%d, %d] (too high). Using maximum. Check configuration", parameterName, min,
                    max);
            value = max;
        }
        return value;
    }
}
