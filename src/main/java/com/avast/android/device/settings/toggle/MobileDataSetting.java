package com.avast.android.device.settings.toggle;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.avast.android.device.settings.SettingsAlfs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

public class MobileDataSetting implements MobileData {

	private final Context context;
	private final ConnectivityManager connectivityManager;
	private final ContentResolver contentResolver;
	private final Uri mobileDataUri;

  @Inject
	public MobileDataSetting(Context context) {
		this.context = context;
		this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		this.contentResolver = context.getContentResolver();
		// Before Jelly Bean MR1 the mobile_data entry is in the Secure table, later in Global.
		// Both are addressed by appending the name to the table URI.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			this.mobileDataUri = Uri.parse(Settings.Secure.CONTENT_URI.toString() + "/mobile_data");
		} else {
			this.mobileDataUri = Uri.parse(Settings.Global.CONTENT_URI.toString() + "/mobile_data");
		}
	}

	/**
	 * Switching mobile data is only supported before Lollipop.
	 */
	@Override
	public boolean isMobileDataAvailable() {
		return connectivityManager != null && !isLollipopOrLater();
	}

	/**
	 * @return true if build version is Lollipop or later and false otherwise
	 */
	private boolean isLollipopOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	@Override
	public boolean isMobileDataEnabled() {
		// From Lollipop only the stored setting is read; before that, the connectivity service is
		// queried through reflection.
		return isLollipopOrLater() ? isMobileDataEnabledInSettings2() : isMobileDataEnabledByReflection();
	}

	private boolean isMobileDataEnabledByReflection() {
		boolean enabled = false;
		Object connectivityService = getConnectivityService();
		if (connectivityService != null) {
			try {
				// Calls a method found by name on the object read from mService; any reflective
				// failure is logged and the result stays false.
				Boolean e = (Boolean) MethodUtils.invokeMethod(connectivityService, "getMobileDataEnabled", null, null);
				enabled = e.booleanValue();
			} catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
				SettingsAlfs.log.c(e, "Cannot invoke " + connectivityService.getClass().getName() + "#getMobileDataEnabled");
			}
		}

		return enabled;
	}

	@Override
	public boolean isMobileDataEnabledInSettings() {
		return isMobileDataEnabledInSettings2();
	}

	private boolean isMobileDataEnabledInSettings2() {
		// A null cursor, an empty result or any stored value other than 1 all read as disabled.
		Cursor mobileDataCursor = contentResolver.query(mobileDataUri, null, null, null, null);
		int enabled = 0;
		if (mobileDataCursor != null) {
			int valueIndex = mobileDataCursor.getColumnIndex("value");
			boolean firstRow = mobileDataCursor.moveToFirst();
			if (firstRow) {
				enabled = mobileDataCursor.getInt(valueIndex);
			}
			mobileDataCursor.close();
		}

		return enabled == 1;
	}

	@Override
	public void setMobileDataEnabled(boolean enabled) {
		// Writing is attempted only before Lollipop; from Lollipop on this does nothing.
		if (isMobileDataAvailable()) {
			setMobileDataEnabledByReflection(enabled);
		}
	}

	private void setMobileDataEnabledByReflection(boolean enabled) {
		Object connectivityService = getConnectivityService();
		if (connectivityService != null) {
			// Tries the one-argument signature first, then the one that also takes the calling
			// package name. If neither exists, the request is logged and dropped.
			Method m = MethodUtils.getAccessibleMethod(connectivityService.getClass(), "setMobileDataEnabled", new Class<?>[] { boolean.class });
			if (m == null) {
				m = MethodUtils.getAccessibleMethod(connectivityService.getClass(), "setMobileDataEnabled", new Class<?>[] { String.class, boolean.class });
				if (m == null) {
					SettingsAlfs.log.d(connectivityService.getClass().getName() + "#setMobileDataEnabled is not found.");
					return;
				}
			}

			try {
				// The argument list follows whichever signature was found above.
				switch (m.getParameterTypes().length) {
				case 1:
					m.invoke(connectivityService, new Object[] { Boolean.valueOf(enabled) });
					break;
				case 2:
					m.invoke(connectivityService, new Object[] { context.getPackageName(), Boolean.valueOf(enabled) });
				}
			} catch (InvocationTargetException | IllegalAccessException e) {
				SettingsAlfs.log.c(e, "Cannot switch mobile data using reflection.");
			}
		}
	}

	private Object getConnectivityService() {
		Object connectivityService = null;
		if (connectivityManager != null) {
			try {
				// Reads the private mService field with forced access. A null result or an access
				// failure leaves null, and both reflective paths then do nothing.
				connectivityService = FieldUtils.readField(connectivityManager, "mService", true);
			} catch (IllegalAccessException e) {
				SettingsAlfs.log.a(e, "Cannot read field mService");
			}

			if (connectivityService == null) {
				SettingsAlfs.log.d(connectivityManager.getClass().getName() + "#mService is not found.");
			}
		}

		return connectivityService;
	}
}
