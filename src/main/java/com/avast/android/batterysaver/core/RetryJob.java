/*
 * Runs a scheduled retry: it resolves the job tag to an ErrorReporter callback and resets the
 * stored attempt count when the callback succeeds.
 */
package com.avast.android.batterysaver.core;

public final class RetryJob extends com.evernote.android.job.Job {

    @Override
    protected com.evernote.android.job.Job.Result onRunJob(com.evernote.android.job.Job.Params params) {
        String tag = params.getTag();
        if (tag.startsWith("retry-")) {
            // Strips the prefix added by RetryScheduler to recover the callback key.
            String requestTag = tag.replace("retry-", "");
            RetryLogger.log.info("Retrying request");
            RetryCallback callback = ErrorReporter.getInstance().getCallback(requestTag);
            if (callback.retry()) {
                RetryStateStore.getInstance(getContext()).setAttempts(requestTag, 0);
            }
            // SUCCESS is returned whatever retry() answered; a failed heartbeat retry queues its
            // own new job.
            return com.evernote.android.job.Job.Result.SUCCESS;
        }
        return com.evernote.android.job.Job.Result.FAILURE;
    }
}
