/*
 * Rates app consumption over the last hour on a background thread and keeps only ratings matching
 * installed apps. It sorts the result by recency, newest first, and hands it to the listener on
 * the main thread. If evaluation fails, the listener receives an empty list instead.
 */
package com.avast.android.batterysaver.scanner.consumption;

import android.content.Context;
import android.os.AsyncTask;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.o.AppLog;
import com.avast.android.batterysaver.o.AppRatingFilter;
import com.avast.android.batterysaver.o.InstalledApp;
import com.avast.android.batterysaver.o.InstalledAppsProvider;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.AppRatingException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RunningAppRatingsLoadTask extends AsyncTask<Void, Void, List<AppRating>> {

    private final AppRatingsListener mListener;

    @Inject
    AppRatingEvaluator mAppRatingEvaluator;

    @Inject
    AppRatingFilter mAppRatingFilter;

    public RunningAppRatingsLoadTask(Context context, AppRatingsListener listener) {
        // Injection runs in the constructor, so both injected fields are ready before execute
        // starts doInBackground.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);
        mListener = listener;
    }

    @Override
    protected List<AppRating> doInBackground(Void... params) {
        return evaluateAppRatings(params);
    }

    protected List<AppRating> evaluateAppRatings(Void... params) {
        List<InstalledApp> installedApps = InstalledAppsProvider.getInstalledApps();

        List<AppRating> allRatings;
        try {
            // The window starts one hour before now; for example, a current time of 7,200,000 ms
            // gives a fromTimestamp of 3,600,000 ms.
            long fromTimestamp = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1);
            allRatings = mAppRatingEvaluator.evaluate(false, fromTimestamp);
            allRatings = mAppRatingFilter.filter(allRatings, installedApps);
            sortRatingsDescending(allRatings);
        } catch (AppRatingException e) {
            AppLog.SCANNER.warn(e, "Can't evaluate app ratings.");
            // The fallback list is immutable, so listeners must not modify it.
            allRatings = Collections.emptyList();
        }

        return allRatings;

    }

    @Override
    protected void onPostExecute(List<AppRating> allRatings) {
        deliverResult(allRatings);
    }

    protected void deliverResult(List<AppRating> allRatings) {
        super.onPostExecute(allRatings);
        // With a null listener the result is simply dropped.
        if (mListener != null) {
            mListener.onRatingsLoaded(allRatings);
        }
    }

    protected void sortRatingsDescending(List<AppRating> ratings) {
        // Sorting ascending and then reversing gives descending order; both steps change the list
        // in place, so the filtered list must be modifiable.
        Collections.sort(ratings, new AppRatingRecencyComparator(this));
        Collections.reverse(ratings);
    }
}
