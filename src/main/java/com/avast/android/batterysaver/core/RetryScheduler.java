/*
 * Turns a failed Retrofit request into a delayed background job with exponential backoff, capped
 * by a persisted attempt count. scheduleRetry reads the count for the key from RetryStateStore,
 * derives a backoff in seconds, and increments the count. It then queues a job tagged "retry-"
 * plus the key, which runs only on a connected network.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;

import java.util.Locale;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public final class RetryScheduler {

    private final Context context;

    public RetryScheduler(Context context) {
        this.context = context;
    }

    public void scheduleRetry(RetrofitError error, String tag, int initialBackoffTime, int maxAttempts) {
        int attempts = RetryStateStore.getInstance(context).getAttempts(tag);
        // With maxAttempts 3, counts 0, 1 and 2 each schedule a job and count 3 stops. Only
        // RetryJob resets the count, after a successful retry.
        if (attempts < maxAttempts) {
            Integer backoffTime = computeBackoff(error, attempts, initialBackoffTime);
            if (backoffTime != null) {
                RetryStateStore.getInstance(context).setAttempts(tag, attempts+1);
                scheduleJob(backoffTime, tag);
                RetryLogger.log.info("Retry request scheduled in min " + (computeDelay(backoffTime) / 1000) + " seconds, max " + backoffTime + " seconds.");
            } else {
                RetryLogger.log.info("Unable to set retry for " + error.getKind() + " " + error.getMessage());
            }
        } else {
            RetryLogger.log.info("Maximum attempts (" + maxAttempts + ") reached, not rescheduling.");
        }
    }

    private void scheduleJob(int backoff, String tag) {
        // The job may run anywhere from two thirds of the backoff up to the full backoff, both
        // given in milliseconds.
        new com.evernote.android.job.JobRequest.Builder("retry-" + tag)
            .setExecutionWindow(
                computeDelay(backoff),
                backoff * 1000
            )
            .setRequiredNetworkType(com.evernote.android.job.JobRequest.NetworkType.CONNECTED)
            .setRequiresCharging(false)
            .build()
            .schedule();
    }

    private long computeDelay(long backoff) {
        // The division is integer and happens first: a backoff of 30 gives 10*2*1000 = 20000 ms,
        // and 10 gives 3*2*1000 = 6000 ms.
        return (backoff / 3) * 2 * 1000;
    }

    /**
     * Only status 500 and up or network failures get a backoff; anything else returns null. The
     * base is the Retry-After seconds if present, else initialBackoffTime, then doubled per
     * earlier attempt: base 30 at attempt 2 gives 30*4 = 120.
     */
    Integer computeBackoff(RetrofitError error, int attemptNumber, int initialBackoffTime) {
        Integer backoffTime = null;
        Response response = error.getResponse();
        if ((response != null && response.getStatus() >= 500) || error.getKind() == RetrofitError.Kind.NETWORK) {
            backoffTime = parseRetryAfter(response);
            if (backoffTime == null) {
                backoffTime = initialBackoffTime;
            }
            backoffTime *= (int) Math.round(Math.pow(2, attemptNumber));
        }
        return backoffTime;
    }

    private Integer parseRetryAfter(Response response) {
        if (response != null) {
            for (Header header : response.getHeaders()) {
                // A header counts only if its name is retry-after in any letter case and its value
                // is all digits; any other value falls back to the initial backoff.
                if (header.getName() != null &&
                        header.getName().toLowerCase(Locale.US).equals("retry-after") &&
                        header.getValue() != null &&
                        header.getValue().matches("\\d+")) {
                    return Integer.parseInt(header.getValue());
                }
            }
        }
        return null;
    }
}
