package com.avast.android.batterysaver.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesUtil {

	/**
	 * True only for SUCCESS. Every other status, including ones the user could resolve, gives
	 * false with no UI.
	 */
	public static boolean isPlayServicesAvailable(Context context) {
		int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

		if (status == ConnectionResult.SUCCESS) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * When the user can fix the problem, the system error dialog is shown with request code 2. The
	 * method still returns false in that case.
	 */
	public static boolean checkPlayServices(Activity activity) {
		final int PLAY_SERVICES_RESOLUTION_REQUEST = 2;
		final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
		final int status = apiAvailability.isGooglePlayServicesAvailable(activity);

		if (status != ConnectionResult.SUCCESS) {
			if (apiAvailability.isUserResolvableError(status)) {
				apiAvailability.getErrorDialog(
						activity,
						status,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();                
			}
			
			return false;
		} else {
			return true;
		}
	}

}
