package com.avast.android.batterysaver.profile;

import android.content.Context;

import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.MasterSyncSettings;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BuiltInProfileUpdater. Each get() builds a new instance; this class keeps
 * nothing between calls.
 */
public final class BuiltInProfileUpdaterFactory implements Factory<BuiltInProfileUpdater> {

	private final Provider<ProfileRepository> profilesProvider;
	private final Provider<ProfileStorage> storageProvider;
	private final Provider<EventBus> eventPosterProvider;
	private final Provider<RotationController> rotationSupportProvider;
	private final Provider<MobileDataController> mobileDataSupportProvider;
	private final Provider<Context> contextProvider;
	private final Provider<MasterSyncSettings> autoSyncSupportProvider;
	private final Provider<BluetoothController> bluetoothSupportProvider;
	private final Provider<RingVibrationController> vibrationSupportProvider;
	private final Provider<ScreenBrightnessSettings> displaySettingsProvider;
	private final Provider<AutoBrightnessController> brightnessAutoSupportProvider;
	private final Provider<ScreenTimeoutSettings> timeoutSettingsProvider;
	private final Provider<Settings2> settingsProvider;

	public BuiltInProfileUpdaterFactory(Provider<ProfileRepository> profilesProvider,
		Provider<ProfileStorage> storageProvider, Provider<EventBus> eventPosterProvider,
		Provider<RotationController> rotationSupportProvider,
		Provider<MobileDataController> mobileDataSupportProvider, Provider<Context> contextProvider,
		Provider<MasterSyncSettings> autoSyncSupportProvider,
		Provider<BluetoothController> bluetoothSupportProvider,
		Provider<RingVibrationController> vibrationSupportProvider,
		Provider<ScreenBrightnessSettings> displaySettingsProvider,
		Provider<AutoBrightnessController> brightnessAutoSupportProvider,
		Provider<ScreenTimeoutSettings> timeoutSettingsProvider, Provider<Settings2> settingsProvider) {
		// These asserts run only when assertions are enabled. Otherwise a null provider is stored
		// and fails later, inside get().
		assert profilesProvider != null;
		this.profilesProvider = profilesProvider;
		assert storageProvider != null;
		this.storageProvider = storageProvider;
		assert eventPosterProvider != null;
		this.eventPosterProvider = eventPosterProvider;
		assert rotationSupportProvider != null;
		this.rotationSupportProvider = rotationSupportProvider;
		assert mobileDataSupportProvider != null;
		this.mobileDataSupportProvider = mobileDataSupportProvider;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert autoSyncSupportProvider != null;
		this.autoSyncSupportProvider = autoSyncSupportProvider;
		assert bluetoothSupportProvider != null;
		this.bluetoothSupportProvider = bluetoothSupportProvider;
		assert vibrationSupportProvider != null;
		this.vibrationSupportProvider = vibrationSupportProvider;
		assert displaySettingsProvider != null;
		this.displaySettingsProvider = displaySettingsProvider;
		assert brightnessAutoSupportProvider != null;
		this.brightnessAutoSupportProvider = brightnessAutoSupportProvider;
		assert timeoutSettingsProvider != null;
		this.timeoutSettingsProvider = timeoutSettingsProvider;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public BuiltInProfileUpdater get() {
		// Every provider is asked again on each call, so each updater receives whatever its
		// providers return at that moment. The argument order must match the BuiltInProfileUpdater
		// constructor, where rotation comes fourth and context sixth.
		return new BuiltInProfileUpdater(profilesProvider.get(), storageProvider.get(),
			eventPosterProvider.get(), rotationSupportProvider.get(), mobileDataSupportProvider.get(),
			contextProvider.get(), autoSyncSupportProvider.get(), bluetoothSupportProvider.get(),
			vibrationSupportProvider.get(), displaySettingsProvider.get(),
			brightnessAutoSupportProvider.get(), timeoutSettingsProvider.get(), settingsProvider.get());
	}

	/**
	 * Static entry point that just forwards all providers to the constructor.
	 */
	public static Factory<BuiltInProfileUpdater> create(Provider<ProfileRepository> profilesProvider,
		Provider<ProfileStorage> storageProvider, Provider<EventBus> eventPosterProvider,
		Provider<RotationController> rotationSupportProvider,
		Provider<MobileDataController> mobileDataSupportProvider, Provider<Context> contextProvider,
		Provider<MasterSyncSettings> autoSyncSupportProvider,
		Provider<BluetoothController> bluetoothSupportProvider,
		Provider<RingVibrationController> vibrationSupportProvider,
		Provider<ScreenBrightnessSettings> displaySettingsProvider,
		Provider<AutoBrightnessController> brightnessAutoSupportProvider,
		Provider<ScreenTimeoutSettings> timeoutSettingsProvider, Provider<Settings2> settingsProvider) {
		return new BuiltInProfileUpdaterFactory(profilesProvider, storageProvider, eventPosterProvider,
			rotationSupportProvider, mobileDataSupportProvider, contextProvider, autoSyncSupportProvider,
			bluetoothSupportProvider, vibrationSupportProvider, displaySettingsProvider,
			brightnessAutoSupportProvider, timeoutSettingsProvider, settingsProvider);
	}
}
