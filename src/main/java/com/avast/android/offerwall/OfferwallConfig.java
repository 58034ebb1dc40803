package com.avast.android.offerwall;

import com.squareup.okhttp.Interceptor;

/**
 * What the host app tells the offerwall about itself, the user and the device; read for each request.
 */
public interface OfferwallConfig {

	/** The offerwall content server; empty for the default one. */
	String getContentServerUrl();

	/** Bit 1: copy request parameters from offerwall.properties on external storage (debugging). */
	int getClientParametersAdjustment();

	ScreenDpi getScreenDpi();

	long getProductId();

	String getPartnerId();

	String getGoogleAccount();

	String getAndroidHardwareId();

	String getAmsGuid();

	String getProgramLanguageIsoCode();

	String getOsVersion();

	/** @throws UnsupportedOperationException when the advertising id can't be read */
	String getGoogleAdvertisingId();

	String getDeviceModel();

	String getMobileCarrier();

	String getDeviceManufacturer();

	DeviceType getDeviceType();

	boolean hasLicense();

	LicenseType getLicenseType();

	/** An interceptor added to the network calls, or null. */
	Interceptor getNetworkInterceptor();
}
