package com.avast.android.utils.async;

import android.os.AsyncTask;
import android.os.Build;

/**
 * Child of {@code AsyncTask} that uses thread pool to execute in background.
 * <p/>
 * Tasks executed using this class run in parallel with other tasks on API level 11 and higher.
 * <p/>
 * If parallel execution is not needed or not wanted, use normal {@code AsyncTask}.
 */
public abstract class ThreadPoolTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... params) {
        return doInBackgroundWork(params);
    }

    protected Void doInBackgroundWork(Void... params) {
        runTask();
        return null;
    }

    public abstract void runTask();

    public void executeOnBestExecutor() {
        // HONEYCOMB and later run the task on the shared thread pool, in parallel with other
        // tasks; older versions use plain execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executeOnExecutor(THREAD_POOL_EXECUTOR);
        } else {
            execute();
        }
    }

}
