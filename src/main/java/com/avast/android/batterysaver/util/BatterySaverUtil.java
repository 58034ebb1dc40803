/*
 * Singleton that reports whether Google Play services can be used. It hands both checks to
 * GooglePlayServiceUtil, using either the stored Context or, in the overload, a caller's Activity.
 */
package com.avast.android.batterysaver.util;

import android.app.Activity;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BatterySaverUtil {
	private Context context;

	@Inject
	public BatterySaverUtil(Context context) {
		this.context = context;
	}
	public boolean isGooglePlayServicesAvailable(){
		return GooglePlayServiceUtil.isAvailable(context);
	}
	public boolean isGooglePlayServicesAvailable(Activity activity){
		return GooglePlayServiceUtil.checkAvailability(activity);
	}
}
