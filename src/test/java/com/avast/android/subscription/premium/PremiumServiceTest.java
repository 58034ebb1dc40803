/*
 * Builds a PremiumService from a SubscriptionComponent, with a Tracker that has no event types and
 * a typeface loader that always returns the default font. The first test waits for readiness and
 * expects the error path with the Play-service-outdated code. The service then reports unpaid and
 * refuses a purchase. The second test saves a purchase dated 30 days back with its last check
 * reset. It then builds new services in turn and expects premium to be kept on the first rebuild
 * and dropped on the next.
 */
package com.avast.android.subscription.premium;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.avast.android.batterysaver.core.LoggingWriter;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.core.TrackerEventType;
import com.avast.android.batterysaver.core.TypefaceLoader;
import com.avast.android.subscription.premium.exception.PremiumServiceException;
import com.avast.android.subscription.premium.model.ProductBundle;
import com.avast.android.subscription.premium.model.SubscriptionPeriod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The premium service as the app builds it (SubscriptionProvider): Google Play billing is not
 * reached here, so the user stays unpaid and nothing can be bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PremiumServiceTest {

    private PremiumService newService() {
        Context context = RuntimeEnvironment.getApplication();
        Tracker tracker = new Tracker(Collections.<TrackerEventType>emptyList(), null, -1);
        // Returning Typeface.DEFAULT for every font id means no font resources are needed.
        TypefaceLoader fonts = new TypefaceLoader() {
            @Override
            public Typeface loadTypeface(Context c, int fontId) {
                return Typeface.DEFAULT;
            }
        };
        // Every call builds a fresh service on the same application context, and the second test
        // relies on the stored purchase state carrying over between these instances.
        return new PremiumService(new SubscriptionComponent(context, "profile-1", tracker, ProductBundle.ABS, 1,
                new LoggingWriter(tracker), fonts));
    }

    @Test
    public void withoutBillingTheUserIsUnpaid() {
        PremiumService service = newService();
        final PremiumServiceException[] error = {null};
        service.runWhenReady(new PremiumService.ReadyListener() {
            @Override
            public void onReady() {
                fail("billing must not become ready");
            }

            @Override
            public void onError(PremiumServiceException e) {
                error[0] = e;
            }
        });

        // error[0] is read right after runWhenReady, so onError is expected to have run
        // synchronously; if no callback ran, this line throws NullPointerException.
        assertEquals(PremiumServiceException.ERROR_PLAYSERVICE_OUTDATED, error[0].getErrorCode());
        assertFalse(service.isReady());
        assertFalse(service.isPremium());
        assertNull(service.getOrderId());
        // The purchase is expected to throw IllegalStateException while billing is not ready;
        // reaching fail means it was accepted.
        try {
            service.purchaseSubscription(ProductBundle.ABS, SubscriptionPeriod.YEAR,
                    Robolectric.setupActivity(android.app.Activity.class), 11000, null);
            fail("a purchase must be refused while billing is not set up");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void premiumUnverifiedForMoreThan21DaysIsTakenAwayOnTheNextRun() {
        PremiumService service = newService();
        long now = System.currentTimeMillis();
        // A purchase time 30 days back lies past the 21-day limit the test is named for.
        service.savePurchase(now - TimeUnit.DAYS.toMillis(30), "GPA.1");
        // A last check time of 0 makes the next service build treat a check as due.
        service.settings.setLastCheckTime(0);

        // The first rebuild only schedules the removal, so the original instance still reports
        // premium.
        newService();
        assertTrue("still premium, its removal scheduled", service.isPremium());

        // Resetting the check time again makes the next build run the check once more, and this
        // time the purchase is removed.
        service.settings.setLastCheckTime(0);
        PremiumService next = newService();
        assertFalse(next.isPremium());
        assertNull(next.getOrderId());
    }
}
