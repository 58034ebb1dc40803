package com.avast.android.batterysaver.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.LogTags;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Simple cache of icons of locally installed applications. {@link #loadIcon(String, IconLoadCallback)} loads
 * icons in a background thread.
 */
public class PackageIconCache {

    private final PackageManager packageManager;
    /**
     * Not synchronized. Background work never touches it; only the public methods and
     * onPostExecute do. There is no eviction, so it grows by one entry per package.
     */
    private final HashMap<String, Drawable> icons = new HashMap<>();
    /**
     * At most one worker, an unbounded queue and a 5 s idle timeout. Loads run one at a time in
     * submission order, and the thread ends when idle.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue());
    private final Drawable placeholderIcon;

    @Inject
    public PackageIconCache(Context context) {
        packageManager = context.getPackageManager();
        // The themed getDrawable exists from API 21. Older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            placeholderIcon = context.getResources().getDrawable(R.drawable.ic_placeholder_app, context.getTheme());
        } else {
            placeholderIcon = context.getResources().getDrawable(R.drawable.ic_placeholder_app);
        }
    }

    /**
     * Returns true only when a cached icon was handed to the callback at once. Otherwise it queues
     * a load, returns false, and the callback fires later. A cached hit with a null callback also
     * returns false. Calls made before the first load finishes queue duplicate loads.
     */
    public boolean loadIcon(String packageName, IconLoadCallback callback) {
        if (!icons.containsKey(packageName)) {
            new IconLoadTask(packageName, callback).executeOnExecutor(executor);
        } else if (callback != null) {
            callback.onIconLoaded(icons.get(packageName), packageName);
            return true;
        }

        return false;
    }

    /**
     * Runs on the calling thread. Unlike loadIcon, a missing package is neither cached nor
     * replaced by the placeholder. It returns null, and the next call retries.
     */
    public Drawable getIcon(String packageName) {
        if (icons.containsKey(packageName)) {
            return icons.get(packageName);
        }

        try {
            Drawable applicationIcon = packageManager.getApplicationIcon(packageName);
            icons.put(packageName, applicationIcon);
            return applicationIcon;
        } catch (PackageManager.NameNotFoundException e) {
            LogTags.UI.debug(e, "Can't get icon drawable for application: " + packageName);
        }
        return null;
    }

    public interface IconLoadCallback {
        void onIconLoaded(Drawable icon, String packageName);
    }

    @SuppressLint("StaticFieldLeak")
    private class IconLoadTask extends AsyncTask<Void, Void, Void> {

        private String packageName;
        private IconLoadCallback callback;
        private Drawable icon;

        protected IconLoadTask(String packageName, IconLoadCallback callback) {
            this.packageName = packageName;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                icon = packageManager.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                LogTags.UI.debug(e, "Can't get icon drawable for application: " + packageName);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (icon != null) {
                // A failed load caches the placeholder, so later loadIcon calls return it without
                // retrying.
                icons.put(packageName, icon);
            } else {
                // set placeholder
                icons.put(packageName, placeholderIcon);
            }
            if (callback != null) {
                callback.onIconLoaded(icons.get(packageName), packageName);
            }
        }
    }
}
