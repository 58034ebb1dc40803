package com.avast.android.feed.conditions;

import com.avast.android.batterysaver.core.AvastApp;
import com.avast.android.batterysaver.core.AvastAppsProvider;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.inject.Inject;

/**
 * Base class for all conditions checking that an Avast app of a certain package name is installed or not installed
 * on the device
 */
public abstract class HasAvastAppCondition implements CardCondition {
    @Inject
    protected ParamsComponentProvider mParamsComponentHolder;

    /**
     * Read from the "value" field: true means the app must be installed, false means it must be
     * absent.
     */
    @SerializedName("value")
    protected boolean mExpectedInstalled = true;

    protected AvastAppsProvider mAvastAppsProvider;

    /**
     * Injection and the provider lookup run only when a component exists; without one
     * mAvastAppsProvider stays null.
     */
    protected HasAvastAppCondition() {
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
            mAvastAppsProvider = mParamsComponentHolder.getParamsComponent().getSystemParams();
        }
    }

    protected abstract String getPackage();

    @Override
    public boolean isLate() {
        return false;
    }

    @Override
    public boolean evaluate(String feedId) {
        String appPackage = getPackage();
        List<AvastApp> avastApps = mAvastAppsProvider.getApps(true);
        // A null app list counts as the app not being installed.
        if (avastApps == null) {
            return !mExpectedInstalled;
        }
        for (AvastApp app : avastApps) {
            // Exact, case-sensitive package match, and the first match decides.
            if (app.getPackageName().equals(appPackage)) {
                return mExpectedInstalled;
            }
        }
        return !mExpectedInstalled;
    }
}
