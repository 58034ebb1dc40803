package com.avast.android.batterysaver.core

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.Context
import com.avast.android.my.AppInfo2
import com.avast.android.my.ServiceConfig
import com.avast.android.my.internal.LibLogger
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest

class SendConsentsJob(private val config: ServiceConfig, private val consents: AppInfo2?) : Job() {

    // 0: no retry strategy, 1: after a client error, 2: after a server error
    private var rescheduleStrategy: Long = 0

    override fun onRunJob(params: Job.Params): Job.Result {
        // With no consents there is nothing to send, so the job fails instead of retrying.
        if (consents == null) {
            LibLogger.logger.error("Missing consents config for sending. Job terminated.")
            return Job.Result.FAILURE
        } else {
            // This is the strategy stored when this run was scheduled. It is kept unless the
            // result below changes it.
            rescheduleStrategy = params.extras.getLong("RESCHEDULE_STRATEGY", 0L)
            val result = SendConsentsJobRunner().run(config, consents)
            LibLogger.logger.debug("Sending result: " + result)
            // These strings must match the runner's results exactly. An unmatched string falls
            // through to RESCHEDULE and keeps the stored strategy.
            when (result) {
                "Success" -> {
                    rescheduleStrategy = 0L
                    return Job.Result.SUCCESS
                }
                "Client error" -> rescheduleStrategy = 1L
                "Server error" -> rescheduleStrategy = 2L
                "Unhandled error" -> rescheduleStrategy = 0L
                "VAAR client error, abort sending attempts" -> return Job.Result.FAILURE
            }
            return Job.Result.RESCHEDULE
        }
    }

    override fun onReschedule(newJobId: Int) {
        val job = JobManager.instance().getJobRequest(newJobId)
        val strategy = rescheduleStrategy
        // This only reschedules requests tagged GDPR_SEND_JOB. A strategy that differs from the
        // stored one triggers it, e.g. 0 stored and 1 after a client error.
        if (job != null && job.shouldReschedule(strategy, context)) {
            LibLogger.logger.verbose("Rescheduling job GDPR_SEND_JOB with strategy: $rescheduleStrategy")
            ConsentSendScheduler.scheduleSendingWithStrategy(context, rescheduleStrategy)
        }
    }

    companion object {

        fun JobRequest.shouldReschedule(strategy: Long, context: Context): Boolean {
            if (tag == "GDPR_SEND_JOB") {
                val lastStrategy = extras?.getLong("RESCHEDULE_STRATEGY", 0L) ?: 0L
                val connected = PermissionUtils.hasPermission(context, ACCESS_NETWORK_STATE) && NetworkUtils.isConnected(context)
                return strategy != lastStrategy || requirementsEnforced() && !connected
            }
            return false
        }
    }


}
