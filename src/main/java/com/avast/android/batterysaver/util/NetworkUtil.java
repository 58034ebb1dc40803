package com.avast.android.batterysaver.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.avast.android.batterysaver.connectivity.NoInternetConnectionActivity;
import com.avast.android.batterysaver.connectivity.NoInternetConnectionDialogHelper;

public class NetworkUtil {

    /**
     * True only when an active network exists and is both available and connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Without a network, shows the no-connection activity or a dialog. The dialog path casts
     * context to FragmentActivity, so context must be one there. A null fragment selects the
     * activity-level dialog.
     */
    public static boolean checkNetwork(Context context, Fragment fragment, boolean showActivty) {
        boolean result;
        if (isNetworkAvailable(context)) {
            result = true;
        } else {
            if (showActivty) {
                NoInternetConnectionActivity.start(context);
            } else {
                if(fragment==null) {
                    NoInternetConnectionDialogHelper.showNoInternetDialog(context, ((FragmentActivity) context).getSupportFragmentManager());
                } else {
                    NoInternetConnectionDialogHelper.showNoInternetDialogForFragment(context, fragment, ((FragmentActivity) context).getSupportFragmentManager());
                }
            }
                    result = false;
        }
        return result;
    }

    /**
     * A connecting network also counts, so this can be true before data can flow.
     */
    public static boolean isWifiOrWimaxConnected(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo wimaxInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
        return ((wifiInfo != null) && wifiInfo.isConnectedOrConnecting()) || ((wimaxInfo != null) && wimaxInfo.isConnectedOrConnecting());
    }

    /**
     * As with Wi-Fi, a mobile connection still being set up counts as connected.
     */
    public static boolean isMobileDataConnected(Context context) {
        final NetworkInfo mobileInfo = (( ConnectivityManager ) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobileInfo != null && mobileInfo.isConnectedOrConnecting();
    }
}
