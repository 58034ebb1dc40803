package com.avast.android.burger.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.BundleListener;
import com.avast.android.batterysaver.core.BundleSource;
import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.RecordFilter;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.SingleIntEvent;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.burger.internal.config.ABNTest;
import com.avast.android.burger.internal.config.ConfigHolder;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;
import com.avast.android.burger.internal.scheduling.BurgerJob;
import com.avast.android.burger.internal.scheduling.BurgerScheduler;
import com.avast.android.burger.internal.scheduling.HeartBeatJob;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Singleton that applies dynamic config bundles to the config and the heart-beat, device-info and
 * sending jobs.
 */
public final class BurgerCore {

    @Inject
    BurgerStorage mSettings;
    @Inject
    ConfigHolder mConfigProvider;
    @Inject
    BundleSource mDynamicConfig;
    @Inject
    RecordFilter mTopicFilter;
    @Inject
    Context mContext;
    @Inject
    BurgerScheduler mScheduler;
    private final BundleListener mConfigListener;
    private static volatile BurgerCore sInstance;

    /**
     * Creates the instance of {@link BurgerCore}. This method should be called only once!
     *
     * @param component the DI component, cannot be null
     * @return the instance of {@link BurgerCore}
     */
    public static BurgerCore create(BurgerComponent component) {
        // A second call throws, so the component is registered and the instance built only once.
        if (sInstance != null) {
            throw new IllegalStateException("BurgerCore already created!");
        }
        // Must come before the constructor, which injects itself from ComponentHolder.
        ComponentHolder.initialize(component);
        sInstance = new BurgerCore();

        return sInstance;
    }

    /**
     * The listener is registered only after injection, because mDynamicConfig is null before it.
     */
    private BurgerCore() {
        ComponentHolder.getComponent().inject(this);
        mConfigListener = new ConfigListener();
        mDynamicConfig.setListener(mConfigListener);
    }

    /**
     * Starts the BurgerCore.
     */
    public void start() {

        // send heart beat on app startup
        HeartBeatJob.sendHeartBeat(mConfigProvider.getConfig(), mSettings, mContext, false);

        // handle initial configuration
        mConfigListener.onBundleReceived(mDynamicConfig.getBundle());

        // schedule repeated heart beat
        if (!mScheduler.isScheduled("HeartBeatJob")) {
            mScheduler.schedule(mConfigProvider.getConfig().getHeartbeatInterval(), "HeartBeatJob");
        }

        // device info has not been sent yet -> force DeviceInfoJob
        if (!mSettings.isDeviceInfoDone()) {
            mScheduler.cancel("DeviceInfoJob");
        }
    }

    /**
     * Asynchronously records the provided event.
     */
    public void recordEvent(TemplateBurgerEvent component) {
        BurgerMessageService.sendEvent(mContext, component);
    }

    private class ConfigListener implements BundleListener {

        @Override
        public void onBundleReceived(Bundle data) {

            // A null bundle leaves the config, filter rules and jobs untouched.
            if (data == null) {
                return;
            }

            BurgerConfig config = mConfigProvider.getConfig();
            long oldConfigVersion = config.getConfigVersion();
            // A bundle without the key reads as version 0.
            long newConfigVersion = data.getLong("configVersion", 0);

            boolean hardUpdate = false;

            long savedConfigVersion = mSettings.getConfigVersion();

            boolean versionCode = (newConfigVersion != oldConfigVersion);
            hardUpdate |= versionCode;

            // Hard update needs a changed version and one of three cases: a nonzero current
            // version, a first run with nothing saved, or a new version above the saved one. With
            // current 0, saved 5 and new 3 there is no hard update. consumeFirstRun is called only
            // when both current and saved are 0.
            boolean av = oldConfigVersion != 0
                    || (savedConfigVersion == 0 && mSettings.consumeFirstRun())
                    || newConfigVersion > savedConfigVersion;
            hardUpdate &= av;

            int envelopeCapacity = data.getInt("burgerEnvelopeCapacity", config.getEnvelopeCapacity());
            int queueCapacity = data.getInt("burgerQueueCapacity", config.getQueueCapacity());
            long sendingInteval = data.getLong("burgerSendingInterval", config.getSendingInterval());
            long heartBeatInteval = data.getLong("burgerHeartBeatInterval", config.getHeartbeatInterval());
            ArrayList<String> filteringRules = data.getStringArrayList("burgerFilteringRules");
            ArrayList<ABNTest> abnTests = data.getParcelableArrayList("burgerABNTests");

            boolean samplingIntervalChanged = !(sendingInteval == config.getSendingInterval());
            boolean heartBeatIntervalChanged = !(heartBeatInteval == config.getHeartbeatInterval());

            String partnerId = config.getPartnerId();
            String newPartnerId = data.getString("partnerId", partnerId);
            boolean partnerIdChanged = (partnerId == null ? newPartnerId != null : !partnerId.equals(newPartnerId));

            boolean abns;
            // The new list goes through the builder first, so it is compared in the form the
            // config stores. With no list in the bundle, any existing list counts as a change.
            if (abnTests != null) {
                List<ABNTest> abnTestsOld = config.getAbnTests();
                List<ABNTest> abnTestsNew = config.toBuilder().setAbnTests(abnTests).build().getAbnTests();
                if (abnTestsNew == null) {
                    abns = abnTestsOld != null;
                } else {
                    abns = !abnTestsNew.equals(abnTestsOld);
                }
            } else {
                abns = (config.getAbnTests() != null);
            }

            String oldWalletKey = config.walletKey();
            String newWalletKey = data.getString("alphaWalletKey", oldWalletKey);
            boolean walletKeyChanged = !TextUtils.equals(oldWalletKey, newWalletKey);

            String oldContainerId = config.getContainerId();
            String newContainerId = data.getString("alphaContainerId", oldContainerId);
            boolean containerIdChanged = !TextUtils.equals(oldContainerId, newContainerId);

            String oldIp = config.getIpAddress();
            // Defaults to null, not the old value, so a bundle without the key clears a set IP and
            // counts as a change.
            String newIp = data.getString("clientIpAddress", null);
            boolean ipChanged = !TextUtils.equals(oldIp, newIp);

            String oldVpnName = config.getVpnName();
            String newVpnName = data.getString("vpnVpnName", oldVpnName);
            boolean vpnNameChanged = !TextUtils.equals(oldVpnName, newVpnName);

            int oldVariant = config.getVariant();
            int newVariant = data.getInt("appVariant", oldVariant);
            boolean variantChanged = oldVariant != newVariant;

            boolean oldClientTelemetry = config.isClientTelemetry();
            boolean newClientTelemetry = data.getBoolean("clientTelemetry", oldClientTelemetry);
            boolean clientTelemetryChanged = oldClientTelemetry != newClientTelemetry;

            boolean oldSilentMode = config.isSilentMode();
            // A missing key reads as false, so such a bundle turns silent mode off.
            boolean newSilentMode = data.getBoolean("silentMode");
            boolean silentModeChanged = oldSilentMode != newSilentMode;

            // whether any value of the config has changed
            boolean configChanged = versionCode
                    || envelopeCapacity != config.getEnvelopeCapacity()
                    || queueCapacity != config.getQueueCapacity()
                    || samplingIntervalChanged
                    || abns
                    || heartBeatIntervalChanged
                    || partnerIdChanged
                    || variantChanged
                    || walletKeyChanged
                    || containerIdChanged
                    || vpnNameChanged
                    || clientTelemetryChanged
                    || ipChanged
                    || silentModeChanged;

            if (samplingIntervalChanged) {
                // Runs whether or not the config is rebuilt below.
                mSettings.delayBurgerJobRegular(sendingInteval);
            }

            // apply the new values
            if (configChanged) {
                // Every field is overwritten from the bundle. Filtering rules and ABN tests are
                // taken as read, null when their keys are absent.
                config = config.toBuilder()
                        .setEnvelopeCapacity(envelopeCapacity)
                        .setQueueCapacity(queueCapacity)
                        .setSendingInterval(sendingInteval)
                        .setFilteringRules(filteringRules)
                        .setAbnTests(abnTests)
                        .setHeartbeatInterval(heartBeatInteval)
                        .setConfigVersion(newConfigVersion)
                        .setPartnerId(newPartnerId)
                        .setVariant(newVariant)
                        .setWalletKey(newWalletKey)
                        .setContainerId(newContainerId)
                        .setVpnName(newVpnName)
                        .setClientTelemetry(newClientTelemetry)
                        .setIpAddress(newIp)
                        .setSilentMode(newSilentMode)
                        .build();

                mConfigProvider.setConfig(config);

                // The event is sent and the version stored only on a hard update. A soft change
                // keeps the saved version, so later bundles still compare against it.
                if (hardUpdate) {
                    // config version was updated, send event and set new config version
                    final SingleIntEvent event = new SingleIntEvent(config.getProductEventTypePrefix());
                    BurgerMessageService.sendEvent(mContext, event);
                }

                if (hardUpdate) {
                    mSettings.setConfigVersion(newConfigVersion);
                }
            }

            // Applied on every bundle, even when nothing changed. Null rules from a bundle without
            // the key are passed on as well.
            mTopicFilter.setIgnoredTypes(filteringRules);

            // A heart-beat interval change reschedules the job only on a hard update. Otherwise
            // only the config value changes.
            if (hardUpdate && heartBeatIntervalChanged) {
                mScheduler.schedule(heartBeatInteval, "HeartBeatJob");
            }

            // Cancelling wins over the unsilence path. Leaving silent mode only schedules
            // BurgerJob when no cancel happens.
            boolean reschedule = (samplingIntervalChanged && av)
                    || (hardUpdate && config.isFlushOnConfigVersionChanged());
            boolean unSilent = silentModeChanged && !newSilentMode;

            if (reschedule)
            // flush queue immediately
            {
                mScheduler.cancel("BurgerJob");
            } else if (unSilent)
            // start BurgerJob without canceling
            {
                BurgerJob.schedule(ComponentHolder.getComponent());
            }
        }
    }
}
