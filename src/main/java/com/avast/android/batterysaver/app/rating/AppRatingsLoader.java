package com.avast.android.batterysaver.app.rating;

import android.content.AsyncTaskLoader;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluatorException;
import com.avast.android.batterysaver.scanner.rating.PackageCategories;
import com.avast.android.batterysaver.scanner.rating.SystemPackageProcesses;
import com.avast.android.batterysaver.util.PackageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Loads app ratings off the main thread and drops uninstalled apps and system package processes.
 * It reloads when measurement or ignored-app data changes, or when a package is added or removed.
 */
public class AppRatingsLoader extends AsyncTaskLoader<List<AppRating>> {

    /**
     * When true, every rating that passes the install and system-process checks is kept, and the
     * ignored, stoppable and excluded rules are skipped.
     */
    private boolean mIncludeAll;

    private boolean mIncludeSystemApps;

    private List<AppRating> mRatings;

    private NotifyingDao.DataObserver mDataObserver;

    private BroadcastReceiver mPackageReceiver;

    private final PackageManager mPackageManager;

    private final AppRatingEvaluator mEvaluator;

    private final PackageCategories mCategories;

    private final SystemPackageProcesses mSystemProcesses;

    private final PackageUtil mPackageUtil;

    /**
     * Holds the stoppable verdict per package name for the life of this loader. Entries are never
     * cleared, even in onReset.
     */
    private HashMap<String, Boolean> mEvaluatedCache = new HashMap<>();

    private final CpuMeasurementDao mCpuMeasurementDao;

    private final RadioMeasurementDao mRadioMeasurementDao;

    private final IgnoredAppDao mIgnoredAppDao;

    /**
     * Installed and removed package names are remembered here so later loads need not query
     * PackageManager again. The package receiver moves names between the two sets.
     */
    private Set<String> mInstalledPackages = new HashSet<>();

    private Set<String> mRemovedPackages = new HashSet<>();

    @Inject
    public AppRatingsLoader(Context context, AppRatingEvaluator evaluator, PackageCategories categories,
                            SystemPackageProcesses systemProcesses, PackageUtil packageUtil,
                            CpuMeasurementDao cpuMeasurementDao, RadioMeasurementDao radioMeasurementDao,
                            IgnoredAppDao ignoredAppDao) {
        super(context);
        mPackageManager = context.getPackageManager();
        mEvaluator = evaluator;
        mCategories = categories;
        mSystemProcesses = systemProcesses;
        mPackageUtil = packageUtil;
        mCpuMeasurementDao = cpuMeasurementDao;
        mRadioMeasurementDao = radioMeasurementDao;
        mIgnoredAppDao = ignoredAppDao;
    }

    public void setIncludeAll(boolean includeAll) {
        mIncludeAll = includeAll;
    }

    public void setIncludeSystemApps(boolean includeSystemApps) {
        mIncludeSystemApps = includeSystemApps;
    }

    @Override
    public List<AppRating> loadInBackground() {
        return loadRatings();
    }

    /**
     * Rates apps on measurements from the last day: at time T the evaluator gets T minus
     * 86,400,000 ms. On evaluator failure it logs and returns an empty list, leaving mRatings
     * unchanged.
     */
    public List<AppRating> loadRatings() {
        List<AppRating> ratings;

        try {
            ratings = mEvaluator.evaluate(mIncludeSystemApps,
                    System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
            mRatings = filterRatings(ratings);

            return mRatings;
        } catch (AppRatingEvaluatorException e) {
            Alfs.ui.error(e, "Can't evaluate app ratings.");
        }
        return Collections.emptyList();
    }

    @Override
    public void deliverResult(List<AppRating> ratings) {
        deliverRatings(ratings);
    }

    /**
     * Stores the ratings even while stopped, so onStartLoading can hand them out at once on the
     * next start.
     */
    public void deliverRatings(List<AppRating> ratings) {
        mRatings = ratings;

        if (isStarted()) {
            // If the Loader is in a started state, deliver the results to the
            // client. The superclass method does this for us.
            super.deliverResult(ratings);
        }
    }

    @Override
    protected void onStartLoading() {
        // Deliver any previously loaded data immediately.
        if (mRatings != null) {
            deliverRatings(mRatings);
        }

        // Observers and the receiver are only removed in onReset. Changes seen while stopped
        // therefore still mark content as changed and force a reload on the next start.
        registerDataObservers();
        registerReceiver();

        // Reload when the content has changed or nothing has been loaded yet.
        if (takeContentChanged() || mRatings == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();

        mRatings = null;

        unregisterDataObservers();
        unregisterReceiver();
    }

    /**
     * The order matters. Install and system-process checks come first, then mIncludeAll, then
     * ignored packages, which are kept even when stoppable or excluded. Any remaining app is kept
     * only when it is not stoppable and not in the excluded packages.
     */
    private List<AppRating> filterRatings(List<AppRating> allRatings) {
        List<AppRating> ratings = new ArrayList<>();

        String packageName;
        boolean isStoppable;

        for (AppRating rating : allRatings) {
            //skip uninstalled apps and system package processes
            AppInfo appInfo = rating.getAppInfo();
            packageName = appInfo.getPackageName();
            // Only ANDROID_APP entries are checked against PackageManager; other app types always
            // pass the install check.
            if ((appInfo.getAppType() == AppInfo.AppType.ANDROID_APP && !isInstalled(packageName)) ||
                    mSystemProcesses.getPackages().contains(appInfo.getPackageName())) {
                continue;
            }

            //if we have call flag include all apps
            if (mIncludeAll) {
                ratings.add(rating);
                continue;
            }

            if (isIgnored(appInfo)) {
                ratings.add(rating);
                continue;
            }

            isStoppable = isStoppable(appInfo);
            if (!isStoppable && !mCategories.getExcludedPackages().contains(packageName)) {
                ratings.add(rating);
            }
        }

        return ratings;
    }

    /**
     * Returns false for names already known as removed or that PackageManager cannot resolve. Both
     * outcomes are cached, so a package found missing once stays missing until the receiver
     * reports it added.
     */
    private boolean isInstalled(String packageName) {
        // check whether package is still installed
        if (!mInstalledPackages.contains(packageName)) {
            if (mRemovedPackages.contains(packageName)) {
                return false;
            } else {
                try {
                    ApplicationInfo info = mPackageManager.getApplicationInfo(packageName, 0);
                    if (info != null) {
                        mInstalledPackages.add(packageName);
                    } else {
                        // we have no info about package
                        mRemovedPackages.add(packageName);

                        return false;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Alfs.ui.warn(e, "Can't get application info for: " + packageName);

                    // we have no info about package
                    mRemovedPackages.add(packageName);

                    return false;
                }
            }
        }

        return true;
    }

    private boolean isStoppable(AppInfo appInfo) {
        boolean isStoppable;

        // SYSTEM_PROCESS entries always count as stoppable without asking PackageUtil.
        if (mEvaluatedCache.containsKey(appInfo.getPackageName())) {
            isStoppable = mEvaluatedCache.get(appInfo.getPackageName());
        } else {
            if (appInfo.getAppType() == AppInfo.AppType.SYSTEM_PROCESS) {
                isStoppable = true;
            } else {
                isStoppable = mPackageUtil.isStoppable(appInfo.getPackageName());
            }

            mEvaluatedCache.put(appInfo.getPackageName(), isStoppable);
        }

        return isStoppable;
    }

    private boolean isIgnored(AppInfo appInfo) {
        return mCategories.getIgnoredPackages().contains(appInfo.getPackageName());
    }

    /**
     * A single observer is shared by all three DAOs, and the null check keeps repeated starts from
     * registering it twice. Any insert, update or delete marks content changed, whatever the type.
     */
    private void registerDataObservers() {
        if (mDataObserver == null) {
            mDataObserver = new NotifyingDao.DataObserver() {
                @Override
                public void onDataInserted(int type) {
                    onContentChanged();
                }

                @Override
                public void onDataUpdated(int type) {
                    onContentChanged();
                }

                @Override
                public void onDataDeleted(int type) {
                    onContentChanged();
                }
            };
            mCpuMeasurementDao.registerObserver(mDataObserver);
            mRadioMeasurementDao.registerObserver(mDataObserver);
            mIgnoredAppDao.registerObserver(mDataObserver);
        }
    }

    private void registerReceiver() {
        if (mPackageReceiver == null) {
            mPackageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String packageName;
                    String uriData = intent.getDataString();

                    // Data strings look like "package:com.example.app", so stripping the scheme
                    // prefix leaves the package name.
                    if (!TextUtils.isEmpty(uriData) && uriData.startsWith("package:")) {
                        packageName = uriData.substring("package:".length());

                        // Any action other than ACTION_PACKAGE_ADDED is treated as a removal; the
                        // filter only lets ADDED and REMOVED through.
                        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                            mInstalledPackages.add(packageName);

                            mRemovedPackages.remove(packageName);
                        } else {
                            mInstalledPackages.remove(packageName);

                            mRemovedPackages.add(packageName);
                        }
                    }

                    // Content is marked changed even when the intent carries no usable package
                    // name.
                    onContentChanged();
                }
            };

            IntentFilter filter = new IntentFilter();

            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");

            Context context = getContext();
            // With no context the receiver object is still kept, and unregisterReceiver then skips
            // the unregister call as well.
            if (context != null) {
                context.registerReceiver(mPackageReceiver, filter);
            }
        }
    }

    private void unregisterDataObservers() {
        if (mDataObserver != null) {
            mCpuMeasurementDao.unregisterObserver(mDataObserver);
            mRadioMeasurementDao.unregisterObserver(mDataObserver);
            mIgnoredAppDao.unregisterObserver(mDataObserver);

            mDataObserver = null;
        }
    }

    private void unregisterReceiver() {
        if (mPackageReceiver != null) {
            Context context = getContext();
            if (context != null) {
                context.unregisterReceiver(mPackageReceiver);
            }

            mPackageReceiver = null;
        }
    }
}
