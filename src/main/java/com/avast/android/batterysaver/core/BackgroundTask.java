package com.avast.android.batterysaver.core;

import android.os.AsyncTask;

/**
 * Runs {@link #doWork()} on a background thread; {@code onPostExecute} then runs on the main
 * thread (with a null result, since the work hands back none).
 */
public abstract class BackgroundTask<Result> extends AsyncTask<Void, Void, Result> {

    public abstract void doWork();

    @Override
    protected Result doInBackground(Void... params) {
        doWork();
        return null;
    }

    /**
     * Starts the task on the shared thread pool, beside other running tasks.
     */
    public void runTask() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
