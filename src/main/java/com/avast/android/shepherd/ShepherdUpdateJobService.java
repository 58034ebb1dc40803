package com.avast.android.shepherd;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.avast.android.shepherd.core.internal.ShepherdLog;

import java.text.SimpleDateFormat;
import java.util.Date;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ShepherdUpdateJobService extends JobService {

    /**
     * Distinct ids let the regular and fallback jobs be scheduled and cancelled independently.
     * onStartJob checks the fallback id by its literal value.
     */
    private static final int JOB_ID_SHEPHERD = 86416546;
    private static final int JOB_ID_SHEPHERD_FALLBACK = 86416547;
    /**
     * The fallback job waits at least 3600000 ms, which is one hour.
     */
    private static final long FALLBACK_DELAY = 3600000L;

    static void scheduleUpdate(Context context, long nextUpdateTime) {
        cancelUpdate(context);

        // A time already in the past is clamped to 0, so the job may run as soon as any network is
        // available.
        long timeToUpdate = nextUpdateTime - System.currentTimeMillis();
        if (timeToUpdate < 0) {
            timeToUpdate = 0;
        }
        scheduleJobWithId(context, JOB_ID_SHEPHERD, timeToUpdate);

        ShepherdLog.debug("Next update time scheduled to occur soonest at "
            + SimpleDateFormat.getDateTimeInstance().format(new Date(nextUpdateTime)));
    }

    private static void cancelUpdate(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancel(JOB_ID_SHEPHERD);
    }

    static void scheduleFallback(Context context) {
        cancelFallback(context);

        long fallbackDelay = FALLBACK_DELAY;
        scheduleJobWithId(context, JOB_ID_SHEPHERD_FALLBACK, fallbackDelay);

        ShepherdLog.debug("Fallback update attempt scheduled to occur soonest after " + fallbackDelay / 1000 + "s");
    }

    static void cancelFallback(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancel(JOB_ID_SHEPHERD_FALLBACK);
    }

    /**
     * Scheduling with an existing id replaces that job. Callers also cancel first.
     */
    private static void scheduleJobWithId(Context context, int jobId, long delay) {
        // constraints - all constraints need to be fulfilled (conditions below)
        JobInfo job = new JobInfo.Builder(jobId, new ComponentName(context, ShepherdUpdateJobService.class))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setMinimumLatency(delay)
            .build();

        // schedule to JobScheduler
        JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        scheduler.schedule(job);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Gets called when JobScheduler achieves the preset conditions above

        boolean forceUpdate = 86416547 == params.getJobId();

        // Only the fallback job forces an update; the regular job does a normal update.
        ShepherdDownloadService.startDownload(getApplicationContext(), forceUpdate);

        return false; // the work is handed off to ShepherdDownloadService
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Gets called when conditions are no longer fulfilled

        return false; // if return true, then the job would be rescheduled using the current backoff policy
    }

}
