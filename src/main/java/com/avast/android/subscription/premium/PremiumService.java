package com.avast.android.subscription.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.LibraryLogTags;
import com.avast.android.batterysaver.core.PromoClickedSilentPushEvent;
import com.avast.android.batterysaver.core.PromoDisplayListener;
import com.avast.android.batterysaver.core.PromoPushEvent;
import com.avast.android.batterysaver.core.PromoReadyListener;
import com.avast.android.batterysaver.core.PromoShownSilentPushEvent;
import com.avast.android.batterysaver.core.PurchaseStateHolder;
import com.avast.android.batterysaver.core.R;
import com.avast.android.batterysaver.core.StorageProvider;
import com.avast.android.batterysaver.core.TimeUtils;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.burger.EventTracker;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.subscription.billing.BillingAsyncInProgressException;
import com.avast.android.subscription.billing.SubscriptionBilling;
import com.avast.android.subscription.billing.util.Inventory;
import com.avast.android.subscription.billing.util.ProductDetails;
import com.avast.android.subscription.billing.util.Purchase;
import com.avast.android.subscription.premium.exception.PremiumServiceException;
import com.avast.android.subscription.premium.exception.ProductIdParseException;
import com.avast.android.subscription.premium.model.ProductBundle;
import com.avast.android.subscription.premium.model.ProductId;
import com.avast.android.subscription.premium.model.PromoConfig;
import com.avast.android.subscription.premium.model.SubscriptionOffer;
import com.avast.android.subscription.premium.model.SubscriptionPeriod;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import eu.inmite.android.fw.ServiceLocator;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the premium flag, the promo config and billing readiness, and forwards their changes to
 * registered listeners and to tracking. The persistent state lives in PremiumSettings, so it
 * survives restarts.
 */
public class PremiumService implements StorageProvider {
    // results delivered to ResultCallback
    private static final int RESULT_SKIPPED = 0;
    private static final int RESULT_PREMIUM = 1;
    private static final int RESULT_NOT_PREMIUM = 2;
    private static final int RESULT_FAILED_BEFORE = 3;
    private static final int RESULT_GRACE_PERIOD = 4;
    private static final int RESULT_CLEARED = 5;

    // days without successful verification before premium is disabled
    private static final int NEXT_DISABLE_TIME = 21;

    protected final Context context;
    PremiumSettings settings;
    ProductIdCodec productIds;

    OfferCatalog subscriptionInfo;
    private Tracker analytics;

    private final SubscriptionComponent dependencies;

    private SubscriptionBilling billing;
    private Set<PurchaseListener> purchaseListeners;
    private final Set<PromoReadyListener> promoListeners = new LinkedHashSet<>();
    private final Set<PromoDisplayListener> promoNotificationListeners = new LinkedHashSet<>();
    private volatile PromoPushListener promoPushListener;

    /**
     * Written from billing callbacks and read from any thread. billing.isReady() is still checked
     * alongside it, because this flag alone does not mean the billing connection is usable.
     */
    volatile boolean billingReady = false;

    // main thread handler for listener notifications
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Callers waiting for billing setup. They all receive the same outcome and are removed once it
     * is delivered.
     */
    private final Set<ReadyListener> pendingCallbacks = Collections.synchronizedSet(new HashSet<ReadyListener>());
    /**
     * Ensures only one billing.initialize() runs at a time. Later callers just join
     * pendingCallbacks.
     */
    private final AtomicBoolean requestInProgress = new AtomicBoolean(false);
    private final Set<PremiumStateListener> premiumListeners = Collections.synchronizedSet(new HashSet<PremiumStateListener>());

    /**
     * Registers itself before anything else, because onPromoConfigChanged() looks the instance up
     * through ServiceLocator rather than using this.
     */
    public PremiumService(SubscriptionComponent dependencies) {
        // shared instance
        ServiceLocator.registerInstance(PremiumService.class, this);

        this.dependencies = dependencies;
        analytics = this.dependencies.getTracker();
        context = dependencies.getContext();

        settings = new PremiumSettings(context, dependencies.getApiKey());
        ServiceLocator.registerInstance(PremiumSettings.class, settings);
        billing = ServiceLocator.getService(context, SubscriptionBilling.class);
        productIds = new ProductIdCodec(this.dependencies.getVersion());

        checkTrackingConfiguration();

        PurchaseStateHolder purchaseState = dependencies.getBilling();
        // An existing state listener is kept. Settings only becomes the listener when nobody else
        // is registered.
        if (!purchaseState.hasListener()) {
            purchaseState.setListener(settings);
        }

        PromoConfig promoConfig = getPromoConfig();
        // Campaign and discount dimensions are only sent while a discount is active, so tracking
        // is not overwritten with empty promo values.
        if (promoConfig.isDiscountActive()) {
            updateCustomDimensions(promoConfig);
        }

        // NOTE: this method can run asynchronously
        checkPremiumWithCallback(new ResultCallback() {
            @Override
            public void onResult(int result) {
                Resources res = PremiumService.this.context.getResources();

                int indexPremium = res.getInteger(R.integer.sublibconf_custom_dimension_index_premium);

                // A resource value of -1 means the premium dimension is not configured, and
                // nothing is sent.
                if (indexPremium > -1) {
                    String premium = PremiumService.this.isPremium() ?
                            res.getString(R.string.sublibconf_custom_dimension_premium_value_yes) :
                            res.getString(R.string.sublibconf_custom_dimension_premium_value_no);

                    PremiumService.this.dependencies.getTracker().setCustomDimension(indexPremium, premium);
                }
            }
        });
    }

    /**
     * Only logs. A missing index or an empty product prefix does not stop the service from
     * working.
     */
    private void checkTrackingConfiguration() {
        final Resources res = context.getResources();

        final int indexPremium = res.getInteger(R.integer.sublibconf_custom_dimension_index_premium);
        final int indexCampaign = res.getInteger(R.integer.sublibconf_custom_dimension_index_promo_campaign_title);
        final int indexDiscount = res.getInteger(R.integer.sublibconf_custom_dimension_index_promo_discount);

        final String premiumProductPrefix = res.getString(R.string.sublibconf_premium_product_prefix);

        if (indexPremium == -1 || indexCampaign == -1 || indexDiscount == -1 ||
            TextUtils.isEmpty(premiumProductPrefix)) {
            LibraryLogTags.premiumTag.error("Tracking configuration is not set, tracking will be disabled.");
        }
    }

    /**
     * Runs the callback once billing is usable, or reports an error. The callback may run on the
     * calling thread or later from a billing callback.
     */
    public void runWhenReady(final ReadyListener callback) {
        // Added before the readiness check, so a setup that finishes concurrently still sees and
        // notifies this callback.
        pendingCallbacks.add(callback);

        if (billingReady && billing.isReady()) {
            // if ready, run it immediately
            notifySuccess();
        } else {
            // otherwise check for Google Play presence
            boolean gpsAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
            // Without Play services every pending callback fails, including ones waiting on a
            // setup already in flight. Otherwise only the first caller to win compareAndSet starts
            // setup.
            if (!gpsAvailable) {
                notifyFailure(1);
            } else if (requestInProgress.compareAndSet(false, true)) {
                // get service to initialize
                billing.initialize(new SubscriptionBilling.SetupCallback() {
                    @Override
                    public void onSetupSucceeded() {
                        billingReady = true;
                        notifySuccess();
                    }

                    @Override
                    public void onSetupFailed() {
                        billingReady = false;
                        notifyFailure(3);
                    }
                });
            }
        }
    }

    /**
     * Fails and drains every waiting callback. The callbacks run while the set is locked.
     */
    private void notifyFailure(int code) {
        // Iterating a Collections.synchronizedSet requires holding its lock by hand.
        synchronized (pendingCallbacks) {
            for (ReadyListener callback : pendingCallbacks) {
                callback.onError(new PremiumServiceException(code));
            }
            pendingCallbacks.clear();
            // Cleared after the set is drained, so the next runWhenReady() can start a fresh
            // setup.
            requestInProgress.set(false);
        }
    }

    private void notifySuccess() {
        synchronized (pendingCallbacks) {
            for (ReadyListener callback : pendingCallbacks) {
                callback.onReady();
            }
            pendingCallbacks.clear();
            requestInProgress.set(false);
        }
    }

    /**
     * Runs a throttled premium re-check and reports one of the RESULT_ codes. A pending disable
     * first reports RESULT_NOT_PREMIUM and clears premium. Execution then continues into the
     * normal check, so the callback can fire twice.
     */
    private void checkPremiumWithCallback(final ResultCallback callback) {

        if (settings.isDisableNextRun()) {
            if (callback != null) {
                callback.onResult(RESULT_NOT_PREMIUM);
            }
            clearPromo();
        }

        long lastCheckTime = settings.getLastCheckTime();
        final long now = System.currentTimeMillis();
        // Within the check interval nothing is queried. The stored premium state stands as is.
        if (TimeUtils.isWithinCheckInterval(lastCheckTime, now)) {
            if (callback != null) {
                callback.onResult(RESULT_SKIPPED);
            }
        } else {
            // The timestamp is saved before the query, so a failed check is throttled just like a
            // successful one.
            settings.setLastCheckTime(now);
            runWhenReady(new ReadyListener() {
                @Override
                public void onReady() {
                    checkPremium(new PremiumCheckListener() {
                        @Override
                        public void onPremiumChecked(ProductId productId) {
                            if (callback != null) {
                                if (productId != null) {
                                    callback.onResult(RESULT_PREMIUM);
                                } else {
                                    callback.onResult(RESULT_NOT_PREMIUM);
                                }
                            }
                        }

                        @Override
                        public void onError(PremiumServiceException e) {
                            // When verification fails, the premium flag is kept only for a limited
                            // grace period.
                            verifyPremiumTime(now, callback);
                        }
                    });
                }

                @Override
                public void onError(PremiumServiceException e) {
                    verifyPremiumTime(now, callback);
                }
            });
        }
    }

    /**
     * Decides what happens when premium could not be verified online. A premium flag set more than
     * NEXT_DISABLE_TIME days after the last verification is scheduled for removal on the next run.
     */
    private void verifyPremiumTime(long now, ResultCallback callback) {
        if (!isPremium()) {
            if (callback != null) {
                callback.onResult(RESULT_FAILED_BEFORE);
            }
        } else {
            long lastVerified = settings.getLastVerifiedTime();
            long daysSinceLastVerified = TimeUtils.daysBetween(now, lastVerified);
            // Strictly greater than: a gap of 21 days is still grace, and 22 days clears. A
            // lastVerified of 0, left by disableNextRun(), always lands far past the limit.
            if (daysSinceLastVerified > NEXT_DISABLE_TIME) {
                if (callback != null) {
                    callback.onResult(RESULT_CLEARED);
                }
                // Premium stays enabled for now. The flag makes the next
                // checkPremiumWithCallback() report not premium and clear it.
                disableNextRun();
            } else {
                if (callback != null) {
                    callback.onResult(RESULT_GRACE_PERIOD);
                }
            }
        }
    }

    /**
     * Load current subscription info. This method is asynchronous and the result is delivered to provided listener.
     * Caller is responsible for not calling this method when service is not initialized.
     */
    public void loadSubscriptionInfo(ProductBundle bundle, final SubscriptionInfoListener listener) {
        // Throws IllegalStateException if billing setup has not succeeded.
        checkInitialized();

        final PromoConfig promoConfig = settings.getPromoConfig();
        final String monthProductId = productIds.formatProductId(0, SubscriptionPeriod.MONTH, bundle, promoConfig.getProductIdSuffix());
        final String yearProductId = productIds.formatProductId(0, SubscriptionPeriod.YEAR, bundle, promoConfig.getProductIdSuffix());
        // With discount tier 0 the discount ids are built from the same arguments as the base ids.
        // The discount offer then equals the base offer.
        final String monthDiscountProductId = productIds.formatProductId(promoConfig.getDiscountTier(), SubscriptionPeriod.MONTH, bundle, promoConfig.getProductIdSuffix());
        final String yearDiscountProductId = productIds.formatProductId(promoConfig.getDiscountTier(), SubscriptionPeriod.YEAR, bundle, promoConfig.getProductIdSuffix());

        try {
            billing.checkInventory2(true, null, Arrays.asList(monthProductId, yearProductId, monthDiscountProductId,
                            yearDiscountProductId),
                    new SubscriptionBilling.InventoryCallback() {
                        @Override
                        public void onInventoryLoaded(Inventory inv) {
                            // Short-circuits, so only the first missing product is reported. The
                            // listener receives exactly one call: onSubscriptionInfo or onError.
                            if (checkInventoryItem(inv, monthProductId, listener) &&
                                    checkInventoryItem(inv, yearProductId, listener) &&
                                    checkInventoryItem(inv, monthDiscountProductId, listener) &&
                                    checkInventoryItem(inv, yearDiscountProductId, listener)) {
                                subscriptionInfo = buildSubscriptionInfo(inv, monthProductId, yearProductId, monthDiscountProductId, yearDiscountProductId, promoConfig);
                                LibraryLogTags.premiumTag.debug("Loading subscription info finished: " + subscriptionInfo);
                                listener.onSubscriptionInfo(subscriptionInfo);
                            }
                        }

                        @Override
                        public void onInventoryFailed() {
                            listener.onError(new PremiumServiceException(0));
                        }
                    });
        } catch (BillingAsyncInProgressException e) {
            LibraryLogTags.premiumTag.error(e, "Error running billing request");
            listener.onError(new PremiumServiceException(4));
        }
    }

    /**
     * Stays null until a loadSubscriptionInfo() call has succeeded.
     */
    public OfferCatalog getSubscriptionInfo() {
        return subscriptionInfo;
    }

    public boolean isReady() {
        return billingReady && billing.isReady();
    }

    /**
     * Checks premium status; the answer is delivered using the {@link PremiumCheckListener} callback.
     */
    public void checkPremium(final PremiumCheckListener listener) {
        // Throws IllegalStateException if billing setup has not succeeded.
        checkInitialized();

        try {
            billing.checkInventory2(true, null, null, new SubscriptionBilling.InventoryCallback() {
                @Override
                public void onInventoryLoaded(Inventory inv) {
                    ProductId productId = null;
                    // The first owned SKU that parses is taken as the subscription. SKUs that do
                    // not parse are logged and skipped.
                    for (String sku : inv.getAllOwnedSkus()) {
                        //check all subscriptions and find one that is ours
                        try {
                            productId = productIds.parseProductId(sku);
                            break;
                        } catch (ProductIdParseException e) {
                            // omit product id that does not belong to this application/bundle
                            // (it was not parsed with correct prefix)
                            LibraryLogTags.premiumTag.error(e, "PremiumService.checkPremium() error during parsing product id " + sku);
                        }
                    }

                    LibraryLogTags.premiumTag.debug("Premium check finished, owned product id: " + (productId != null ? productId.getProductId() : "null"));

                    // product found, save
                    if (productId != null) {
                        // save information about premium
                        Purchase purchase = inv.getPurchase(productId.getProductId());
                        // Stays null when the inventory has no purchase record for the product. A
                        // null order id is still saved.
                        String orderId = null;
                        if (purchase != null) {
                            orderId = purchase.getOrderId();
                        }
                        // Each successful check renews the verification time that
                        // verifyPremiumTime() measures the grace period from.
                        savePurchase(System.currentTimeMillis(), orderId);
                    }
                    // error, reset premium
                    else {
                        // No matching product owned: premium, pending disable, verification time
                        // and order id are all reset.
                        clearPromo();
                    }

                    if (listener != null) {
                        listener.onPremiumChecked(productId);
                    }
                }

                @Override
                public void onInventoryFailed() {
                    if (listener != null) {
                        listener.onError(new PremiumServiceException(0));
                    }
                }
            });
        } catch (BillingAsyncInProgressException e) {
            LibraryLogTags.premiumTag.error(e, "Error running billing request");
            if (listener != null) {
                listener.onError(new PremiumServiceException(4));
            }
        }

    }

    /**
     * Always buys the current promo tier. Without an active promo the tier is 0.
     */
    public void purchaseSubscription(ProductBundle bundle, SubscriptionPeriod period, Activity activity, int requestCode, PurchaseListener listener) {
        checkInitialized();

        PromoConfig promoConfig = settings.getPromoConfig();
        // Any period other than MONTH buys the yearly product.
        String productId = SubscriptionPeriod.MONTH == period ?
                productIds.formatProductId(promoConfig.getDiscountTier(), SubscriptionPeriod.MONTH, bundle, promoConfig.getProductIdSuffix()) :
                productIds.formatProductId(promoConfig.getDiscountTier(), SubscriptionPeriod.YEAR, bundle, promoConfig.getProductIdSuffix());

        try {
            billing.purchaseSubscription(activity, productId, requestCode, createPurchaseListener(listener));
        } catch (BillingAsyncInProgressException e) {
            LibraryLogTags.premiumTag.error(e, "Error running billing request");
            listener.onPurchaseError(new PremiumServiceException(4));
        }
    }

    /**
     * Order on success: persist first, then track, then the caller's listener, then the analytics
     * flags, then the global listeners.
     */
    SubscriptionBilling.PurchaseCallback createPurchaseListener(final PurchaseListener listener) {
        return new SubscriptionBilling.PurchaseCallback() {
            @Override
            public void onPurchaseSucceeded(Purchase purchase) {
                savePurchase(System.currentTimeMillis(), purchase.getOrderId());
                ECommerceTrackingUtil.trackTransaction(purchase);

                listener.onPurchaseSuccess(purchase);

                final Tracker tracker = PremiumService.this.dependencies.getTracker();
                final Resources res = PremiumService.this.context.getResources();

                tracker.setPremium(true);

                int indexPremium = res.getInteger(R.integer.sublibconf_custom_dimension_index_premium);

                tracker.setCustomDimension(indexPremium, res.getString(R.string.sublibconf_custom_dimension_premium_value_yes));
                notifyPurchaseSuccess(purchase);
            }

            @Override
            public void onPurchaseFailed() {
                PremiumServiceException e = new PremiumServiceException(0);

                listener.onPurchaseError(e);
                notifyPurchaseError(e);
            }
        };
    }

    /**
     * Switches between monthly and yearly within the same bundle. The new product uses the current
     * promo tier.
     */
    public void replaceSubscription(ProductId oldSubscriptionSku, Activity activity, int requestCode, PurchaseListener listener) {
        checkInitialized();

        String oldSku = oldSubscriptionSku.getProductId();

        String newSku;
        PromoConfig promoConfig = settings.getPromoConfig();
        // Any period other than MONTH is treated as yearly and becomes monthly.
        if (SubscriptionPeriod.MONTH == oldSubscriptionSku.getSubscriptionPeriod()) {
            newSku = productIds.formatProductId(promoConfig.getDiscountTier(), SubscriptionPeriod.YEAR, oldSubscriptionSku.getBundle(), promoConfig.getProductIdSuffix());
        } else {
            newSku = productIds.formatProductId(promoConfig.getDiscountTier(), SubscriptionPeriod.MONTH, oldSubscriptionSku.getBundle(), promoConfig.getProductIdSuffix());
        }

        try {
            billing.replaceSubscription(activity, newSku, Collections.singletonList(oldSku), requestCode, createReplaceListener(listener));
        } catch (BillingAsyncInProgressException e) {
            LibraryLogTags.premiumTag.error(e, "Error running billing request");
            listener.onPurchaseError(new PremiumServiceException(4));
        }
    }

    SubscriptionBilling.PurchaseCallback createReplaceListener(final PurchaseListener listener) {
        return new SubscriptionBilling.PurchaseCallback() {
            @Override
            public void onPurchaseSucceeded(Purchase purchase) {
                savePurchase(System.currentTimeMillis(), purchase.getOrderId());
                ECommerceTrackingUtil.trackTransaction(purchase);
                listener.onPurchaseSuccess(purchase);
                notifyPurchaseSuccess(purchase);
            }

            @Override
            public void onPurchaseFailed() {
                PremiumServiceException e = new PremiumServiceException(0);

                listener.onPurchaseError(e);
                notifyPurchaseError(e);
            }
        };
    }

    /**
     * Returns false while billing is not set up, leaving the result to the caller.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingReady) {
            return false;
        }
        return billing.handleActivityResult(requestCode, resultCode, data);
    }

    public boolean isPremium() {
        return settings.isPremiumEnabled();
    }

	public PromoConfig getPromoConfig() {
		return settings.getPromoConfig();
	}

    /**
     * Lazily created with double-checked locking. The field is volatile, so a fully built instance
     * is published.
     */
    public PromoPushListener getPromoPushListener() {
        if (promoPushListener == null) {
            synchronized (this) {
                if (promoPushListener == null) {
                    promoPushListener = new PromoPushListener();
                }
            }
        }

        return promoPushListener;
    }

    private void notifyPurchaseSuccess(Purchase purchase) {
        if (purchaseListeners != null) {
            for (PurchaseListener listener : purchaseListeners) {
                listener.onPurchaseSuccess(purchase);
            }
        }
    }

    private void notifyPurchaseError(PremiumServiceException e) {
        if (purchaseListeners != null) {
            for (PurchaseListener listener : purchaseListeners) {
                listener.onPurchaseError(e);
            }
        }
    }

    /**
     * Marks premium as verified at now. It also cancels a pending disable. Listeners hear only a
     * false-to-true change.
     */
    void savePurchase(long now, String orderId) {
        final boolean oldValue = settings.isPremiumEnabled();

        settings.setPremiumEnabled(true);
        settings.setDisableNextRun(false);
        settings.setLastVerifiedTime(now);
        settings.setOrderId(orderId);

        // Repeated successful checks do not re-notify listeners.
        if (!oldValue) {
            notifyPremiumChanged(true);
        }
    }

    /**
     * Clears all premium state. Listeners hear only a true-to-false change.
     */
    void clearPromo() {
        final boolean oldValue = settings.isPremiumEnabled();

        settings.setPremiumEnabled(false);
        settings.setDisableNextRun(false);
        settings.setLastVerifiedTime(0);
        settings.setOrderId(null);

        if (oldValue) {
            notifyPremiumChanged(false);
        }
    }

    /**
     * Leaves premium enabled and only schedules its removal. The zero verification time keeps
     * later grace checks past the limit.
     */
    private void disableNextRun() {
        settings.setDisableNextRun(true);
        settings.setLastVerifiedTime(0);
    }

    /**
     * Only billingReady is checked here. Public entry points that call this throw
     * IllegalStateException before setup succeeds.
     */
    void checkInitialized() {
        if (!billingReady) {
            throw new IllegalStateException("Premium service must be initialized before use");
        }
    }

    public void addPremiumListener(PremiumStateListener listener) {
        premiumListeners.add(listener);
    }

    public void removePremiumListener(PremiumStateListener listener) {
        premiumListeners.remove(listener);
    }

    public void addPromoListener(PromoReadyListener listener) {
        // All promo listener sets share the PromoPushListener.class lock, and the copy methods
        // below take the same lock.
        synchronized (PromoPushListener.class) {
            this.promoListeners.add(listener);
        }
    }

    public void removePromoListener(PromoReadyListener listener) {
        synchronized (PromoPushListener.class) {
            this.promoListeners.remove(listener);
        }
    }

    /**
     * Returns a snapshot, so listeners can add or remove themselves during notification without
     * affecting the loop.
     */
    private Set<PromoReadyListener> copyPromoListeners() {
        synchronized (PromoPushListener.class) {
            return new HashSet<PromoReadyListener>(promoListeners);
        }
    }

    public void addPromoNotificationListener(PromoDisplayListener listener) {
        synchronized (PromoPushListener.class) {
            this.promoNotificationListeners.add(listener);
        }
    }

    public String getOrderId() {
        return settings.getOrderId();
    }

    /**
     * Iteration holds the set's own lock. Listeners are always called later on the main thread.
     */
    private void notifyPremiumChanged(final boolean newValue) {
        synchronized (premiumListeners) {
            for (final PremiumStateListener listener : premiumListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPremiumChanged(newValue);
                    }
                });
            }
        }
    }

    /**
     * Every product id must have details in inv, which checkInventoryItem() ensures.
     */
    OfferCatalog buildSubscriptionInfo(Inventory inv, String monthProductId, String yearProductId, String discountMonthProductId, String discountYearProductId, PromoConfig promoConfig) {
        OfferCatalog offerCatalog = new OfferCatalog(productIds, promoConfig);

        ProductDetails details = inv.getSkuDetails(monthProductId);
        offerCatalog.putOffer(SubscriptionPeriod.MONTH, new SubscriptionOffer(details.getPrice(), details.getCurrencyCode(), details.getPriceAmountMicros()));

        details = inv.getSkuDetails(yearProductId);
        offerCatalog.putOffer(SubscriptionPeriod.YEAR, new SubscriptionOffer(details.getPrice(), details.getCurrencyCode(), details.getPriceAmountMicros()));

        details = inv.getSkuDetails(discountMonthProductId);
        offerCatalog.putDiscountOffer(SubscriptionPeriod.MONTH, new SubscriptionOffer(details.getPrice(), details.getCurrencyCode(), details.getPriceAmountMicros()));

        details = inv.getSkuDetails(discountYearProductId);
        offerCatalog.putDiscountOffer(SubscriptionPeriod.YEAR, new SubscriptionOffer(details.getPrice(), details.getCurrencyCode(), details.getPriceAmountMicros()));

        // Stores the yearly discount as a fraction. A discounted price of 30 against a full price
        // of 50 gives 1 - 30/50 = 0.4. The full yearly price must be nonzero.
        double price = 1.0 - (double) offerCatalog.getDiscountOffer(SubscriptionPeriod.YEAR).getPrice() / offerCatalog.getOffer(SubscriptionPeriod.YEAR).getPrice();
        offerCatalog.setPrice(price);

        return offerCatalog;
    }

    /**
     * Reports a missing product to the listener as error 5.
     */
    boolean checkInventoryItem(Inventory inv, String productId, SubscriptionInfoListener listener) {
        if (inv.hasDetails(productId)) {
            return true;
        }

        LibraryLogTags.premiumTag.fatal("Missing inventory item info: " + productId);
        listener.onError(new PremiumServiceException(5));
        return false;
    }

    public interface PurchaseListener {
        void onPurchaseSuccess(Purchase purchase);

        void onPurchaseError(PremiumServiceException error);
    }

    public interface PremiumStateListener {
        void onPremiumChanged(boolean newValue);
    }

    public interface ReadyListener {
        void onReady();

        void onError(PremiumServiceException e);
    }

    public interface PremiumCheckListener {
        void onPremiumChecked(ProductId productId);

        void onError(PremiumServiceException e);
    }

    public interface SubscriptionInfoListener {
        void onSubscriptionInfo(OfferCatalog info);

        void onError(PremiumServiceException e);
    }

    void updateCustomDimensions(PromoConfig promoConfig) {
        // A null campaign clears the title dimension instead of sending null.
        String title = promoConfig.getCampaign() == null ? "" : promoConfig.getCampaign();

        final Resources res = context.getResources();
        final Tracker tracker = dependencies.getTracker();
        final int indexTitle = res.getInteger(R.integer.sublibconf_custom_dimension_index_promo_campaign_title);
        final int indexDiscount = res.getInteger(R.integer.sublibconf_custom_dimension_index_promo_discount);

        tracker.setCustomDimension(indexTitle, title);
        tracker.setCustomDimension(indexDiscount, Integer.toString(promoConfig.getDiscountTier()));
    }

    void clearCustomDimensions() {
        final Resources res = context.getResources();
        final Tracker tracker = dependencies.getTracker();
        final int indexTitle = res.getInteger(R.integer.sublibconf_custom_dimension_index_promo_campaign_title);
        final int indexDiscount = res.getInteger(R.integer.sublibconf_custom_dimension_index_promo_discount);
        tracker.setCustomDimension(indexTitle, "");
        tracker.setCustomDimension(indexDiscount, "");
    }

    private Set<PromoDisplayListener> copyPromoNotificationListeners() {
        synchronized (PromoPushListener.class) {
            return new HashSet<PromoDisplayListener>(promoNotificationListeners);
        }
    }

    protected void sendPromoEvent(PromoConfig promoConfig) {
        EventTracker burgerClient = getDependencies().getBurgerClient();
        if (burgerClient != null) {
            burgerClient.track(createPromoEvent(promoConfig));
        }
    }

    private TemplateBurgerEvent createPromoEvent(PromoConfig promoConfig) {
        // Tracks a clicked event when the config shows a notification, and a shown event
        // otherwise.
        return promoConfig.isShowNotification() ? new PromoClickedSilentPushEvent(promoConfig)
                : new PromoShownSilentPushEvent(promoConfig);
    }

    /**
     * The config is stored and broadcast when it matches the stored one or offers a bigger
     * discount. A notification needs a non-premium user, a valid config, a bigger discount and
     * showNotification.
     */
    public void onPromoConfigChanged(final PromoConfig promoConfig) {
        PremiumSettings settings = ServiceLocator.getService(PremiumSettings.class);
        PromoConfig oldConfig = settings.getPromoConfig();
        PremiumService premiumService = ServiceLocator.getService(PremiumService.class);

        // save config if new promo was received with bigger discount
        if (!promoConfig.isDifferent(oldConfig) || promoConfig.isWithBiggerDiscount(oldConfig)) {
            analytics.trackEvent(PromoPushEvent.activate(promoConfig.getCampaign()));
            settings.savePromoConfig(promoConfig);
            notifyPromoListeners(promoConfig);
            analytics.setPremium(true);
            premiumService.updateCustomDimensions(promoConfig);
        }

        // request for promo callback only if needed
        if (!premiumService.isPremium() && promoConfig.isValid() && promoConfig.isWithBiggerDiscount(oldConfig) &&
                promoConfig.isShowNotification()) {
            // Posted to the main thread. It waits for billing setup and loads prices before any
            // listener shows the promo.
            mainHandler.post(new Runnable() {
                public void run() {
                    showPromoNotification(promoConfig);
                }
            });
        }
    }

    /**
     * Clears current promo and switches back to base configuration
     */
    public void resetPromo() {
        PremiumSettings settings = ServiceLocator.getService(PremiumSettings.class);
        analytics.trackEvent(PromoPushEvent.stop());
        // After clearing, getPromoConfig() returns the default config, so listeners receive the
        // base configuration.
        settings.clearPromoConfig();
        notifyPromoListeners(settings.getPromoConfig());
        analytics.setPremium(true);
        clearCustomDimensions();
    }

    /**
     * Each listener gets its own main-thread post, working from a snapshot taken under the lock.
     */
    private void notifyPromoListeners(final PromoConfig promoConfig) {
        for (final PromoReadyListener listener : copyPromoListeners()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.handlePromo(promoConfig);
                }
            });
        }
    }

    /**
     * Failures at either stage are only logged. No listener is told the promo was not shown.
     */
    private void showPromoNotification(final PromoConfig promoConfig) {
        runWhenReady(new ReadyListener() {
            @Override
            public void onReady() {
                loadSubscriptionInfo(getDependencies().getConfig(), new PremiumService.SubscriptionInfoListener() {
                    @Override
                    public void onSubscriptionInfo(final OfferCatalog offerCatalog) {
                        LibraryLogTags.premiumTag.verbose("PromoPushListener.showPromoNotification() - DISPLAY");
                        for (final PromoDisplayListener listener : copyPromoNotificationListeners()) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The price argument is the yearly discount fraction computed
                                    // in buildSubscriptionInfo().
                                    listener.showPromo(offerCatalog.getPrice(),promoConfig,context);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(PremiumServiceException e) {
                        LibraryLogTags.premiumTag.error(e, "PromoPushListener.showPromoNotification():");
                    }
                });
            }

            @Override
            public void onError(PremiumServiceException e) {
                LibraryLogTags.premiumTag.error(e, "PromoPushListener.showPromoNotification():");
            }
        });
    }

    public SubscriptionComponent getDependencies() {
        return dependencies;
    }

    private interface ResultCallback {
        void onResult(int result);
    }
}
