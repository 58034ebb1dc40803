package com.avast.android.offerwall.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.avast.android.offerwall.internal.proto.OfferwallProto;

import java.util.Iterator;

/**
 * Utility class with commonly used static methods.
 */
public final class Util {

    /**
     * Checks if package is installed.
     *
     * @param packageName package to be checked
     * @return <code>true</code> if given package is installed on device, <code>false</code> otherwise
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name returns false without asking the PackageManager.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // Flags 0: only whether the package exists is checked, not its details.
                context.getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Starts the launch activity of the given package, if it has one.
     *
     * @param packageName name of the package to launch
     */
    public static void launchPackage(Context context, String packageName) {
        // A null intent means the package is missing or has no launcher activity. In that case
        // nothing starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Describes params
     *
     * @param params the client parameters to describe
     * @return String listing the parameter values
     */
    public static String describeParameters(OfferwallProto.ClientParameters params) {
        // Produces one line like "{ ActionType: X, Element: Y, ... InstalledPackagedNames: [a, b]
        // }". Every field is read with its getter, so an unset field prints the proto default.
        StringBuilder builder = new StringBuilder();
        builder.append("{ ActionType: " + params.getAction());
        builder.append(", Element: " + params.getElement());
        builder.append(", ActualTimestamp: " + params.getTimestamp());
        builder.append(", Product: " + params.getProductId());
        builder.append(", MobilePartnerID: " + params.getPartnerId());
        builder.append(", ApplicationId: " + params.getApplicationId());
        builder.append(", GoogleAccount: " + params.getGoogleAccount());
        builder.append(", AndroidHardwareId: " + params.getAndroidHardwareId());
        builder.append(", AmsGuid: " + params.getAmsGuid());
        builder.append(", LicenseType: " + params.getLicenseType());
        builder.append(", ProgramLanguageIsoCode: " + params.getProgramLanguageIsoCode());
        builder.append(", InternalVersion:" + params.getInternalVersion());
        builder.append(", MarketingVersion: " + params.getMarketingVersion());
        builder.append(", OfferwallVersion: " + params.getOfferwallVersion());
        builder.append(", DeviceType: " + params.getDeviceType());
        builder.append(", GoogleAdvertisingId: " + params.getGoogleAdvertisingId());
        builder.append(", GoogleAdvertisingLimitedTrackingEnabled: " + params.getGoogleAdvertisingLimitedTrackingEnabled());
        builder.append(", MobileCarries: " + params.getMobileCarrier());
        builder.append(", DeviceManufacturer: " + params.getDeviceManufacturer());
        builder.append(", Device model: " + params.getDeviceModel());
        builder.append(", ScreenDpi: " + params.getScreenDpi());
        builder.append(", InstalledPackagedNames: [");
        Iterator<String> it = params.getInstalledPackageNameList().iterator();
        // A separator is written only between entries, so an empty list gives "[]" and one entry
        // gives "[a]".
        while (it.hasNext()) {
            builder.append(it.next());
            if (it.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("] }");
        return builder.toString();
    }

}
