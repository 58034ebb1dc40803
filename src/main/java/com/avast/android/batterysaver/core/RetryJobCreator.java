package com.avast.android.batterysaver.core;

public final class RetryJobCreator implements com.evernote.android.job.f {
    @Override
    public com.evernote.android.job.c a(String tag) {
        return tag.startsWith("retry-") ? new RetryJob() : null;
    }
}
