package com.avast.android.batterysaver.app.rating;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.scanner.rating.AppRating;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Shared adapter base with per-package label and icon caches. Nothing ever evicts entries; they
 * live as long as the adapter.
 */
public abstract class AppRatingBaseAdapter<ViewHolderType extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolderType> {

    /** Cache for already loaded icons. */
    private final HashMap<String, Drawable> iconCache = new HashMap<>();

    /** Cache for already loaded application labels. */
    private final HashMap<String, String> labelCache = new HashMap<>();

    private final Drawable defaultIcon;

    private final PackageManager packageManager;

    protected AppRatingBaseAdapter(Context context) {
        packageManager = context.getPackageManager();
        // Fallback icon, used when a package's own icon cannot be loaded.
        defaultIcon = context.getResources().getDrawable(2130837718);
    }

    /**
     * Sort app ratings, then reverse the sorted list. Before reversing the order is:
     * <ul>
     *     <li>computed ratings</li>
     *     <li>to be computed ratings</li>
     *     <li>when the ratings are equal, compare package name alphabetically</li>
     * </ul>
     * @param ratings list of app ratings to be sorted
     */
    protected void sortRatings(List<AppRating> ratings) {
        // Final order after the reversal: computed ratings from highest to lowest, ties by package
        // name Z to A, then uncomputed ratings in the same way. Example: computed a=3, b=3, c=5
        // and uncomputed d=4 sort to a,b,c,d and end as c,b,a,d.
        Collections.sort(ratings, new Comparator<AppRating>() {
            @Override
            public int compare(AppRating lhs, AppRating rhs) {
                return compareRatings(lhs, rhs);
            }

            public int compareRatings(AppRating lhs, AppRating rhs) {
                // if both ratings are computed (can be compared)
                if (lhs.isComputed()) {
                    // compare their rating values
                    if (rhs.isComputed()) {
                        int s = Float.compare(lhs.getRating(), rhs.getRating());
                        if (s == 0) {
                            // if they're same, compare package names
                            return lhs.getApp().getPackageName().compareTo(rhs.getApp().getPackageName());
                        } else {
                            // return their rating difference
                            return s;
                        }
                    } else {
                        // only left one is computed, so it should be first
                        return -1;
                    }
                } else {
                    // only right one is computed, so should be first
                    if (rhs.isComputed()) {
                        return 1;
                    } else {
                        // if both ratings are to be computed, compare the same way
                        // as computed ratings
                        int s = Float.compare(lhs.getRating(), rhs.getRating());
                        if (s == 0) {
                            // if they're same, compare package names
                            return lhs.getApp().getPackageName().compareTo(rhs.getApp().getPackageName());
                        } else {
                            // return their rating difference
                            return s;
                        }
                    }
                }
            }
        });

        // The list is sorted and reversed in place, so it must be mutable.
        Collections.reverse(ratings);
    }

    /**
     * Returns application label for given package name.
     *
     * @param packageName Package name of the application whose label should be returned.
     * @return Application label or the {@code packageName} if the application is not found.
     */
    protected String getAppLabel(String packageName) {
        // containsKey is used because failed lookups are cached too.
        if (labelCache.containsKey(packageName)) {
            return labelCache.get(packageName);
        } else {
            ApplicationInfo info = null;
            try {
                info = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                Alfs.ui.warn(e, "Can't get info for an application: " + packageName);
                // A missing package is cached as its own name, so the lookup is not retried.
                labelCache.put(packageName, packageName);
            }
            if (info != null) {
                labelCache.put(packageName, packageManager.getApplicationLabel(info).toString());
            }
            return labelCache.get(packageName);
        }
    }

    /**
     * Load icon for given package name in the background.
     *
     * @param packageName Package name of the application whose icon should be loaded.
     * @param callback To be called when the icon is loaded or right away if it is already cached.
     */
    protected void loadIcon(String packageName, OnIconLoadedCallback callback) {
        // A cached icon is delivered synchronously on the calling thread. Two calls made before
        // the first load finishes each start a task, and the later one overwrites the cache entry.
        if (iconCache.containsKey(packageName)) {
            if (callback != null) {
                callback.onIconLoaded(iconCache.get(packageName), packageName);
            }
        } else {
            // The serial executor loads icons one at a time, in request order.
            new LoadIconTask(packageName, callback)
                    .executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    /**
     * Callback for an icon load result.
     */
    protected interface OnIconLoadedCallback {

        void onIconLoaded(Drawable icon, String packageName);

    }

    /**
     * Async task for icon loading.
     */
    protected class LoadIconTask extends AsyncTask<Void, Void, Void> {

        private String packageName;

        private Drawable icon;

        private OnIconLoadedCallback callback;

        protected LoadIconTask(String packageName, OnIconLoadedCallback callback) {
            this.packageName = packageName;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return loadIconInBackground(params);
        }

        protected Void loadIconInBackground(Void... params) {
            try {
                // Runs on a background thread and touches only this task's fields, never the
                // caches.
                icon = packageManager.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                Alfs.ui.warn(e, "Can't get icon drawable for application: " + packageName);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            deliverIcon(aVoid);
        }

        protected void deliverIcon(Void aVoid) {
            super.onPostExecute(aVoid);

            // A failed load caches the default icon, so that package is not retried.
            if (icon != null) {
                iconCache.put(packageName, icon);
            } else {
                iconCache.put(packageName, defaultIcon);
            }

            if (callback != null) {
                callback.onIconLoaded(iconCache.get(packageName), packageName);
            }
        }

    }

}
