package com.avast.android.batterysaver.running;

import android.content.Context;
import android.os.AsyncTask;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.scanner.rating.AppRating;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads ratings from {@link com.avast.android.batterysaver.running.RunningAppsEvaluator}.
 */
public class RunningAppRatingsLoadTask extends AsyncTask<Void, Void, List<AppRating>> {
    @Inject
    RunningAppsEvaluator mRunningAppsEvaluator;

    private final Callback callback;

    /**
     * Injection runs in the constructor, so the evaluator is set before execute() can start the
     * background work. A null callback is allowed; the results are then dropped.
     */
    public RunningAppRatingsLoadTask(Context context, Callback callback) {
        BatterySaverApplication.fromContext(context).getComponent().inject(this);
        this.callback = callback;
    }

    @Override
    protected List<AppRating> doInBackground(Void... params) {
        return loadRatings(params);
    }

    @Override
    protected void onPostExecute(List<AppRating> result) {
        deliverRatings(result);
    }

    /**
     * Never returns null. A failed evaluation becomes an empty list, so the callback never gets
     * null.
     */
    protected List<AppRating> loadRatings(Void... params) {
        List<AppRating> ratings = mRunningAppsEvaluator.evaluate();
        if (ratings == null) {
            return Collections.emptyList();
        } else {
            return ratings;
        }
    }

    /**
     * Called from onPostExecute, so it runs on the main thread.
     */
    protected void deliverRatings(List<AppRating> result) {
        super.onPostExecute(result);

        if (callback != null) {
            callback.onRatingsLoaded(result);
        }
    }

    interface Callback {
        void onRatingsLoaded(List<AppRating> result);
    }
}
