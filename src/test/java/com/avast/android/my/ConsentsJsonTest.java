/*
 * Builds a ConsentsManager under Robolectric from an AppInfo2 config and a GdprStateBundler. The
 * tests then read the "persisted_consent_preferences" string straight from the "my-android"
 * preferences. The first test checks the JSON written at construction and pushes a new GdprState
 * through the bundler. It then runs the main looper and decodes the stored JSON with the manager's
 * own Gson. The other two tests check license decoding and license creation on their own.
 */
package com.avast.android.my;

import android.app.Application;
import android.content.Context;

import com.avast.android.batterysaver.core.RequestInterceptor;
import com.avast.android.batterysaver.gdpr.GdprState;
import com.avast.android.batterysaver.gdpr.GdprStateBundler;
import com.evernote.android.job.JobManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The consents as ConsentsManager keeps them: the config it is given is stored as JSON in its
 * preferences, a change pushed by the app's GdprStateBundler replaces it, and the stored JSON reads
 * back as the same config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentsJsonTest {

    /**
     * This is Robolectric's application, and the preferences that stored() reads belong to it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private ServiceConfig serviceConfig() {
        return ServiceConfig.newBuilder()
                .setContext(context)
                .withValidatedClient(new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build())
                .setServerUrl("https://consents.example")
                .build();
    }

    /**
     * This returns null when nothing has been written yet, and the contains check below would then
     * throw NullPointerException.
     */
    private String stored() {
        return context.getSharedPreferences("my-android", Context.MODE_PRIVATE).getString("persisted_consent_preferences", null);
    }

    @Test
    public void consentsChangeIsStoredAndReadsBack() {
        // A GoogleProductLicense is expected to appear in the JSON with licenseType "GOOGLE".
        AppInfo2 config = AppInfo2.builder()
                .setPackageName("guid-1")
                .setVersion(42)
                .setSku("abs")
                .setProductMode("FREE")
                .setPartnerId("partner-1")
                .setLicense(GoogleProductLicense.create("GPA.1234"))
                .setConsents(MyAvastConsents.builder().setProductMarketing(true).build())
                .build();
        GdprStateBundler bundler = new GdprStateBundler();
        new ConsentsManager(serviceConfig(), config, bundler, JobManager.create(context));
        // stored() is also passed as the assertion message, so a failure prints the whole JSON.
        assertTrue(stored(), stored().contains("\"licenseType\":\"GOOGLE\""));

        MyAvastConsents changed = MyAvastConsents.builder().setProductMarketing(false).setThirdPartyAnalytics(true).build();
        // The new state changes only the product mode to "PAID" and the consents. The license and
        // partner id match the original, so the expected config below differs in just those two
        // fields.
        bundler.update(new GdprState("PAID", changed, GoogleProductLicense.create("GPA.1234"), "partner-1"));
        // Idling the main looper runs any update posted to it before the stored JSON is read
        // again.
        ShadowLooper.idleMainLooper();

        // The manager's own Gson is used, so the same adapters that wrote the JSON also read it
        // back.
        Gson gson = ConsentsManager.Companion.getGSON$batterysaver();
        AppInfo2 restored = gson.fromJson(stored(), AppInfo2.class);
        assertEquals(config.toBuilder().setProductMode("PAID").setConsents(changed).build(), restored);
        // productDev was never set, so after the round trip it must still be null and not default
        // to false.
        assertNull(restored.getConsents().getProductDev());
    }

    @Test
    public void unknownLicenseTypeReadsAsNoLicense() {
        // A license type the adapter does not know reads as null instead of throwing.
        String json = "{\"licenseType\":\"OTHER\",\"license\":{\"x\":1}}";
        assertNull(ConsentsManager.Companion.getGSON$batterysaver().fromJson(json, ProductLicense.class));
    }

    @Test(expected = IllegalStateException.class)
    public void googleLicenseNeedsAnOrderId() {
        // An empty order id is expected to be rejected with IllegalStateException.
        GoogleProductLicense.create("");
    }
}
