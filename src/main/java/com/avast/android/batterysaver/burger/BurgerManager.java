package com.avast.android.batterysaver.burger;

import android.content.Context;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.BaseShepherdConfig;
import com.avast.android.batterysaver.core.DeviceIdCache;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.burger.Burger;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.shepherd.Shepherd;
import com.avast.android.shepherd.ShepherdConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class BurgerManager {

    /**
     * Static, so every BurgerManager instance shares one Burger, built at most once per process.
     */
    private static Burger burger;
    private static boolean initialized = false;

    private final Context context;
    private final BatteryStatsSettings settings;
    private final BaseShepherdConfig partnerConfig;

    @Inject
    public BurgerManager(Context context, BatteryStatsSettings settings, PartnerBurgerConfig partnerConfig) {
        this.context = context;
        this.settings = settings;
        this.partnerConfig = partnerConfig;
    }

    /**
     * Builds the Burger once. Later calls do no work, which is why getBurger can call this on
     * every access.
     */
    public synchronized void initialize() {
        if (!isInitialized()) {
            if (burger == null) {
                BurgerConfig.Builder builder = BurgerConfig.builder();
                ShepherdConfig.BurgerConfig config = Shepherd.getConfig().getBurgerConfig();

                // Builds the Burger configuration from the settings, device id, version and shepherd config
                builder.setProductCode(23)
                       .setProductEventTypePrefix(17)
                       .setGuid(settings.getProfileId())
                       .setOkHttpClient(new OkHttpClient())
                       .setProfileId(DeviceIdCache.getDeviceId(context))
                       .setProductVersion(getProductVersion())
                       .setSendingInterval(config.getSendingInterval())
                       .setHeartbeatInterval(config.getHeartBeatInterval());

                burger = Burger.create(context, builder.build(), partnerConfig);

                // Set only after Burger.create returns, so if the build throws, the next call tries
                // again.
                initialized = true;
            }
        }
    }

    private synchronized boolean isInitialized() {
        return initialized;
    }

    private String getProductVersion() {
        String appVersion = BatterySaverApplication.getVersionName(context);
        // Never null. A missing version name gives an empty id.
        return "" + (appVersion == null ? "" : appVersion);
    }

    /**
     * Initializes lazily, so the first caller pays the cost of building the Burger.
     */
    public Burger getBurger() {
        initialize();
        return burger;
    }
}
