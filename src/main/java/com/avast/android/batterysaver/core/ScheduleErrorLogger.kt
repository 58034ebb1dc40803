package com.avast.android.batterysaver.core

import com.avast.android.my.internal.LibLogger
import com.evernote.android.job.JobRequest

object ScheduleErrorLogger : JobRequest.JobScheduledCallback {
    /**
     * Only a non-null exception is logged. A null one produces no output.
     */
    override fun onJobScheduled(jobId: Int, tag: String, e: Exception?) {
        e?.let {
            LibLogger.logger.error(e, "Failed to schedule job in async, id: $jobId, tag: $tag")
        }

    }
}
