/*
 * Creates SubscriptionBilling under Robolectric, where Google Play billing is not reachable. The
 * first test records which setup callback fires and expects the failure path to run before
 * initialize returns. It then expects billing to stay not ready and to leave activity results
 * unhandled. The second test calls checkInventory2 with no setup and expects
 * IllegalStateException.
 */
package com.avast.android.subscription;

import android.app.Activity;
import android.app.Application;

import com.avast.android.subscription.billing.SubscriptionBilling;
import com.avast.android.subscription.billing.util.Inventory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Google Play billing is not reached here: setup fails, so no purchase and no inventory is ever
 * handed out (the app stays unpaid), and the billing calls stay refused until a setup succeeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionBillingTest {

    @Test
    public void billingSetupFailsSoNothingIsPaid() {
        SubscriptionBilling billing = new SubscriptionBilling(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback set a value the test can read; it stays
        // null if no callback runs.
        final String[] outcome = {null};
        billing.initialize(new SubscriptionBilling.SetupCallback() {
            @Override
            public void onSetupSucceeded() {
                outcome[0] = "ready";
            }

            @Override
            public void onSetupFailed() {
                outcome[0] = "failed";
            }
        });

        // This is checked right after initialize, so the failure callback is expected to have run
        // synchronously.
        assertEquals("failed", outcome[0]);
        assertFalse(billing.isReady());
        // An activity result is not consumed while billing is not ready, so the call returns
        // false.
        assertFalse(billing.handleActivityResult(11000, Activity.RESULT_OK, null));
    }

    @Test(expected = IllegalStateException.class)
    public void inventoryIsRefusedBeforeSetup() throws Exception {
        // Called without initialize, this is expected to throw before any callback runs.
        new SubscriptionBilling(RuntimeEnvironment.getApplication()).checkInventory2(true, null, null,
                new SubscriptionBilling.InventoryCallback() {
                    @Override
                    public void onInventoryFailed() {
                    }

                    @Override
                    public void onInventoryLoaded(Inventory inventory) {
                    }
                });
    }
}
