package com.avast.android.batterysaver.util;

import android.support.v4.app.FragmentActivity;

import com.avast.android.batterysaver.connectivity.NoConnectionDialog;
import com.avast.android.batterysaver.core.NetworkUtils;

/**
 * Checks connectivity and shows the no-connection dialog when there is none.
 */

public class EulaGate {

	/**
	 * Returns true when connected. Otherwise it shows the no-connection dialog and returns false,
	 * so callers only need to stop.
	 */
	public static boolean checkConnectivity(FragmentActivity activity) {
		boolean result;
		if (NetworkUtils.isConnected(activity)) {
			result = true;
		} else {
			NoConnectionDialog.show(activity.getSupportFragmentManager());
			result = false;
		}

		return result;
	}
}
