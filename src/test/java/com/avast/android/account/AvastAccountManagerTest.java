package com.avast.android.account;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account library as the app starts it: initialized with the FFL2 identity provider, it lists
 * the accounts of this device (none here). Offline it does not try to pair with the identity server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AvastAccountManagerTest {

    private AccountConfig.Builder config() {
        return AccountConfig.builder()
                .setContext(RuntimeEnvironment.getApplication())
                .setIdentityProvider(FeedbackManager.getInstance())
                .setEndpoint("http://identity.example")
                .setClientId("http://config.example");
    }

    @Test
    public void initializedManagerListsTheDeviceAccounts() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The Facebook SDK that sign-in starts asks Play services for the advertising id on a
        // background thread, possibly after this test has ended; Play services keep what they first
        // read of the app for the whole run, so they read it here, while this app is alive.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        AvastAccountManager manager = new AvastAccountManager();
        manager.initialize(config().setClientSecret("http://pairing.example").build());
        assertTrue(manager.getAccounts().isEmpty());
    }

    @Test(expected = RuntimeException.class)
    public void accountsAreRefusedBeforeInitialize() {
        new AvastAccountManager().getAccounts();
    }

    @Test(expected = IllegalArgumentException.class)
    public void configNeedsItsMandatoryValues() {
        config().build();
    }
}
