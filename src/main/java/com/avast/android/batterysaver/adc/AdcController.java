package com.avast.android.batterysaver.adc;

import android.content.ContentValues;
import android.content.Context;

import com.avast.android.adc.Adc;
import com.avast.android.adc.AdcConfig;
import com.avast.android.batterysaver.core.AccountStorageListener;
import com.avast.android.batterysaver.core.AppInfoProto;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import javax.inject.Inject;

/**
 * Initializes the device control component.
 */
public class AdcController implements AccountStorageListener {

    private final Context context;
    private final BatteryStatsSettings settings;
    private FeedbackManager feedbackManager;
    private boolean initialized;

    @Inject
    public AdcController(Context context, BatteryStatsSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Synchronized so concurrent callers cannot initialize Adc twice. A failed initialize leaves
     * initialized false, so a later call, such as an account-storage switch, tries again.
     */
    public synchronized void initAdc() {
        if (!initialized) {
            AdcConfig config = AdcConfig.builder()
                    .setContext(context)
                    .setOptions(FeedbackManager.getInstance())
                    .setPeriodSeconds(24 * 60 * 60)
                    .setServerUrl(System.getProperty("adc.server.url", "http://device-control.service.example"))
                    .setAppId(23)
                    .setApiKey(settings.getProfileId())
                    .build();

            Adc adc = Adc.getInstance();
            initialized = adc.initialize(config);

            if (initialized) {
                // Store app info in the Adc storage
                AppInfoProto.AppInfo appInfo = AppInfoProto.AppInfo.newBuilder()
                        .setVersion("2.8.3")
                        .setBuild("2.8.3")
                        .build();

                adc.storeMessage(1, appInfo.toByteString());

                // Initialized, so the listener is no longer needed.
                if (feedbackManager != null) {
                    // After success no more storage callbacks are needed. Clearing the field makes
                    // a repeated success skip this step.
                    feedbackManager.removeListener(this);
                    feedbackManager = null;
                }
            }
        }
    }

    /**
     * Each switch to account-backed storage retries initialization. Once Adc is initialized this
     * does nothing.
     */
    @Override
    public void onSwitchToAccountBackedStorage(ContentValues storedAccountValues) {
        initAdc();
    }

    /**
     * Registers this controller so initialization is retried on storage switches. The listener
     * stays until initAdc succeeds.
     */
    public void register(FeedbackManager feedbackManager) {
        this.feedbackManager = feedbackManager;
        this.feedbackManager.addListener(this);
    }

}
