package com.avast.android.adc.sched;

import com.avast.android.adc.AdcConfig;
import com.avast.android.batterysaver.core.AdcLog;
import com.avast.android.batterysaver.core.BackgroundTask;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds and schedules the repeating "adc" job request.
 */
@Singleton
public class AdcScheduler {

    private final long periodSeconds;

    @Inject
    public AdcScheduler(AdcConfig settings) {
        // The period is read once, when this singleton is built. Later config changes do not reach
        // it.
        this.periodSeconds = settings.getPeriodSeconds();
    }

    public void schedulePeriodicUpdate() {
        // The request is built and scheduled in the BackgroundTask's doWork rather than directly
        // in this method.
        new BackgroundTask() {
            @Override
            public void doWork() {
                // The tag must stay "adc" to match AdcJobCreator. The period is converted from
                // seconds, so 3600 becomes 3,600,000 ms.
                new JobRequest.Builder("adc")
                        .setPeriodic(TimeUnit.SECONDS.toMillis(periodSeconds))
                        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                        .setRequiresCharging(false)
                        .build()
                        .schedule();
                AdcLog.LOG.info("Periodic update scheduled");
            }
        }.runTask();
    }
}
