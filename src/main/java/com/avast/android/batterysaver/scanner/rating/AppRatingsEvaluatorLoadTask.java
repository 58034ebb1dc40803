package com.avast.android.batterysaver.scanner.rating;

import android.content.Context;
import android.os.AsyncTask;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.logging.LogTags;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Evaluates app ratings off the main thread and hands the result to the listener on the main
 * thread.
 */
public class AppRatingsEvaluatorLoadTask extends AsyncTask<Void, Void, List<AppRating>> {

    public interface OnRatingsLoadedListener {
        void onRatingsLoaded(List<AppRating> data);
    }

    private final AppRatingsEvaluatorLoadTask.OnRatingsLoadedListener listener;

    private final long sinceMillis;

    @Inject
    AppRatingEvaluator mAppRatingEvaluator;

    public AppRatingsEvaluatorLoadTask(Context context, AppRatingsEvaluatorLoadTask.OnRatingsLoadedListener listener, long sinceMillis) {
        // Injection has to happen here, before doInBackground uses the evaluator.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        this.listener = listener;
        this.sinceMillis = sinceMillis;
    }

    @Override
    protected List<AppRating> doInBackground(Void... params) {
        return loadRatings(params);
    }

    protected List<AppRating> loadRatings(Void[] params) {
        List<AppRating> ratings = new ArrayList<>();
        try {
            // false selects absolute shares: each app's other consumption divided by the total
            // consumption of all foreign apps.
            ratings = mAppRatingEvaluator.evaluateRatings(false, sinceMillis);
        } catch (AppRatingEvaluatorException e) {
            LogTags.APP_CONSUMPTION.debug("Cannot evaluate rating in AppRatingsEvaluatorLoadTask");
        }
        return ratings;
    }

    @Override
    protected void onPostExecute(List<AppRating> data) {
        notifyListener(data);
    }

    protected void notifyListener(List<AppRating> data) {
        super.onPostExecute(data);

        // The listener is optional; without one the result is dropped.
        if (listener != null) {
            listener.onRatingsLoaded(data);
        }
    }
}
