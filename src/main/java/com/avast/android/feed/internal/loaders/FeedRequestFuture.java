package com.avast.android.feed.internal.loaders;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedProto;
import com.avast.android.feed.internal.server.FeedApi;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import retrofit.RetrofitError;

/**
 * A future for one feed request. It cannot be cancelled, and each get call sends a new request.
 */
public class FeedRequestFuture implements Future<String> {

    private final FeedProto.FeedRequest request;

    private final FeedApi feedApi;

    /**
     * Capacity one, because the background task adds at most a single response.
     */
    private final BlockingQueue<String> responseQueue = new ArrayBlockingQueue<>(1);

    private boolean done = false;

    private volatile RetrofitError error = null;

    /**
     * Placed in the queue by the background task when the request fails, so that the waiting thread
     * wakes at once. It is compared by identity.
     */
    private static final String FAILED_RESPONSE = new String();

    public FeedRequestFuture(final FeedProto.FeedRequest request, final FeedApi feedApi) {

        this.feedApi = feedApi;

        this.request = request;
    }

    @Override
    public boolean cancel(final boolean interrupted) {

        return false;
    }

    @Override
    public boolean isCancelled() {

        return false;
    }

    @Override
    public boolean isDone() {

        return done;
    }

    @Override
    public String get() throws InterruptedException, ExecutionException {

        return awaitFeed();
    }

    @Override
    public String get(final long timeout, final TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {

        return awaitFeedWithTimeout(timeout, unit);
    }

    /**
     * Runs the request on the calling thread, and a RetrofitError propagates unchanged.
     */
    public String awaitFeed() throws InterruptedException, ExecutionException, RetrofitError {

        final String response = fetchFeed();

        done = true;

        return response;
    }

    public String awaitFeedWithTimeout(final long timeout, final TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException, RetrofitError {

        String response = null;

        if (timeout > 0 && unit != null) {
            // the request runs in the background while this thread waits at most the given timeout
            new BackgroundTask() {
                @Override
                public void doWork() {
                    try {
                        responseQueue.add(fetchFeed());
                    } catch (RetrofitError e) {
                        error = e;
                        responseQueue.offer(FAILED_RESPONSE);
                    }
                }
            }.runTask();

            // Returns null on timeout while the background request keeps running. done is set even
            // then.
            response = responseQueue.poll(timeout, unit);

            done = true;

            // A failure that the background task recorded before the wait ended is rethrown here.
            if (error != null) {
                throw error;
            }

            if (response == null) {
                FeedLog.sdkLogger.debug("Feed request TIMEOUT!");
            }
        } else {
            response = awaitFeed();
        }

        return response;
    }

    private String fetchFeed() throws RetrofitError {

        // The response body is decoded as UTF-8.
        return feedApi.getFeed(request).getContent().toStringUtf8();
    }

}
