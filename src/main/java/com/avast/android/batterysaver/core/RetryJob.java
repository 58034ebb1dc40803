package com.avast.android.batterysaver.core;

public final class RetryJob extends com.evernote.android.job.c {

    @Override
    protected com.evernote.android.job.c.b a(com.evernote.android.job.c.a params) {
        String tag = params.b();
        if (tag.startsWith("retry-")) {
            String requestTag = tag.replace("retry-", "");
            RetryLogger.log.info("Retrying request");
            RetryCallback callback = ErrorReporter.getInstance().getCallback(requestTag);
            if (callback.retry()) {
                RetryStateStore.getInstance(k()).setAttempts(requestTag, 0);
            }
            return com.evernote.android.job.c.b.SUCCESS;
        }
        return com.evernote.android.job.c.b.FAILURE;
    }
}
