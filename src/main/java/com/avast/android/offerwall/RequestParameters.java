/*
 * Collects the values for one offerwall request at construction, from the app context, the package
 * manager and an OfferwallConfig, then serializes them as an OfferwallProto ClientParameters
 * message or as readable text. Most string getters, and the license type, prefer a system property
 * of the same name over the captured value. That is how the offerwall.properties override copied
 * by Offerwall.getConfig reaches the request. toRequestBytes and toString both read through those
 * getters, so they see the same overrides. Empty strings, zero version codes and invalid IP
 * addresses are left out of the message.
 */
package com.avast.android.offerwall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.avast.android.offerwall.internal.proto.OfferwallProto;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Value object for Offerwall request parameters
 */

public final class RequestParameters {

	/**
	 * Milliseconds since the epoch at construction; every message built from this object carries
	 * the same value.
	 */
	private final long timestamp;
	private final long productId;
	private final LicenseType licenseType;
	private final DeviceType deviceType;
	private final ScreenDpi screenDpi;
	private final String partnerId;
	private final String googleAccount;
	/**
	 * Captured once at construction; getInstalledPackageNames hands out a copy, so callers cannot
	 * change this array.
	 */
	private final String[] installedPackageNames;

	private String offerwallVersion;
	private String androidHardwareId;
	private String amsGuid;
	private String programLanguageIsoCode;
	private String osVersion;
	private String googleAdvertisingId;
	/**
	 * No code here sets this to true, though the GoogleAdvertisingLimitedTrackingEnabled property
	 * can still report true; the value is sent only alongside a non-empty advertising ID.
	 */
	private boolean limitedTrackingEnabled;
	private String deviceManufacturer;
	private String deviceModel;
	private String mobileCarrier;
	private String packageName;
	private String versionName;
	/**
	 * Stays 0 when the package lookup fails, and buildClientParameters then omits it.
	 */
	private long versionCode;

	private static final Pattern ipPattern = Pattern.compile(
			"(([0-1]?[0-9]{1,2}\\.)|" +
					"(2[0-4][0-9]\\.)|" +
					"(25[0-5]\\.)){3}" +
					"(([0-1]?[0-9]{1,2})|" +
					"(2[0-4][0-9])|" +
					"(25[0-5]))");


	/**
	 * Queries the package manager twice and copies every config value, so it is built inside
	 * loadRequest's background task rather than on the main thread.
	 */
	public RequestParameters(Context context, OfferwallConfig config) {
		timestamp = System.currentTimeMillis();

		final String packageName = context.getPackageName();
		// A null or empty package name leaves the field null, and the application ID is then
		// omitted from the message.
		if (!TextUtils.isEmpty(packageName)) {
			this.packageName = packageName;
		}

		// When the package is not found, versionCode stays 0 and versionName stays null.
		try {
			final PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
			versionCode = pi.versionCode;
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException ignored) { }

		installedPackageNames = listInstalledPackages(context);

		screenDpi = config.getScreenDpi();
		productId = config.getProductId();
		partnerId = config.getPartnerId();
		googleAccount = config.getGoogleAccount();
		androidHardwareId = config.getAndroidHardwareId();
		amsGuid = config.getAmsGuid();
		programLanguageIsoCode = config.getProgramLanguageIsoCode();
		osVersion = config.getOsVersion();
		// A config that cannot supply an advertising ID may throw UnsupportedOperationException.
		// An empty ID is treated the same way, and in both cases the field stays null.
		try {
			String advertisingId = config.getGoogleAdvertisingId();
			if (!TextUtils.isEmpty(advertisingId)) {
				googleAdvertisingId = advertisingId;
				limitedTrackingEnabled = false;
			}
		} catch (UnsupportedOperationException ex) {
			// advertising ID is left unset
		}

		deviceModel = config.getDeviceModel();
		mobileCarrier = config.getMobileCarrier();
		deviceManufacturer = config.getDeviceManufacturer();
		deviceType = config.getDeviceType();

		// Without a license the type is forced to Free, code 9, whatever getLicenseType would
		// return.
		licenseType = (config.hasLicense() ? config.getLicenseType() : LicenseType.Free);

		// Null when the build class or its field cannot be read.
		offerwallVersion = readSdkVersion();
	}

	/**
	 * Action ID sent with the request.
	 */
	public long getAction() {
		return 1;
	}

	/**
	 * Element ID sent with the request.
	 */
	public long getElement() {
		return 231;
	}

	/**
	 * Product Id for the current product
	 */
	public long getProductId() {
		return productId;
	}

	/**
	 * Timestamp to be able to differentiate if the request parameters have been changed between requests
	 */
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Google account of the user.
	 */
	public String getGoogleAccount() {
		// If the GoogleAccount property is set, even to an empty string, it replaces the config
		// value, and an empty value is then omitted from the message.
		return getProperty("GoogleAccount", googleAccount);
	}

	/**
	 * Android hardware ID of the device.
	 */
	public String getAndroidHardwareId() {
		return getProperty("AndroidHardwareId", androidHardwareId);
	}

	public String getAmsGuid() {
		return getProperty("AmsGuid", amsGuid);
	}

	/**
	 * Partner ID
	 */
	public String getPartnerId() {
		return getProperty("partnerId", partnerId);
	}

	/**
	 * Type of a license linked to the current device.
	 */
	public LicenseType getLicenseType() {
		// Keeps the constructed type when the LicenseType property is absent or does not exactly
		// name a constant; for example "Voucher" overrides it and "voucher" does not.
		return getLicenseTypeProperty("LicenseType", licenseType);
	}

	/**
	 * ISO language code of the system language. 
	 * */
	public String getProgramLanguageIsoCode() {
		return getProperty("ProgramLanguageIsoCode", programLanguageIsoCode);
	}

	/**
	 * Version of the operating system installed on the device.
	 */
	public String getOsVersion() {
		return getProperty("OsVersion", osVersion);
	}

	/**
	 * Version code of the application package.
	 */
	public long getInternalVersion() {
		return versionCode;
	}

	/**
	 * Version name of the application package.
	 */
	public String getMarketingVersion() {
		return versionName;
	}

	/**
	 * Offerwall library version
	 */
	public String getOfferwallVersion() {
		return offerwallVersion;
	}

	/**
	 * Client device type.
	 */
	public DeviceType getDeviceType() {
		return deviceType;
	}

	/**
	 * Google advertising ID.
	 */
	public String getGoogleAdvertisingId() {
		return getProperty("GoogleAdvertisingId", googleAdvertisingId);
	}

	/**
	 * Google advertising limited tracking.
	 */
	public boolean isGoogleAdvertisingLimitedTrackingEnabled() {
		// Only the exact string "true" counts; a property value of "TRUE" yields false.
		return getProperty("GoogleAdvertisingLimitedTrackingEnabled", limitedTrackingEnabled ? "true" : "false").equals("true");
	}

	/**
	 * Client IP, taken only from the ClientIp system property.
	 */
	public String getClientIp() {
		return getProperty("ClientIp", null);
	}

	/**
	 * Current mobile carrier.
	 */
	public String getMobileCarrier() {
		return mobileCarrier;
	}

	/**
	 * A string containing the device's manufacturer name.
	 */
	public String getDeviceManufacturer() {
		return deviceManufacturer;
	}

	/**
	 * A string containing the device's model identifier.
	 */
	public String getDeviceModel() {
		return deviceModel;
	}

	/**
	 * Names of non-system packages installed on the device, unless overridden by the InstalledPackageNames system property.
	 */
	public String[] getInstalledPackageNames() {
		// A non-empty property is split on literal commas. For example, "a,b,,c" gives a, b, an
		// empty string and c, and buildClientParameters skips the empty entry.
		String overriddenPackages = System.getProperty("InstalledPackageNames");
		if (!TextUtils.isEmpty(overriddenPackages)) {
			return overriddenPackages.split(Pattern.quote(","));
		} else {
			return installedPackageNames.clone();
		}
	}

	/**
	 * Screen DPI.
	 */
	public ScreenDpi getScreenDpi() {
		return screenDpi;
	}

	/**
	 * Application package name
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * Calls each getter so that system property overrides apply. Optional strings are set only
	 * when non-empty, while action, element, timestamp, license type, product ID, device type and
	 * screen DPI are always set.
	 */
	private OfferwallProto.ClientParameters.Builder buildClientParameters() {
		OfferwallProto.ClientParameters.Builder builder = OfferwallProto.ClientParameters.newBuilder();

		builder.setAction(getAction());
		builder.setElement(getElement());
		builder.setTimestamp(getTimestamp());

		String partnerId = getPartnerId();
		if (!TextUtils.isEmpty(partnerId)) {
			builder.setPartnerId(partnerId);
		}

		String googleAccount = getGoogleAccount();
		if (!TextUtils.isEmpty(googleAccount)) {
			builder.setGoogleAccount(googleAccount);
		}

		String androidHardwareId = getAndroidHardwareId();
		if (!TextUtils.isEmpty(androidHardwareId)) {
			builder.setAndroidHardwareId(androidHardwareId);
		}

		String amsGuidString = getAmsGuid();
		if (!TextUtils.isEmpty(amsGuidString)) {
			builder.setAmsGuid(amsGuidString);
		}

		builder.setLicenseType(getLicenseType().code);

		String languageIsoCode = getProgramLanguageIsoCode();
		if (!TextUtils.isEmpty(languageIsoCode)) {
			builder.setProgramLanguageIsoCode(languageIsoCode);
		}

		builder.setProductId(getProductId());

		// Non-positive version codes are omitted, including the 0 left by a failed package lookup.
		if (getInternalVersion() > 0) {
			builder.setInternalVersion(getInternalVersion());
		}

		String marketingVersion = getMarketingVersion();
		if (!TextUtils.isEmpty(marketingVersion)) {
			builder.setMarketingVersion(marketingVersion);
		}

		String offerwallVersion = getOfferwallVersion();
		if (!TextUtils.isEmpty(offerwallVersion)) {
			builder.setOfferwallVersion(offerwallVersion);
		}

		builder.setDeviceType(getDeviceType().code);

		// The tracking flag is sent only together with a non-empty advertising ID.
		String googleAdId = getGoogleAdvertisingId();
		if (!TextUtils.isEmpty(googleAdId)) {
			builder.setGoogleAdvertisingId(googleAdId);
			builder.setGoogleAdvertisingLimitedTrackingEnabled(isGoogleAdvertisingLimitedTrackingEnabled());
		}

		String mobileCarrier = getMobileCarrier();
		if (!TextUtils.isEmpty(mobileCarrier)) {
			builder.setMobileCarrier(mobileCarrier);
		}

		String deviceManufacturer = getDeviceManufacturer();
		if (!TextUtils.isEmpty(deviceManufacturer)) {
			builder.setDeviceManufacturer(deviceManufacturer);
		}

		String deviceModel = getDeviceModel();
		if (!TextUtils.isEmpty(deviceModel)) {
			builder.setDeviceModel(deviceModel);
		}

		builder.setScreenDpi(getScreenDpi().dpi);

		// The client IP comes only from the ClientIp property and is sent only when the whole
		// string is a dotted IPv4 address.
		String clientIp = getClientIp();
		if (isIpAddress(clientIp)) {
			builder.setClientIp(clientIp);
		}

		String[] installedPackageNames = getInstalledPackageNames();
		if ((installedPackageNames != null) && (installedPackageNames.length > 0)) {
			for (String packageName : installedPackageNames) {
				if (!TextUtils.isEmpty(packageName)) {
					builder.addInstalledPackageName(packageName);
				}
			}
		}

		String appPackageName = getPackageName();
		if (!TextUtils.isEmpty(appPackageName)) {
			builder.setApplicationId(appPackageName);
		}

		return builder;
	}

	/**
	 * Package-private and used by the fragment for the POST body; each call rebuilds the message
	 * and reads the system properties again.
	 */
	byte[] toRequestBytes() {
		OfferwallProto.ClientParameters clientParams = buildClientParameters().build();
		return clientParams.toByteArray();
	}

	/**
	 * Readable dump for debug logging. It uses the same getters as the message, prints the
	 * optional strings only when non-empty, and always prints the numeric, license, device type
	 * and DPI fields.
	 */
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();

		b.append("Action: " + getAction());
		b.append("\nElement: " + getElement());
		b.append("\nTimestamp: " + getTimestamp());
		b.append("\nProduct: " + getProductId());
		appendIfNotEmpty(b, "\nApplication Id: \"%s\"", getPackageName());
		appendIfNotEmpty(b, "\nGoogleAccount: \"%s\"", getGoogleAccount());
		appendIfNotEmpty(b, "\nAndroidHardwareId: \"%s\"", getAndroidHardwareId());
		appendIfNotEmpty(b, "\nGuid: \"%s\"", getAmsGuid());
		b.append("\nLicenseType: " + getLicenseType().name());
		appendIfNotEmpty(b, "\nProgramLanguageIsoCode: \"%s\"", getProgramLanguageIsoCode());
		appendIfNotEmpty(b, "\nOSVersion: \"%s\"", getOsVersion());
		b.append("\nInternalVersion:" + getInternalVersion());
		appendIfNotEmpty(b, "\nMarketingVersion: \"%s\"", getMarketingVersion());
		appendIfNotEmpty(b, "\nOfferwallVersion: \"%s\"", getOfferwallVersion());
		b.append("\nDeviceType: " + getDeviceType().name());
		appendIfNotEmpty(b, "\nGoogleAdvertisingId: \"%s\"", getGoogleAdvertisingId());
		b.append("\nGoogleAdvertisingLimitedTrackingEnabled: " + isGoogleAdvertisingLimitedTrackingEnabled());
		appendIfNotEmpty(b, "\nMobileCarries: \"%s\"", getMobileCarrier());
		appendIfNotEmpty(b, "\nDeviceManufacturer: \"%s\"", getDeviceManufacturer());
		appendIfNotEmpty(b, "\nDevice model: \"%s\"", getDeviceModel());
		b.append("\nScreenDpi: " + getScreenDpi().name());
		appendIfNotEmpty(b, "\nClientIp: \"%s\"", getClientIp());

		// Packages are printed inside brackets, each followed by a space; a and b give "[ a b ]".
		b.append("\n[ ");
		String[] installedPackageNames = getInstalledPackageNames();
		if ((installedPackageNames != null) && (installedPackageNames.length > 0)) {
			for (String packageName : installedPackageNames) {
				appendIfNotEmpty(b, "%s", packageName);
				b.append(' ');
			}
		}
		b.append("]");

		return b.toString();
	}

	private String getProperty(String key, String defaultValue) {
		return System.getProperty(key, defaultValue);
	}

	/**
	 * System.getProperty returns null when the key is absent. valueOf then throws and the catch
	 * returns the default, which is also the result for any name that is not a constant.
	 */
	private LicenseType getLicenseTypeProperty(String key, LicenseType defaultValue) {
		String value = System.getProperty(key);
		try {
			return LicenseType.valueOf(value);
		} catch (Exception ex) {
			// ignore
		}

		return defaultValue;
	}

	private void appendIfNotEmpty(StringBuilder builder, String format, String string) {
		if (!TextUtils.isEmpty(string)) {
			builder.append(String.format(format, string));
		}
	}

	/**
	 * Keeps only apps whose APK path does not start with /system, in the order the package manager
	 * lists them.
	 */
	private static String[] listInstalledPackages(Context context) {
		List<String> result = new ArrayList<String>();

		List<ApplicationInfo> appInfoList = context.getPackageManager().getInstalledApplications(0);
		for (ApplicationInfo ai : appInfoList) {
			if (!ai.sourceDir.startsWith("/system")) {
				result.add(ai.packageName);
			}
		}

		return result.toArray(new String[result.size()]);
	}

	private static boolean isIpAddress(String candidate) {
		return (!TextUtils.isEmpty(candidate) && ipPattern.matcher(candidate).matches());
	}

	/**
	 * Reads the static VERSION_NAME field by reflection, so the class is needed only at run time;
	 * any failure, such as the class being absent, returns null.
	 */
	private String readSdkVersion() {
		String version = null;

		try {
			Class<?> c = Class.forName("com.avast.android.sdk.offerwall.BuildConfig");
			Field f = c.getField("VERSION_NAME");
			version = (String) f.get(null);
		} catch (Exception e) { }

		return version;
	}
}
