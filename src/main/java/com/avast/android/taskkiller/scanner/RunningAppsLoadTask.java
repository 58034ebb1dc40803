package com.avast.android.taskkiller.scanner;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads running apps via {@link RunningAppsEvaluator}.
 */
public class RunningAppsLoadTask extends AsyncTask<Void, Void, List<RunningApp>> {
    @Inject
    Context mContext;

    @Inject
    RunningAppsEvaluator mRunningAppsEvaluator;

    private LoadCallback listener;

    private boolean includeWhiteListed = false;

    RunningAppsLoadTask(LoadCallback listener) {
        this.listener = listener;
    }

    /**
     * Runs on the AsyncTask worker thread. Fields must be injected before execute(), or
     * mRunningAppsEvaluator is null here.
     */
    @Override
    protected List<RunningApp> doInBackground(Void... ignored) {
        return mRunningAppsEvaluator.getRunningApps(mContext, includeWhiteListed);
    }

    /**
     * Executed on UI thread.
     */
    @Override
    protected void onPostExecute(List<RunningApp> list) {
        super.onPostExecute(list);
        // Without a callback the loaded list is dropped.
        if (listener != null) {
            listener.onLoaded(list);
        }
    }

    interface LoadCallback {
        void onLoaded(List<RunningApp> list);
    }
}
