package com.avast.android.batterysaver.gdpr;

import android.content.Context;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.RequestInterceptor;
import com.avast.android.batterysaver.core.TimeoutDns;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.my.AppInfo2;
import com.avast.android.my.ConsentsManager;
import com.avast.android.my.GoogleProductLicense;
import com.avast.android.my.MyAvastConsents;
import com.avast.android.my.ServiceConfig;
import com.avast.android.partner.PartnerIdProvider;
import com.avast.android.partner.PartnerIdReceiver;
import com.avast.android.subscription.premium.PremiumService;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import eu.inmite.android.fw.DebugLog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Keeps the consents client in sync with premium state, consent flags and partner id. The client
 * is built lazily, and only once a license (an order id) exists.
 */
public class GdprService implements PremiumService.PremiumStateListener {

    private final Context context;

    BatteryStatsSettings settings;

    Settings2 consentStore;

    PremiumService premiumManager;

    private GdprStateBundler stateBundler;

    private ConsentsManager myAvastManager;

    private String partnerId = "avast";

    private boolean libraryInitialized = false;

    private boolean listenerRegistered = false;

    @Inject
    public GdprService(Context context, BatteryStatsSettings settings, Settings2 consentStore, PremiumService premiumManager) {

        DebugLog.debug("GdprService.GdprService()");
        this.context = context;
        this.settings = settings;
        this.consentStore = consentStore;
        this.premiumManager = premiumManager;
    }

    /**
     * The listener is registered even without a license, so a later purchase can still reach
     * updateMyAvastConfig and initialize the client there.
     */
    public void initIfNeeded() {
        registerPremiumListener();

        if (getLicense() != null) {
            DebugLog.debug("GdprService.initIfNeeded() - initializing");
            initLibrary();
        } else {
            DebugLog.debug("GdprService.initIfNeeded() - NOT initializing");
        }
    }

    /**
     * Initializes the MyAvast client only once.
     */
    private synchronized void initLibrary() {
        if (!libraryInitialized) {
            DebugLog.debug("GdprService.initLibraryOnce() - do init");

            stateBundler = new GdprStateBundler();
            myAvastManager = new ConsentsManager(buildMyAvastClient(), buildAppConfig(), stateBundler);
            // Until the receiver fires, the default partnerId is what the client is configured
            // with.
            resolvePartnerId();
            libraryInitialized = true;
        }
    }

    private void registerPremiumListener() {
        // The flag keeps repeated initIfNeeded calls from adding this listener more than once.
        if (!listenerRegistered) {
            premiumManager.addPremiumListener(this);
            listenerRegistered = true;
        }
    }

    private ServiceConfig buildMyAvastClient() {
        return ServiceConfig.newBuilder()
                            .setContext(context)
                            .withValidatedClient(buildHttpClient())
                            .setServerUrl(BatterySaverApplication.isDevBuild() ? "https://my-android-stage.avast.com" : "https://my-android.avast.com")
                            .build();
    }

    private AppInfo2 buildAppConfig() {
        return AppInfo2.builder()
                       .setPackageName(settings.getProfileId())
                       .setVersion(context.getResources().getInteger(R.integer.config_ipm_product_id))
                       .setSku(getProductName())
                       .setProductMode(getLicenseType())
                       .setPartnerId(partnerId)
                       .setLicense(getLicense())
                       .setConsents(buildConsents())
                       .build();
    }

    /**
     * 30 * 1000 ms = 30 s for both the DNS lookup and the connect. Stetho is added as a network
     * interceptor, so it sees the requests as actually sent.
     */
    private okhttp3.OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .retryOnConnectionFailure(true)
                .dns(new TimeoutDns(30 * 1000, TimeUnit.MILLISECONDS))
                .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS);
        if(BatterySaverApplication.isStethoEnabled()) {
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        return builder.build();
    }

    private void resolvePartnerId() {
        PartnerIdProvider.getInstance().register(new PartnerIdReceiver() {
            @Override
            public int getType() {
                return 0;
            }

            @Override
            public void setPartnerId(String partnerId) {
                DebugLog.debug("GdprService.onPartnerIdResolved()");

                // Store the id before pushing, so updateMyAvastConfig sends the new value.
                GdprService.this.partnerId = partnerId;

                updateMyAvastConfig();
            }
        });
    }

    private String getLicenseType() {
        return premiumManager.isPremium() ? "PAID" : "FREE";
    }

    private String getProductName() {
        return "AVAST";
    }

    /**
     * No order id means no license; callers treat null as "do nothing yet".
     */
    private GoogleProductLicense getLicense() {
        String orderId = premiumManager.getOrderId();
        return orderId != null ? GoogleProductLicense.create(orderId) : null;
    }

    private MyAvastConsents buildConsents() {
        return MyAvastConsents.builder()
                              .setProductMarketing(consentStore.getMarketingMessagingEnabled())
                              .setThirdPartyAnalytics(settings.getOptionalFlag())
                              .build();
    }

    /**
     * Ignored until a license exists. When a change counts, consents are adjusted first, then
     * pushed, and settings.resetState() runs last.
     */
    public void onLicenseStateChanged(boolean previousState, boolean currentState) {
        DebugLog.debug("GdprService.onLicenseStateChanged()");

        if (getLicense() == null) {
            DebugLog.debug("GdprService.onLicenseStateChanged() - no license available, ignoring update");
            return;
        }

        // e.g. (false, true) changes; (true, true) changes only while settings.isSet() is false;
        // (false, false) never does.
        boolean changed = previousState != currentState
                // also react to a premium state while the settings flag is not set yet
                || (currentState && !settings.isSet());
        if (changed) {
            updateConsents(currentState);
            updateMyAvastConfig();
            settings.resetState();
        }
    }

    /**
     * Premium: only null flags become true, and an explicit false is kept. Not premium: consent is
     * cleared to null and the optional flag is left alone, so a later upgrade grants consent again
     * by default.
     */
    private void updateConsents(boolean isPremium) {
        if (isPremium) {
            // missing consent flags default to granted
            Boolean firstFlag = consentStore.getMarketingMessagingEnabled();
            Boolean secondFlag = settings.getOptionalFlag();

            if (firstFlag == null) {
                consentStore.setMarketingMessagingEnabled(true);
            }

            if (secondFlag == null) {
                settings.setOptionalFlag(true);
            }
        } else {
            consentStore.setMarketingMessagingEnabled(null);
        }
    }

    /**
     * Pushes the current license type, consents, license and partner id to the MyAvast client.
     */
    public synchronized void updateMyAvastConfig() {
        DebugLog.debug("GdprService.updateMyAvastConfig()");

        if (getLicense() == null) {
            DebugLog.debug("GdprService.updateMyAvastConfig() - no license available, ignoring update");
            return;
        }

        initLibrary();

        stateBundler.update(
                new GdprState(
                        getLicenseType(),
                        buildConsents(),
                        getLicense(),
                        partnerId));
    }

    @Override
    public void onPremiumChanged(boolean isPremium) {
        // Premium events carry only the new state, so the previous one is taken as the opposite,
        // which always counts as a change.
        onLicenseStateChanged(!isPremium, isPremium);
    }
}
