package com.avast.android.batterysaver.app.tools.consumption;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.avast.android.batterysaver.logging.LogTags;

import java.util.HashMap;

/**
 * {@link RecyclerView.Adapter} that caches application labels by package name.
 */
public abstract class AppLabelAdapter<ViewHolderType extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolderType> {

    /**
     * Never evicted, so it grows by one entry for each distinct package looked up.
     */
    private final HashMap<String, String> appLabelCache = new HashMap<>();

    private final PackageManager packageManager;

    protected AppLabelAdapter(Context context) {
        packageManager = context.getPackageManager();
    }

    /**
     * Gets application label of the given application.
     *
     * @param packageName Package name of application for which will be label retrieved.
     * @return Application label, or the package name if the application can't be found.
     */
    protected String getAppLabel(String packageName) {
        String label;
        // A package that isn't found is cached under its own name, so the lookup isn't repeated
        // and the name serves as the label.
        if (appLabelCache.containsKey(packageName)) {
            label = appLabelCache.get(packageName);
        } else {
            ApplicationInfo appInfo = null;
            try {
                appInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                LogTags.UI.warning(e, "Can't get info for an application: " + packageName);
                appLabelCache.put(packageName, packageName);
            }

            if (appInfo != null) {
                appLabelCache.put(packageName, packageManager.getApplicationLabel(appInfo).toString());
            }

            label = appLabelCache.get(packageName);
        }

        return label;
    }
}
