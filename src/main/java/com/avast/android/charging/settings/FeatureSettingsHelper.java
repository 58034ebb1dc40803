package com.avast.android.charging.settings;

import android.content.ContentValues;
import android.content.Context;

import com.avast.android.batterysaver.core.AccountStorageListener;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.PackageUtils;
import com.avast.android.charging.PackageOrderProvider;
import com.avast.android.charging.tracking.BurgerTracker;

import javax.inject.Inject;

/**
 * Charging screen feature state kept in FeedbackManager storage under "charging_screen:" keys. The
 * enabled key holds the package name of the app that enabled the feature.
 */
public class FeatureSettingsHelper {

    private static final String NAME = "charging_screen";

    private static final String FEATURE_ENABLED_KEY = NAME + ":feature_enabled";
    private static final String FEATURE_SILENT_KEY = NAME + ":feature_silent";
    private static final String OPTIN_TIMESTAMP = NAME + ":optin_timestamp";
    private static final String DELIMITER = ":";

    private static final String TRUE = "true";
    private static final String FALSE = "false";

    /**
     * Ordered from most to least important; isMoreImportantAppInstalled depends on this order.
     */
    private static final String[] mPackageImportance = PackageOrderProvider.getPackageOrder();

    private final String mPackage;

    private Context mContext;
    private FeedbackManager mSharedStorage;
    private final BurgerTracker mBurgerTracker;

    @Inject
    public FeatureSettingsHelper(Context context, FeedbackManager feedbackManager, BurgerTracker burgerTracker) {
        mContext = context;
        mSharedStorage = feedbackManager;
        mPackage = mContext.getPackageName();
        mBurgerTracker = burgerTracker;
    }


    public boolean hasPermission() {
        // Always true, so isActive equals isEnabled and canBeActive always holds.
        return true;
    }

    public boolean setEnabled(boolean value) {

        // The timestamp and tracking change only on a real transition. Repeating the current value
        // rewrites just the enabled key.
        if (value && !isEnabled()) {
            setSharedData(OPTIN_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
            mBurgerTracker.trackOptInEvent();
        } else if (!value && isEnabled()) {
            long optedInTime = 0;
            try {
                // A missing timestamp makes parseLong throw NumberFormatException, so the opt-out
                // is tracked with 0.
                optedInTime = System.currentTimeMillis() - Long.parseLong(getSharedData(OPTIN_TIMESTAMP));
            } catch (NumberFormatException ignored) {
                // ignored
            }
            mBurgerTracker.trackOptOutEvent(optedInTime);
            setSharedData(OPTIN_TIMESTAMP, "0");
        }

        // Disabling stores null. The result is whatever saveValue reports.
        return setSharedData(FEATURE_ENABLED_KEY, value ? mPackage : null);

    }

    private boolean setSharedData(final String key, final String value) {
        return mSharedStorage.saveValue(key, value);
    }


    public String getWhoEnabled() {
        return getSharedData(FEATURE_ENABLED_KEY);
    }

    private String getSharedData(final String key) {
        // While shared storage is disabled every read is null, so isEnabled and isEnabledByOther
        // are both false.
        if (!mSharedStorage.isEnabled()) {
            return null;
        }
        return mSharedStorage.getAccountValue(key);

    }

    public boolean isEnabled() {
        String who = getWhoEnabled();
        return who != null && who.equals(mPackage);
    }

    public boolean isEnabledByOther() {
        String who = getSharedData(FEATURE_ENABLED_KEY);
        // Other-brand packages and packages not installed do not count as enabled elsewhere.
        return who != null && !isOtherBrand(who) && !who.equals(mPackage)
                && PackageUtils.isInstalled(mContext, who);
    }

    public boolean isActive() {
        return isEnabled() && hasPermission();
    }

    public boolean canBeEnabled() {
        return isEnabled() || !isEnabledByOther();
    }

    public boolean canBeActive() {
        return hasPermission();
    }

    /**
     * Returns {@code true} when charging screen notification can be shown by this app. Notification will not be visible when is
     * enabled by other app or when more important app is installed.
     *
     * @return {@code true} if we can notify this app about charging screen. False otherwise.
     */
    public boolean canNotifyAboutChargingScreen() {
        return !(isEnabledByOther() || isMoreImportantAppInstalled());
    }

    /**
     * Notice: If other brand apps have more importance they aren't considered here. If we add new app with same brand as other one
     * and this new app have more importance, it would break notification for "other brand" apps.
     *
     * @return {@code true} if there is a more important installed app than this one
     */
    public boolean isMoreImportantAppInstalled() {
        // Only packages before our own in the order are checked. If our package is absent, any
        // listed installed package counts. With order [A, B, ours] and B installed, the result is
        // true.
        boolean foundImportant = false;
        for (String packageName : mPackageImportance) {
            if (mPackage.equals(packageName)) {
                break;
            }

            if (PackageUtils.isInstalled(mContext, packageName)) {
                foundImportant = true;
                break;
            }
        }

        return foundImportant;
    }

    /**
     * SILENT
     */
    public boolean setSilent(boolean flag) {
        return setSharedData(FEATURE_SILENT_KEY, flag ? TRUE : FALSE);
    }

    public boolean isSilent() {
        String value = getSharedData(FEATURE_SILENT_KEY);
        // Only the exact string "true" counts; null or anything else is false.
        return value != null && value.equals(TRUE);
    }

    /**
     * Registers interest in the storage sync of charging screen settings between account and device
     */
    public void registerFfl2StorageListener() {
        RegisterForStorageListener registerForStorageListener = new RegisterForStorageListener();
        mSharedStorage.addListener(registerForStorageListener);
    }

    private boolean isOtherBrand(String who) {
        boolean retVal = false;
        String[] otherBrandsPackages = PackageOrderProvider.getOtherBrandPackageOrder();
        for (String otherBrandPackage : otherBrandsPackages) {
            if (otherBrandPackage.equals(who)) {
                retVal = true;
                break;
            }
        }
        return retVal;
    }


    /**
     * Copies each of the three keys only when present in the synced values. Absent keys keep their
     * current stored value.
     */
    private class RegisterForStorageListener implements AccountStorageListener {

        @Override
        public void onSwitchToAccountBackedStorage(ContentValues contentValuesToSync) {
            if (contentValuesToSync.containsKey(FEATURE_ENABLED_KEY)) {
                setSharedData(FEATURE_ENABLED_KEY, contentValuesToSync.getAsString(FEATURE_ENABLED_KEY));
            }
            if (contentValuesToSync.containsKey(FEATURE_SILENT_KEY)) {
                setSharedData(FEATURE_SILENT_KEY, contentValuesToSync.getAsString(FEATURE_SILENT_KEY));
            }
            if (contentValuesToSync.containsKey(OPTIN_TIMESTAMP)) {
                setSharedData(OPTIN_TIMESTAMP, contentValuesToSync.getAsString(OPTIN_TIMESTAMP));
            }
        }
    }
}
