package com.avast.android.offerwall;

import android.os.Environment;
import android.text.TextUtils;

import com.avast.android.offerwall.internal.LogcatTracker;
import com.avast.android.offerwall.internal.NullLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

/**
 * Root class for Offerwall library. Manages
 * OfferwallTracker, OfferwallLogger and OfferwallClient instances.  
 */
public class Offerwall {

    public static final String className = Offerwall.class.getName();

	private static OfferwallTracker tracker;
	private static OfferwallLogger logger;
	private static OfferwallClient client;
	private static OfferwallConfigFactory configFactory;

	private static boolean initialized = false;

	/**
	 * Initializes library with OfferwallTracker, OfferwallLogger and OfferwallClient instances. 
	 * This method has to be called before any other Offerwall method or class.
	 * @param tracker tracker to use, or null for a logcat tracker
	 * @param logger logger to use, or null for a logger that discards messages
	 * @param client client to use, may be null
	 * @param configFactory factory creating the configuration
	 */
	public synchronized static void initialize(OfferwallTracker tracker, OfferwallLogger logger, OfferwallClient client, OfferwallConfigFactory configFactory) {
		if ( initialized && !System.getProperties().containsKey("offerwall_in_test") ) {
			throw new IllegalStateException("Library already initialized");
		}
		Offerwall.tracker = tracker == null ? new LogcatTracker() : tracker;
		Offerwall.logger = logger == null ? new NullLogger() : logger;
		Offerwall.client = client;
		Offerwall.configFactory = configFactory;
		initialized = true;
		Offerwall.logger.info("Offerwall initialized");
	}

	/**
	 * Initializes library with OfferwallTracker and OfferwallLogger instances. 
	 * This method has to be called before any other Offerwall method or class.
	 * @param tracker tracker to use, or null for a logcat tracker
	 * @param logger logger to use, or null for a logger that discards messages
	 * @param configFactory factory creating the configuration
	 */
	public synchronized static void initialize(OfferwallTracker tracker, OfferwallLogger logger, OfferwallConfigFactory configFactory) {
		Offerwall.initialize(tracker, logger, null, configFactory);
	}

	/**
	 * Returns OfferwallTracker instance configured in library.
	 */
	public static OfferwallTracker getTracker() {
		return tracker;
	}

	/**
	 * Returns OfferwallLogger instance configured in library.
	 */
	public static OfferwallLogger getLogger() {
		return logger;
	}

	/**
	 * Returns OfferwallClient instance configured in library.
	 */
	public static OfferwallClient getClient() {
		return client;
	}

	public static String getServerUrl() {
		String serverUrl = getConfig().getContentServerUrl();
		if ( TextUtils.isEmpty(serverUrl) ) {
			serverUrl = "https://ipm-provider.example";
		}
		return serverUrl;
	}

	public static OfferwallConfig getConfig() {
		OfferwallConfig config = configFactory.createConfig();
		if ( (config.getClientParametersAdjustment() & 1) == 1 ) {
			// Copy selected request parameters from offerwall.properties into system properties
			File paramsFile = new File(Environment.getExternalStorageDirectory(), "offerwall.properties");
			if ( paramsFile.exists() ) {
				try {
					Properties props = new Properties();
					props.load(new FileInputStream(paramsFile));
					if ( props.size() > 0 ) {
						Properties systemProps = System.getProperties();
						for ( Map.Entry<Object, Object> entry : props.entrySet() ) {
							String key = (String)entry.getKey();
							String value = (String)entry.getValue();

							if ( "GoogleAccount".equals(key) || 
									"GoogleAdvertisingId".equals(key) ||
									"GoogleAdvertisingLimitedTrackingEnabled".equals(key) ||
									"AndroidHardwareId".equals(key) ||
									"AmsGuid".equals(key) ||
									"LicenseType".equals(key) || 
									"OsVersion".equals(key) ||
									"ProgramLanguageIsoCode".equals(key) ||
									"ContentServerUrl".equals(key) ||
									"ClientIp".equals(key) ||
									"InstalledPackageNames".equals(key) ||
									"partnerId".equals(key) ||
									"productId".equals(key)
							) {
								systemProps.put(key, value);
							}
						}
					}
					logger.info("Offerwall parameters override active.");
				} catch (IOException e) { }
			}
		}
		
		return config;
	}

	private Offerwall() { }

}
