/*
 * Reports mobile-data support only on platform versions before Lollipop (API 21).
 */
package com.avast.android.batterysaver.util;

import android.os.Build;

public class MobileDataUtil {

	public static boolean isSupported() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
	}

}
