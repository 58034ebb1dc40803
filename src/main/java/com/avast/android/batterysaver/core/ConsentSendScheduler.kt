package com.avast.android.batterysaver.core

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.Context
import com.avast.android.my.internal.LibLogger
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import java.util.concurrent.TimeUnit

internal object ConsentSendScheduler {

    private var builderFactory: JobBuilderFactory = JobBuilderFactory()

    fun scheduleSending(context: Context) {
        // The routine path stores strategy 0, which marks the request as not caused by an error.
        // It checks for existing schedules first to avoid duplicates.
        scheduleSendingJob(context, 0L, checkExisting = true, withLogger = true)
    }

    fun scheduleSendingWithStrategy(context: Context, strategy: Long) {
        // Retries skip the existing-schedule check, so a request with the new strategy is always
        // built.
        scheduleSendingJob(context, strategy, checkExisting = false, withLogger = false)
    }

    fun scheduleSendingJob(context: Context, strategy: Long, checkExisting: Boolean, withLogger: Boolean) {
        val hasPermission = PermissionUtils.hasPermission(context, ACCESS_NETWORK_STATE)
        val isConnected = hasPermission && NetworkUtils.isConnected(context)

        val builder = builderFactory.createBuilder("GDPR_SEND_JOB").setUpdateCurrent(true)


        // An existing schedule with strategy 1 or 2 wins over a new routine request. If the lookup
        // itself fails, the error is logged and scheduling continues.
        if (checkExisting) {
            try {
                val existingSchedules = JobManager.instance().getAllJobRequestsForTag("GDPR_SEND_JOB")
                if (!existingSchedules.isEmpty()) {
                    // A schedule created after an error takes precedence
                    var errorSchedule = false
                    for (request in existingSchedules) {
                        val requestStrategy = request.extras.getLong("RESCHEDULE_STRATEGY", 0L)
                        if (requestStrategy == 1L || requestStrategy == 2L) {
                            errorSchedule = true
                            break
                        }
                    }
                    if (errorSchedule) {
                        LibLogger.logger.debug("Sending job not scheduled, there is already existing schedule triggered by error.")
                        return
                    }
                    // Pending requests are compared only while connected. When offline, a new
                    // request is always built.
                    if (isConnected) {
                        var jobIsScheduled = false
                        for (request in existingSchedules) {
                            if (request.requirementsEnforced() && request.failureCount < 1) {
                                jobIsScheduled = true
                                break
                            }
                        }
                        if (jobIsScheduled) {
                            LibLogger.logger.debug("Sending job is already scheduled")
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                LibLogger.logger.error(e, "Failed to check existing schedules")
            }

        }
        val extras = PersistableBundleCompat()
        extras.putLong("RESCHEDULE_STRATEGY", strategy)
        builder.setExtras(extras)
        // Strategy 1, after a client error, uses a 50 to 70 minute window with a linear backoff of
        // 1 hour and needs a connected network.
        if (strategy == 1L) {
            val backoffMs = TimeUnit.HOURS.toMillis(1)
            builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED).setExecutionWindow(TimeUnit.MINUTES.toMillis(50), TimeUnit.MINUTES.toMillis(70))
                .setBackoffCriteria(backoffMs, JobRequest.BackoffPolicy.LINEAR).setRequirementsEnforced(hasPermission)
        } else if (strategy == 2L) {
            // Strategy 2, after a server error, needs a connected network and uses durations of 25
            // hours and 2 hours.
            builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED).setPeriodic(TimeUnit.HOURS.toMillis(25), TimeUnit.HOURS.toMillis(2)).setRequirementsEnforced(hasPermission)
        } else {
            // Strategy 0, or any other value, uses a 1 minute delay when connected and otherwise
            // waits for a connected network.
            if (isConnected) {
                builder.setExact(TimeUnit.MINUTES.toMillis(1))
            } else {
                builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED).setExecutionWindow(JobRequest.MIN_INTERVAL, TimeUnit.HOURS.toMillis(1))
                    .setRequirementsEnforced(hasPermission)
            }
        }
        // Failures to build or schedule are logged and never thrown to the caller.
        try {
            val request = builder.build()
            scheduleRequest(request, withLogger)
        } catch (e: Exception) {
            LibLogger.logger.error(e, "Failed to schedule job: GDPR_SEND_JOB")
        }

    }

    private fun scheduleRequest(request: JobRequest, withErrorLogger: Boolean) {
        // Only routine requests get the async error callback. Retries use the call without it.
        if (withErrorLogger) {
            request.scheduleAsync(ScheduleErrorLogger)
        } else {
            request.scheduleAsync()
        }
    }

    internal open class JobBuilderFactory {
        fun createBuilder(tag: String): JobRequest.Builder {
            return JobRequest.Builder(tag)
        }
    }
}
