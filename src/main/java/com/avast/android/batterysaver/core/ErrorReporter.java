/*
 * Process-wide registry that maps retry keys to RetryCallback objects and forwards failed Retrofit
 * requests to one RetryScheduler. Callers must run init with a context once, and register a
 * callback under a key, before they schedule a retry for that key. RetryJob later looks up the
 * callback by the same key when the scheduled job fires.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;

import java.util.HashMap;

import retrofit.RetrofitError;

/**
 * Class for centralized rescheduling of requests.
 */
public final class ErrorReporter {

    private static volatile ErrorReporter instance;

    private RetryScheduler scheduler;

    private final HashMap<String, RetryCallback> callbacks = new HashMap<>();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        if (instance == null) {
            synchronized (ErrorReporter.class) {
                if (instance == null) {
                    instance = new ErrorReporter();
                }
            }
        }

        return instance;
    }

    /**
     * Only the first call creates the scheduler and adds the RetryJobCreator to the job manager;
     * later calls leave both as they are.
     */
    public void init(Context context) {
        if (scheduler == null) {
            scheduler = new RetryScheduler(context);
            com.evernote.android.job.JobManager.create(context).addJobCreator(new RetryJobCreator());
        }
    }

    public void registerCallback(String key, RetryCallback callback) {
        callbacks.put(key, callback);
    }

    /**
     * Throws IllegalArgumentException for a key with no registered callback, so nothing is
     * scheduled that RetryJob could not resolve.
     */
    public void scheduleRetry(RetrofitError error, String key, int initialBackoffTime, int maxAttempts) {
        if (callbacks.containsKey(key)) {
            scheduler.scheduleRetry(error, key, initialBackoffTime, maxAttempts);
        } else {
            throw new IllegalArgumentException("There is no callback for this tag");
        }
    }

    public RetryCallback getCallback(String tag) {
        return callbacks.get(tag);
    }
}
