package com.avast.android.batterysaver.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class GooglePlayServiceUtil {

	public static boolean isAvailable(Context context) {
		int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		return (code == ConnectionResult.SUCCESS);
	}
	
	/**
	 * Same test as isAvailable, but any non-success code also shows the Play services error
	 * dialog, with request code 0.
	 */
	public static boolean checkAvailability(Activity activity) {
		int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		if (code != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(code, activity, 0).show();
        }
        
        return (code == ConnectionResult.SUCCESS);
	}


}
