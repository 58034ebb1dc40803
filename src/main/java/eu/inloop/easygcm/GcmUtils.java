package eu.inloop.easygcm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class GcmUtils {

    private GcmUtils() {
    }

    /**
     * The app's version code, which a stored registration id belongs to.
     */
    static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * A registration is needed (no id for this app version) and possible (the device is online).
     */
    static boolean canRegister(Context context) {
        if (EasyGcmManager.isRegistered(context)) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
