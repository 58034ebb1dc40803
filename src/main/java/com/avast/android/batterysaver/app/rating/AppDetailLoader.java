package com.avast.android.batterysaver.app.rating;

import android.content.AsyncTaskLoader;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.annotation.NonNull;

import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.scanner.consumption.HardwareUsage;
import com.avast.android.batterysaver.scanner.consumption.HardwareUsageEvaluator;
import com.avast.android.batterysaver.scanner.consumption.HardwareUsageEvaluatorException;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.rating.AppDetail;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluatorException;
import com.avast.android.batterysaver.util.PackageUtil;

import java.sql.SQLException;
import java.util.List;

/**
 * Loads the rating and hardware usage of one package over a trailing time window. It keeps the
 * last result and reloads when CPU, radio or ignored-app data changes.
 */
public class AppDetailLoader extends AsyncTaskLoader<AppDetail> {

    /** Loaded data. */
    private AppDetail detail;

    /** Package name of the app whose detail we are loading. */
    private String packageName;

    /** Time window for evaluations. */
    private final long windowMillis;

    private final AppRatingEvaluator ratingEvaluator;

    private final HardwareUsageEvaluator usageEvaluator;

    private final CpuMeasurementDao cpuMeasurementDao;

    private final RadioMeasurementDao radioMeasurementDao;

    private final IgnoredAppDao ignoredAppDao;

    private final PackageUtil packageUtil;

    /** Observer of data changes. */
    private NotifyingDao.Listener dataObserver;

    /** Receiver unregistered when the loader is reset. */
    private BroadcastReceiver contentReceiver;

    /**
     * Create a new loader with required dependencies.
     *
     * @param context {@link android.content.Context} to use.
     * @param packageName Package name of the app whose detail we should retrieve.
     * @param windowMillis Time window for evaluated data.
     * @param ratingEvaluator {@link AppRatingEvaluator} to compute ratings.
     * @param usageEvaluator {@link HardwareUsageEvaluator} to compute hardware usage.
     */
    public AppDetailLoader(@NonNull Context context,
                           @NonNull String packageName,
                           long windowMillis,
                           @NonNull AppRatingEvaluator ratingEvaluator,
                           @NonNull HardwareUsageEvaluator usageEvaluator,
                           @NonNull CpuMeasurementDao cpuMeasurementDao,
                           @NonNull RadioMeasurementDao radioMeasurementDao,
                           @NonNull IgnoredAppDao ignoredAppDao,
                           @NonNull PackageUtil packageUtil) {
        super(context);

        this.packageName = packageName;
        this.windowMillis = windowMillis;
        this.ratingEvaluator = ratingEvaluator;
        this.usageEvaluator = usageEvaluator;
        this.cpuMeasurementDao = cpuMeasurementDao;
        this.radioMeasurementDao = radioMeasurementDao;
        this.ignoredAppDao = ignoredAppDao;
        this.packageUtil = packageUtil;
    }

    @Override
    public AppDetail loadInBackground() {
        return loadDetail();
    }

    /**
     * Called by loadInBackground on the loader's worker thread. Returns null when either evaluator
     * or the ignored-app lookup throws, and the cached detail is then left unchanged. Rating and
     * statistics may each be null when the package has no matching entry.
     */
    public AppDetail loadDetail() {
        try {
            // Start of the window, e.g. a current time of 10_000_000 with a windowMillis of
            // 3_600_000 gives 6_400_000.
            long timeFrom = System.currentTimeMillis() - windowMillis;

            // get rating for the application
            AppRating rating = null;
            // The first rating whose package name matches exactly (case-sensitive) is used.
            List<AppRating> appRatings = ratingEvaluator.evaluateRatings(true, timeFrom);
            for (AppRating appRating : appRatings) {
                if (appRating.getAppInfo().getPackageName().equals(packageName)) {
                    rating = appRating;
                    rating.setIgnored(ignoredAppDao.findByAppInfo(rating.getAppInfo()) != null);
                    break;
                }
            }

            // get usage for the application; the last matching entry wins
            HardwareUsage statistics = null;
            List<HardwareUsage> usages = usageEvaluator.evaluate(timeFrom);
            for (HardwareUsage usage : usages) {
                if (usage.getAppInfo().getPackageName().equals(packageName)) {
                    statistics = usage;
                }
            }

            // create detail object
            detail = new AppDetail(rating, statistics);

            return detail;

        } catch (AppRatingEvaluatorException e) {
            Alfs.ui.error(e, "Can't evaluate app ratings.");
        } catch (HardwareUsageEvaluatorException e) {
            Alfs.ui.error(e, "Can't evaluate app usage.");
        } catch (SQLException e) {
            Alfs.ui.error(e, "Can't read ignored apps.");
        }

        return null;
    }

    @Override
    public void deliverResult(AppDetail data) {
        deliverDetail(data);
    }

    /**
     * The data is stored even while the loader is stopped, so onStartLoading can hand it out
     * later.
     */
    public void deliverDetail(AppDetail data) {
        this.detail = data;

        if (isStarted()) {
            // deliver only if the loader is started, otherwise we'll hold this data until
            // it's started again
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        // A cached result is redelivered at once on restart, before any reload.
        if (detail != null) {
            deliverDetail(detail);
        }

        // Safe to call on every start, because registerObserver adds the observer only once.
        registerObserver();

        // Reloads if a DAO change arrived while the loader was stopped, or if nothing is cached
        // yet.
        if (takeContentChanged() || detail == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // cancel any async task but do not reset the data
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // The running load is cancelled before the data is dropped. Observers are detached after
        // that, so later DAO changes no longer mark content as changed.
        super.onReset();
        onStopLoading();
        detail = null;

        unregisterObserver();
        clearReceiver();
    }

    /**
     * One observer instance is shared by all three DAOs. Any insert, update or delete calls
     * onContentChanged, which forces a load while started and is remembered for the next start
     * otherwise.
     */
    private void registerObserver() {
        if (dataObserver == null) {
            dataObserver = new NotifyingDao.Listener() {
                @Override
                public void onCreated(int count) {
                    onContentChanged();
                }

                @Override
                public void onUpdated(int count) {
                    onContentChanged();
                }

                @Override
                public void onDeleted(int count) {
                    onContentChanged();
                }
            };
            cpuMeasurementDao.addListener(dataObserver);
            radioMeasurementDao.addListener(dataObserver);
            ignoredAppDao.addListener(dataObserver);
        }
    }

    private void unregisterObserver() {
        if (dataObserver != null) {
            cpuMeasurementDao.removeListener(dataObserver);
            radioMeasurementDao.removeListener(dataObserver);
            ignoredAppDao.removeListener(dataObserver);
            dataObserver = null;
        }
    }

    /**
     * The field is cleared even without a context, so the receiver is never unregistered twice.
     */
    private void clearReceiver() {
        if (contentReceiver != null) {
            Context context = getContext();
            if (context != null) {
                context.unregisterReceiver(contentReceiver);
            }
            contentReceiver = null;
        }
    }

}
