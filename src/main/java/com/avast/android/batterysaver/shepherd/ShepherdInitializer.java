package com.avast.android.batterysaver.shepherd;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.batterysaver.core.DeviceIdCache;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.LegacyDeviceId;
import com.avast.android.batterysaver.core.ShepherdConfigurationChangedEvent;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.partner.PartnerIdProvider;
import com.avast.android.partner.PartnerIdReceiver;
import com.avast.android.shepherd.Config;
import com.avast.android.shepherd.Shepherd;
import com.avast.android.shepherd.ShepherdConfig;

import dagger.Lazy;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class initializes Shepherd configuration values - complements {@link ShepherdModule}.
 */
@Singleton
public class ShepherdInitializer {

    private final BatteryStatsSettings mSettings;

    /**
     * One-shot guard for initialize(). It is read and written only under the instance lock, so
     * params, the partner callback and the config listener are set up once per instance.
     */
    private boolean mInitialized;

    /**
     * One-shot guard for registerConfigListeners(). It is set before iterating, so a later call
     * does nothing even if registration stopped partway.
     */
    private boolean mListenersRegistered;

    private Config.OnConfigChangedListener mConfigListener;

    private final EventBus mEventBus;

    /**
     * Lazy, so the listener map is built when registerConfigListeners() first runs rather than
     * when this singleton is constructed.
     */
    private final Lazy<Map<String, Config.OnConfigChangedListener>> mConfigListeners;

    @Inject
    public ShepherdInitializer(BatteryStatsSettings settings, EventBus eventBus,
        Lazy<Map<String, Config.OnConfigChangedListener>> configListeners) {
        mSettings = settings;
        mEventBus = eventBus;
        mConfigListeners = configListeners;
    }

    /**
     * Initialize Shepherd with the installation GUID and the partner id. This method also registers a barebone
     * {@link Config.OnConfigChangedListener} implementation, which posts an event after a new config arrives.
     */
    public synchronized void initialize() {
        if (!mInitialized) {
            mInitialized = true;
            Bundle profileBundle = new Bundle();
            // The installation GUID is pushed before the partner callback is registered, and
            // Shepherd.start() is called from that callback.
            profileBundle.putString("intent.extra.common.INSTALLATION_GUID", mSettings.getProfileId());
            Shepherd.updateParams(profileBundle);

            PartnerIdProvider.getInstance().register(new PartnerIdCallback());

            // post an event whenever new configuration comes
            mConfigListener = new Config.OnConfigChangedListener() {
                @Override
                public void onConfigChanged(ShepherdConfig shepherdConfig) {
                    mEventBus.post(new ShepherdConfigurationChangedEvent(shepherdConfig));
                }
            };
            Config.registerListener(mConfigListener);

            LogTags.COMMON.debug("Shepherd init finished.");
        }
    }

    /**
     * Registers every listener from the injected map with Config, once. Later calls only log. The
     * map keys are used only for logging.
     */
    public synchronized void registerConfigListeners() {
        LogTags.COMMON.debug("Registering Shepherd OnConfigChangedListeners.");

        if (!mListenersRegistered) {
            mListenersRegistered = true;

            Map<String, Config.OnConfigChangedListener> configListeners = mConfigListeners.get();
            for (Map.Entry<String, Config.OnConfigChangedListener> entry : configListeners.entrySet()) {
                Config.registerListener(entry.getValue());
                LogTags.COMMON.info("Shepherd OnConfigChangedListener '%s' added.", entry.getKey());
            }
        }
    }

    /**
     * Send identifiers of the device to Shepherd.
     */
    public static void sendDeviceIdentifiers(Context context) {
        // device identifiers
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("intent.extra.common.HARDWARE_ID", LegacyDeviceId.getLegacyId(context));
        bundle.putString("intent.extra.common.PROFILE_ID", DeviceIdCache.getDeviceId(context));

        Shepherd.init(Shepherd.Type.BATTERY_SAVER, context, bundle, false);
    }

    /**
     * Gets the partner id after registration with PartnerIdProvider, then starts Shepherd.
     */
    private static class PartnerIdCallback implements PartnerIdReceiver {

        /**
         * Captured at construction, which happens at registration in initialize(), so the logged
         * delay spans registration to callback.
         */
        private final long mStartTimeMillis = System.currentTimeMillis();

        @Override
        public int getType() {
            return 0;
        }

        @Override
        public void setPartnerId(String partnerId) {
            // The literal id is not sent, but Shepherd is started for every id. A null id does not
            // equal the literal, so it is put into the bundle as null.
            if (!"avast".equals(partnerId)) {
                Bundle bundle = new Bundle();
                bundle.putString("intent.extra.common.PARTNER_ID", partnerId);
                Shepherd.updateParams(bundle);
            }

            Shepherd.start();

            LogTags.COMMON.info(
                "Time of partner id callback delay: " + (System.currentTimeMillis() - mStartTimeMillis) + "[ms]");
        }
    }
}
