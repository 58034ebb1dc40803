package com.avast.android.subscription.premium;

import android.text.TextUtils;

import com.avast.android.batterysaver.core.AppResources2;
import com.avast.android.batterysaver.core.LibraryLogTags;
import com.avast.android.batterysaver.core.PremiumPurchaseEvent;
import com.avast.android.batterysaver.core.PromoPurchaseEvent;
import com.avast.android.batterysaver.core.PurchaseEvent;
import com.avast.android.subscription.billing.util.Purchase;
import com.avast.android.subscription.premium.exception.ProductIdParseException;
import com.avast.android.subscription.premium.model.ProductId;
import com.avast.android.subscription.premium.model.SubscriptionOffer;
import com.avast.android.subscription.premium.model.SubscriptionPeriod;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.common.GooglePlayServicesUtil;

import eu.inmite.android.fw.ServiceLocator;

/**
 * Utility class for e-commerce event tracking
 */
public class ECommerceTrackingUtil {

    /**
     * Sends a PromoPurchaseEvent with action "button_shown". Without an offer catalog it only logs
     * and returns.
     */
    public static void trackProductImpression(String screenName, SubscriptionPeriod subscriptionPeriod) {
        PremiumService premiumService = ServiceLocator.getService(PremiumService.class);
        OfferCatalog offerCatalog = premiumService.getSubscriptionInfo();
        if (offerCatalog == null) {
            LibraryLogTags.premiumTag.error("ECommerceTrackingUtil.trackProductImpression() - failed to load subscription info.");
            return;
        }

        SubscriptionComponent c = premiumService.getDependencies();
        // build event required params
        String name = c.getContext().getResources().getString(AppResources2.string.sublibconf_premium_product_prefix) + offerCatalog.getPromoConfig().getDiscountTier();
        String finnishState = c.getBilling().getState();
        String productId = offerCatalog.getProductId(subscriptionPeriod, c.getConfig());

        Product primary = new Product().setId(productId).setName(name).setCategory(subscriptionPeriod.getTrackingName());
        // Any period other than MONTH is reported as "yearly".
        String period = subscriptionPeriod == SubscriptionPeriod.MONTH ? "monthly" : "yearly";
        //send event
        c.getTracker().trackEvent(new PromoPurchaseEvent(screenName, "button_shown", period, primary, finnishState));
    }

    /**
     * Click and detail share the action "button_tapped". They differ only in the label passed to
     * ProductAction.
     */
    public static void trackProductClick(String screenName, SubscriptionPeriod subscriptionPeriod) {
        trackProductEvent(screenName, "button_tapped", subscriptionPeriod, "click");
    }

    public static void trackProductDetail(String screenName, SubscriptionPeriod subscriptionPeriod) {
        trackProductEvent(screenName, "button_tapped", subscriptionPeriod, "detail");
    }

    private static void trackProductEvent(String screenName, String action, SubscriptionPeriod subscriptionPeriod, String label) {
        PremiumService premiumService = ServiceLocator.getService(PremiumService.class);
        OfferCatalog offerCatalog = premiumService.getSubscriptionInfo();
        if (offerCatalog == null) {
            LibraryLogTags.premiumTag.error("AbstractPurchaseFragment.trackProductClick failed to load subscription info.");
            return;
        }

        SubscriptionComponent c = premiumService.getDependencies();

        // build event required params
        String globalLibConfigProductPrefix = c.getContext().getResources().getString(AppResources2.string.sublibconf_premium_product_prefix);

        String productId = offerCatalog.getProductId(subscriptionPeriod, c.getConfig());
        String subscriptionName = globalLibConfigProductPrefix + offerCatalog.getPromoConfig().getDiscountTier();
        Product primary = new Product().setId(productId).setName(subscriptionName).setCategory(subscriptionPeriod.getTrackingName());
        // This ProductAction carries only the label and purchase origin, with no amount.
        ProductAction price = new ProductAction(label).setProductActionList(c.getBilling().getState());

        String period = subscriptionPeriod == SubscriptionPeriod.MONTH ? "monthly" : "yearly";

        //send event
        c.getTracker().trackEvent(new PremiumPurchaseEvent(screenName, action, period, primary, price));
    }

    /**
     * Sends the purchase event. Nothing is tracked if the catalog is missing or the SKU cannot be
     * parsed.
     */
    public static void trackTransaction(Purchase purchase) {
        PremiumService premiumService = ServiceLocator.getService(PremiumService.class);
        OfferCatalog offerCatalog = premiumService.getSubscriptionInfo();

        LibraryLogTags.premiumTag.debug("ECommerceTrackingUtil.trackTransaction() called, purchase: " + purchase);

        if (offerCatalog == null) {
            LibraryLogTags.premiumTag.error("ECommerceTrackingUtil.trackTransaction() - failed to load subscription info.");
            return;
        }

        ProductId purchaseProductId;
        try {
            purchaseProductId = new ProductIdCodec().parseProductId(purchase.getSku());
        } catch (ProductIdParseException e) {
            LibraryLogTags.premiumTag.error("ECommerceTrackingUtil.trackTransaction() - failed to parse product SKU " + purchase.getSku());
            return;
        }

        SubscriptionComponent c = premiumService.getDependencies();
        c.getBilling().reset();
        // The offer is chosen by the period parsed from the purchased SKU, not by any period
        // passed in.
        SubscriptionOffer subscriptionOffer = offerCatalog.getOffer(purchaseProductId.getSubscriptionPeriod());
        // Converts micros to units, for example 4990000 micros to 4.99.
        double priceInUnits = subscriptionOffer.getPriceMicros() / Math.pow(10, 6);
        // Without a currency, price and revenue are sent as 0 and the event is still tracked. The
        // log records the SKU, printable price and micros.
        if (TextUtils.isEmpty(subscriptionOffer.getCurrency())) {
            priceInUnits = 0;
            LibraryLogTags.premiumTag.error("ECommerceTrackingUtil.trackTransaction() - failed to get currency" +
                    ",sku: " + purchase.getSku() + ",printable price: " + subscriptionOffer.getPriceText() + ", micros: " + subscriptionOffer.getPriceMicros() + ", play version: " + GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        }


        // build event required params
        String name = c.getContext().getResources().getString(AppResources2.string.sublibconf_premium_product_prefix) + offerCatalog.getPromoConfig().getDiscountTier();
        // The tracked id comes from the catalog for the purchased period and config, not from
        // purchase.getSku().
        String productId = offerCatalog.getProductId(purchaseProductId.getSubscriptionPeriod(), c.getConfig());

        // Quantity is always 1. The price is reused as revenue, with the order id as the
        // transaction id.
        Product primary = new Product().setId(productId).setName(name).setCategory(purchaseProductId.getSubscriptionPeriod().getTrackingName()).setPrice(priceInUnits).setQuantity(1);
        ProductAction price = new ProductAction("purchase").setTransactionId(purchase.getOrderId()).setTransactionRevenue(priceInUnits);
        String currency = subscriptionOffer.getCurrency();

        //send event
        c.getTracker().trackEvent(new PurchaseEvent(primary, price, currency));
    }
}
