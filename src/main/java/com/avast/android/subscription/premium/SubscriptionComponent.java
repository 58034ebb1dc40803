package com.avast.android.subscription.premium;

import android.content.Context;

import com.avast.android.batterysaver.core.PurchaseStateHolder;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.core.TypefaceLoader;
import com.avast.android.burger.EventTracker;
import com.avast.android.subscription.premium.model.ProductBundle;

/**
 * Groups the objects the subscription code reaches through getters. Config and version are not
 * final, but this class only assigns them in the constructor.
 */
public final class SubscriptionComponent {
    private final Context context;
    private final String apiKey;
    private final Tracker tracker;
    private ProductBundle config;
    private int version;
    private final PurchaseStateHolder billing;
    private final TypefaceLoader preferences;

    private EventTracker burgerClient;

    /**
     * Delegates with a null burgerClient, so getBurgerClient() returns null for components built
     * this way.
     */
    @Deprecated
    public SubscriptionComponent(Context context,
                                 String apiKey,
                                 Tracker tracker,
                                 ProductBundle config,
                                 int version,
                                 PurchaseStateHolder billing,
                                 TypefaceLoader prefs) {
        this(context, apiKey, tracker, config, version, billing, prefs, null);
    }

    /**
     * @param burgerClient - An optional {@code EventTracker}, may be {@code null}.
     */
    public SubscriptionComponent(Context context,
                                 String apiKey,
                                 Tracker tracker,
                                 ProductBundle config,
                                 int version,
                                 PurchaseStateHolder billing,
                                 TypefaceLoader prefs,
                                 EventTracker burgerClient) {
        // Arguments are stored as given, with no null checks.
        this.context = context;
        this.apiKey = apiKey;
        this.tracker = tracker;
        this.config = config;
        this.version = version;
        this.billing = billing;
        // The TypefaceLoader passed as prefs is what getPreferences() returns.
        this.preferences = prefs;
        this.burgerClient = burgerClient;
    }

    public Context getContext() {
        return context;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public ProductBundle getConfig() {
        return config;
    }

    public int getVersion() {
        return version;
    }

    public PurchaseStateHolder getBilling() {
        return billing;
    }

    public TypefaceLoader getPreferences() {
        return preferences;
    }

    /**
     * Can be null, so callers must check before use.
     */
    public EventTracker getBurgerClient() {
        return burgerClient;
    }
}
