/*
 * Registers a PartnerIdReceiver with the PartnerIdProvider singleton before initialising it. The
 * provider is then initialised against an endpoint it cannot reach, and the test waits on a latch
 * for the receiver's id. The receiver stores the id in an AtomicReference and counts the latch
 * down, so the test thread sees a value delivered from any thread. Settings is read last to check
 * the restore flag.
 */
package com.avast.android.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.avast.android.partner.internal.util.Settings;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit.client.UrlConnectionClient;

/** The partner id: a receiver registered before initialisation gets the resolved id once the provider is ready. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PartnerIdProviderTest {

    @Test
    public void pendingReceiverGetsDefaultPartnerIdWhenBackendIsUnreachable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With a count of one, the wait ends as soon as the first id arrives.
        final CountDownLatch delivered = new CountDownLatch(1);
        final AtomicReference<String> partnerId = new AtomicReference<>();
        PartnerIdProvider provider = PartnerIdProvider.getInstance();

        provider.register(new PartnerIdReceiver() {
            @Override
            public int getType() {
                return 0;
            }

            @Override
            public void setPartnerId(String id) {
                partnerId.set(id);
                delivered.countDown();
            }
        });
        // The provider is not ready before initialize, so the receiver is held, not called.
        assertFalse(provider.isReady());

        provider.initialize(PartnerConfig.builder().setProduct(PartnerConfig.Product2.ABS).setContext(app)
                .setClient(new UrlConnectionClient()).setEndpoint("http://partner.example").build());

        assertTrue(provider.isReady());
        // await returns false after 10 seconds with no delivery, which fails the test instead of
        // hanging it.
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        // With no backend answer, the receiver gets the default id "avast".
        assertEquals("avast", partnerId.get());
        // the backup could not be restored from the backend, so nothing is marked done
        assertFalse(new Settings(app).isRestored());
    }
}
