/*
 * setUp builds a GoogleAnalyticsTracker from its XML config with "profile-7" and 4 and wraps it in
 * the app's Tracker. hits() reads the hits that were sent from the GAv4 log lines. Each test sends
 * events through Tracker.trackEvent and checks the fields in those logged hits. tearDown clears
 * the opt-out on the shared GoogleAnalytics instance so it does not carry into later tests.
 */
package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.avast.android.batterysaver.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Premium tracking: an event goes from the app's Tracker to Google Analytics as one hit carrying the
 * tracker's id, the event and its e-commerce payload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleAnalyticsTrackerTest {

    private Tracker tracker;

    @Before
    public void setUp() {
        // The log is cleared so hits() sees only the hits of the current test.
        ShadowLog.clear();
        // "profile-7" and 4 show up in hits as "&cd4=profile-7", that is, dimension 4 carrying the
        // profile value.
        GoogleAnalyticsTracker analytics = new GoogleAnalyticsTracker(RuntimeEnvironment.getApplication(),
                R.xml.google_analytics_tracker, "profile-7", 4);
        tracker = new Tracker(Collections.singletonList(analytics), null, 1);
    }

    @After
    public void tearDown() {
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setAppOptOut(false);
    }

    private static List<String> hits() {
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            // A sent hit is logged as a line starting "Hit: ", followed by its parameters in
            // "&key=value" form, which the assertions search as substrings.
            if (item.msg.startsWith("Hit: ")) {
                hits.add(item.msg);
            }
        }
        return hits;
    }

    @Test
    public void purchaseReachesAnalyticsAsOneHitWithProductActionAndCurrency() {
        Product product = new Product().setId("premium_y").setName("Premium 1").setPrice(4.99).setQuantity(1);
        ProductAction action = new ProductAction("purchase").setTransactionId("order-1").setTransactionRevenue(4.99);

        tracker.trackEvent(new PurchaseEvent(product, action, "EUR"));

        List<String> hits = hits();
        assertEquals(1, hits.size());
        String hit = hits.get(0);
        // Each expected parameter is checked on its own, for example "&tr=4.99" for the revenue,
        // "&pr1id=premium_y" for the first product and "&cu=EUR" for the currency.
        for (String field : new String[]{"&tid=UA-00000000-0", "&t=event", "&ec=premium", "&ea=purchase", "&el=EUR",
                "&pa=purchase", "&ti=order-1", "&tr=4.99", "&pr1id=premium_y", "&pr1qt=1", "&cu=EUR",
                "&cd4=profile-7"}) {
            assertTrue(field + " in " + hit, hit.contains(field));
        }
    }

    @Test
    public void initialDimensionRidesOnTheFirstHitOnlyAndOptOutSendsNothing() {
        tracker.trackEvent(new PremiumPromoClickEvent(new EventBuilder().setCampaign("spring").setDiscountTier("2")));
        tracker.trackEvent(new InterstitialAdEvent("button_shown", "continue"));

        List<String> hits = hits();
        assertEquals(2, hits.size());
        // The promo builder's campaign and discount tier arrive as "promo1id" and "promo1cr", and
        // the dimension is on this first hit.
        assertTrue(hits.get(0), hits.get(0).contains("&promo1id=spring") && hits.get(0).contains("&promo1cr=2")
                && hits.get(0).contains("&cd4=profile-7"));
        // The second hit carries no "&cd4=", so the dimension goes out with the first hit only.
        assertFalse(hits.get(1), hits.get(1).contains("&cd4="));

        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setAppOptOut(true);
        tracker.trackEvent(new InterstitialAdEvent("button_tapped", "continue"));
        // With opt-out on, the third event adds no hit and the count stays at 2.
        assertEquals(2, hits().size());
    }
}
