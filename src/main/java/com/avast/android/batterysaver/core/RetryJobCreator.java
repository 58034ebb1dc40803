/*
 * Creates a RetryJob for any tag starting with "retry-", and returns null otherwise.
 */
package com.avast.android.batterysaver.core;

public final class RetryJobCreator implements com.evernote.android.job.JobCreator {
    @Override
    public com.evernote.android.job.Job create(String tag) {
        return tag.startsWith("retry-") ? new RetryJob() : null;
    }
}
