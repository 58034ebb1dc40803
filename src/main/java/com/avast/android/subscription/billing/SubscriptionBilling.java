package com.avast.android.subscription.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.AppResources2;
import com.avast.android.batterysaver.core.LibraryLogTags;
import com.avast.android.batterysaver.core.StorageProvider;
import com.avast.android.subscription.billing.util.IabHelper;
import com.avast.android.subscription.billing.util.IabResult;
import com.avast.android.subscription.billing.util.Inventory;
import com.avast.android.subscription.billing.util.Purchase;

import java.util.List;

/**
 * Wraps IabHelper for subscription purchases and inventory queries. Purchases and inventory checks
 * throw IllegalStateException until initialize has succeeded.
 */
public class SubscriptionBilling implements StorageProvider {
    private IabHelper helper;
    private boolean initialized = false;

    public SubscriptionBilling(Context context) {
        helper = new IabHelper(context, context.getString(AppResources2.string.sublibconf_billing_rsa_pub_key));
    }    
    
    public interface SetupCallback {
        void onSetupSucceeded();
        void onSetupFailed();
    }
    
    public void initialize(final SetupCallback callback) {
        // Already set up: the callback gets success at once and setup is not started again.
        if (isReady()) {
            if (callback != null) {
                callback.onSetupSucceeded();
            }
        } else {
            helper.startSetup(new IabHelper.OnSetupFinishedListener() {
                @Override
                public void onSetupFinished(IabResult result) {
                    // A null result counts as failure; initialized stays false so later calls keep
                    // being rejected.
                    if (result == null || !result.isSuccess()) {
                        initialized = false;
                        if (callback != null) {
                            callback.onSetupFailed();
                        }
                        logFailure("Setting up billing helper failed", result);
                    } else {
                        initialized = true;
                        if (callback != null) {
                            callback.onSetupSucceeded();
                        }
                        LibraryLogTags.billingTag.debug("Billing helper initialization finished: " + result);
                    }
                }
            });
        }
    }
    
    public boolean isReady() {
        // Both are required: initialized is set only by the setup callback in this class.
        return initialized && helper.isSetupDone();
    }
    
    public interface PurchaseCallback {
        void onPurchaseFailed();
        void onPurchaseSucceeded(Purchase purchase);
    }
    
    /**
     * The callback must be non-null, since it is invoked without a check.
     */
    public void purchaseSubscription(Activity activity, String productId, int requestCode, final PurchaseCallback callback) throws BillingAsyncInProgressException {
        ensureInitialized();
        
        try {
            helper.launchSubscriptionPurchaseFlow(activity, productId, requestCode, new IabHelper.OnPurchaseFinishedListener() {
                @Override
                public void onPurchaseFinished(IabResult result, Purchase purchase) {
                    // Success needs a non-null result reporting success and a non-null purchase.
                    if (result == null || !result.isSuccess() || purchase == null) {
                        callback.onPurchaseFailed();
                        logFailure("Purchase subscription failed", result);
                    } else {
                        callback.onPurchaseSucceeded(purchase);
                        LibraryLogTags.billingTag.debug("Purchase of " + purchase.getSku() + " finished: " + result);
                    }
                }
            }, getPayload());
        } catch (IabHelper.IabAsyncInProgressException e) {
            throw new BillingAsyncInProgressException("Error running purchaseSubscriptionProduct(). Another billing async operation in progress", e);
        }
    }
    
    public void replaceSubscription(Activity activity, String productIdToPurchase, List<String> oldProductIds, int requestCode, final PurchaseCallback callback) throws BillingAsyncInProgressException {
        ensureInitialized();
        try {
            // Uses the generic flow with item type "subs", passing the old product ids along with
            // the new one.
            helper.launchPurchaseFlow(activity, productIdToPurchase, "subs", oldProductIds, requestCode, new IabHelper.OnPurchaseFinishedListener() {
                @Override
                public void onPurchaseFinished(IabResult result, Purchase purchase) {
                    if (result == null || !result.isSuccess() || purchase == null) {
                        callback.onPurchaseFailed();
                        logFailure("Replace subscription failed", result);
                    } else {
                        callback.onPurchaseSucceeded(purchase);
                        LibraryLogTags.billingTag.debug("Purchase of " + purchase.getSku() + " finished: " + result);
                    }
                }
            }, getPayload());
        } catch (IabHelper.IabAsyncInProgressException e) {
            throw new BillingAsyncInProgressException("Error running purchaseProduct(). Another billing async operation in progress", e);
        }
    }
    
    public interface InventoryCallback {
        void onInventoryFailed();
        void onInventoryLoaded(Inventory inventory);
    }
    
    /**
     * The callback must be non-null; the arguments are passed to the helper unchanged.
     */
    public void checkInventory2(boolean queryDetails, List<String> productsId, List<String> subsProductsId, final InventoryCallback callback) throws BillingAsyncInProgressException {
        ensureInitialized();

        try {
            helper.queryInventoryAsync(queryDetails, productsId, subsProductsId, new IabHelper.OnInventoryFinishedListener() {
                @Override
                public void onInventoryFinished(IabResult result, Inventory inv) {
                    if (result == null || !result.isSuccess() || inv == null) {
                        callback.onInventoryFailed();
                        logFailure("Inventory check failed", result);
                    } else {
                        callback.onInventoryLoaded(inv);
                        LibraryLogTags.billingTag.debug("Inventory check finished: " + result);
                    }
                }
            });
        } catch (IabHelper.IabAsyncInProgressException e) {
            throw new BillingAsyncInProgressException("Error running checkInventory(). Another billing async operation in progress", e);
        }
    }

    public boolean handleActivityResult(int requestCode, int responseCode, Intent data) {
        // Before setup nothing is handled here, and false is returned.
        if (!initialized) {
            return false;
        }
        return helper.handleActivityResult(requestCode, responseCode, data);
    }
    
    /**
     * Developer payload sent with every purchase; always empty.
     */
    public String getPayload() {
        return "";
    }

    private void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Billing helper must be initialized before use");
        }
    }
    
    /**
     * A null result is always logged as an error.
     */
    private void logFailure(String message, IabResult result) {
        if (result == null) {
            LibraryLogTags.billingTag.error(message + " : result=NULL");
        } else {
            final int responseCode = result.getResponse();
            // Response codes 0, 1 and -1005 are not logged
            if (responseCode != 0 &&
                    1 != responseCode &&
                    -1005 != responseCode) {
                LibraryLogTags.billingTag.error(message + " : responseCode=" + responseCode + " responseMessage=" + result.getMessage());
            }
        }
    }
}
