package com.avast.android.batterysaver.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.LogTags;

public class DeviceUtil {

	/**
	 * Stays null when the system resource is missing, and callers then receive null rather than
	 * false.
	 */
	private static Boolean autoBrightnessAvailable;
    private static boolean autoBrightnessChecked = false;

	// Reads the internal system resource telling whether auto brightness is available;
	// returns null when the value cannot be found
    public static Boolean isAutoBrightnessAvailable() {
    	// The lookup runs once per process, and a failed lookup is remembered too, so it is never
    	// retried. The flags are not synchronized.
    	if (!autoBrightnessChecked) {	
	    	int resourceIdentifier = Resources.getSystem().getIdentifier(
	                    "config_automatic_brightness_available", "bool",
	                    "android");
	        // getIdentifier returns 0 when no such resource exists.
	        if (resourceIdentifier != 0) {
	        	try {
	        		autoBrightnessAvailable = Resources.getSystem().getBoolean(resourceIdentifier);
				} catch (Resources.NotFoundException e) {
					LogTags.UTIL.warning(e, "Could not find 'com.android.internal.R.bool.config_automatic_brightness_available' value whether the auto brightness is available or not.");
				}
			}
	        autoBrightnessChecked = true;
    	}
		
    	return autoBrightnessAvailable;
    }

	/**
	 * Uses the system display metrics, so no Context is needed. For example, 16 dp at density 2.0
	 * gives 32 px, rounded to the nearest pixel.
	 */
	public static int dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
	
	/**
	 * This check and the two tablet checks below return false for a null context instead of
	 * throwing.
	 */
	public static boolean isSmallHeight(Context context) {
		boolean result = false;
		
		if (context == null) {
			LogTags.UTIL.warning("Missing context; unable to check device height.");
		} else {
			result = context.getResources().getBoolean(R.bool.device_small_height);
		}
		
		return result;
	}
	
	public static boolean isSmallTablet(Context context) {
		boolean result = false;
		
		if (context == null) {
			LogTags.UTIL.warning("Missing context; unable to check if the device is small tablet.");
		} else {
			result = context.getResources().getBoolean(R.bool.device_small_tablet);
		}
		
		return result;
	}
	
	public static boolean isLargeTablet(Context context) {
		boolean result = false;
		
		if (context == null) {
			LogTags.UTIL.warning("Missing context; unable to check if the device is large tablet.");
		} else {
			result = context.getResources().getBoolean(R.bool.device_large_tablet);
		}
		
		return result;
	}
}
