package com.avast.android.batterysaver.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

public class MobileDataControllerImpl implements MobileDataController {

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final ContentResolver contentResolver;
    private final Uri settingUri;

    @Inject
    public MobileDataControllerImpl(Context context) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.contentResolver = context.getContentResolver();

        // Below API 17 the mobile_data setting is read from Settings.System, from 17 on from
        // Settings.Global.
        if (Build.VERSION.SDK_INT < 17) {
            settingUri = Uri.parse(Settings.System.CONTENT_URI.toString() + "/mobile_data");
        } else {
            settingUri = Uri.parse(Settings.Global.CONTENT_URI.toString() + "/mobile_data");
        }
    }

    @Override
    public boolean isAvailable() {
        // Changing is only attempted before Lollipop, through the reflective setter; on later
        // versions this always returns false.
        return connectivityManager != null && !isLollipopOrLater();
    }

    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public boolean isEnabled() {
        // Lollipop and later read the setting directly; earlier versions ask the internal
        // connectivity service through reflection.
        return isLollipopOrLater() ? readMobileDataSetting() : readMobileDataReflective();
    }

    /**
     * Reads whether mobile data is enabled using reflection.
     *
     * @return {@code true} when the mobile data is enabled, {@code false} otherwise.
     */
    private boolean readMobileDataReflective() {
        // Stays false when the service or method cannot be reached.
        boolean state = false;
        Object phoneConnectivityManager = getConnectivityService();
        if (phoneConnectivityManager != null) {
            try {
                state = (Boolean) MethodUtils.invokeMethod(phoneConnectivityManager, "getMobileDataEnabled", null, null);
            } catch (InvocationTargetException e) {
                LogHolder.logger.verbose(e, "Cannot invoke " + phoneConnectivityManager.getClass().getName() + "#getMobileDataEnabled");
            } catch (NoSuchMethodException e) {
                LogHolder.logger.verbose(e, "Cannot invoke " + phoneConnectivityManager.getClass().getName() + "#getMobileDataEnabled");
            } catch (IllegalAccessException e) {
                LogHolder.logger.verbose(e, "Cannot invoke " + phoneConnectivityManager.getClass().getName() + "#getMobileDataEnabled");
            }
        }
        return state;
    }

    @Override
    public boolean isActive() {
        // Reads the setting on every version, unlike isEnabled; a SIM in any state other than
        // absent counts as present.
        return isSimPresent() && readMobileDataSetting();
    }

    private boolean isSimPresent() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
    }

    private boolean readMobileDataSetting() {
        // read the mobile_data setting value
        Cursor c = contentResolver.query(settingUri, null, null, null, null);
        // A null cursor or empty result counts as 0, so only a stored 1 means enabled.
        int mobileDataValue = 0;

        if (c != null) {
            // System and Global share the value column name, so this index also works for the
            // Global URI.
            int settingColumnIdx = c.getColumnIndex(Settings.System.VALUE);
            mobileDataValue = c.moveToFirst() ? c.getInt(settingColumnIdx) : 0;
            c.close();
        }

        return mobileDataValue == 1;
    }

    @Override
    public boolean setEnabled(boolean enable) {
        return isAvailable() && setMobileDataReflective(enable);
    }

    /**
     * Mobile data is set using reflection tricks.
     *
     * @param enabled state of mobile data to be set
     * @return {@code True} if the method was found and called, {@code false} otherwise.
     */
    private boolean setMobileDataReflective(boolean enabled) {
        // Cleared at each failure point, so true means a setter was found and invoked without an
        // exception.
        boolean success = true;

        Object phoneConnectivity = getConnectivityService();
        if (phoneConnectivity == null) {
            success = false;
        } else {
            // Tries the one-argument setter first, then the variant that also takes the caller
            // package name.
            Method method = MethodUtils.getAccessibleMethod(phoneConnectivity.getClass(), "setMobileDataEnabled", boolean.class);

            if (method == null) {
                method = MethodUtils.getAccessibleMethod(phoneConnectivity.getClass(), "setMobileDataEnabled", String.class, boolean.class);

                if (method == null) {
                    success = false;
                    LogHolder.logger.verbose(phoneConnectivity.getClass().getName() + "#setMobileDataEnabled is not found.");
                }
            }

            try {
                if (success) {
                    // The parameter count tells which of the two signatures was found.
                    switch (method.getParameterTypes().length) {
                        case 1:
                            method.invoke(phoneConnectivity, enabled);
                            break;
                        case 2:
                            method.invoke(phoneConnectivity, context.getPackageName(), enabled);
                            break;
                    }
                }
            } catch (InvocationTargetException e) {
                LogHolder.logger.debug(e, "Cannot switch mobile data using reflection.");
                success = false;
            } catch (IllegalAccessException e) {
                LogHolder.logger.debug(e, "Cannot switch mobile data using reflection.");
                success = false;
            }
        }

        return success;
    }

    /**
     * Reads the private mService field with forced access; null if there is no manager or the read
     * is refused.
     */
    private Object getConnectivityService() {
        Object phoneConnectivityManager = null;

        if (connectivityManager != null) {
            try {
                phoneConnectivityManager = FieldUtils.readField(connectivityManager, "mService", true);
            } catch (IllegalAccessException e) {
                LogHolder.logger.info(e, "Cannot read field mService");
            }

            if (phoneConnectivityManager == null) {
                LogHolder.logger.verbose(connectivityManager.getClass().getName() + "#mService is not found.");
            }
        }

        return phoneConnectivityManager;
    }
}
