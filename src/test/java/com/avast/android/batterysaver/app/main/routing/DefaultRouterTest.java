/*
 * Builds a DefaultRouter over preferences kept in a separate shared-preferences file and over the
 * app's own premium subscription, routes ids through it and reads back what it started from the
 * shadow application's queue of started activities. setUp runs before each test, so the consent
 * flag starts unset unless a test sets it. One test covers the closed gate, one covers the table
 * of destinations after consent, and one covers the ids that need an argument bundle.
 */
package com.avast.android.batterysaver.app.main.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.apps.AppsKillActivity;
import com.avast.android.batterysaver.app.cleanup.CleanupActivity;
import com.avast.android.batterysaver.app.feedback.FeedbackActivity;
import com.avast.android.batterysaver.app.help.HelpActivity;
import com.avast.android.batterysaver.app.help.HelpWebViewActivity;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.settings.SettingsAboutActivity;
import com.avast.android.batterysaver.app.settings.SettingsActivity;
import com.avast.android.batterysaver.app.settings.SettingsChargingScreenActivity;
import com.avast.android.batterysaver.app.settings.SettingsNotificationsActivity;
import com.avast.android.batterysaver.app.settings.SettingsPrivacyActivity;
import com.avast.android.batterysaver.app.settings.SettingsSubscriptionManagementActivity;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.app.tools.consumption.AppRatingOverviewActivity;
import com.avast.android.batterysaver.app.tools.ignored.IgnoredAppsActivity;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.settings.AppPreferencesImpl;
import com.avast.android.batterysaver.settings.GeneralSettingsImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The router's gate and destinations: until the ad consent is given (or premium bought) every id opens
 * the main screen; after it each id opens its screen, declared in the manifest, and the ids that need
 * arguments start nothing without them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Category(Phone.class)
public class DefaultRouterTest {

    /** The phone the app's own premium service runs on (its ANDROID_ID and system settings). */
    private final Phone phone = new Phone();

    /**
     * Set in setUp before every test.
     */
    private Application app;
    private AppPreferencesImpl settings;
    private DefaultRouter router;

    @Before
    public void setUp() {
        app = phone.app();
        // The separate "router-test" file keeps the consent state seen here apart from the app's
        // default preferences.
        settings = new AppPreferencesImpl(app.getSharedPreferences("router-test", Context.MODE_PRIVATE),
                new GeneralSettingsImpl(app));
        // The premium side of the gate is the application component's own subscription, so it
        // answers as the app would on this phone.
        router = new DefaultRouter(settings,
                BatterySaverApplication.fromContext(app).getComponent().premiumSubscription());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this
     * routing started, or null when nothing was started.
     */
    private Intent route(int id, Bundle args) {
        router.route(app, id, args);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withoutConsentOrPremiumEveryIdOpensTheMainScreen() {
        // 99 appears in no destination table, yet while the gate is closed it still goes to the
        // main screen like the known ids.
        for (int id : new int[] {1, 2, 3, 5, 7, 8, 9, 10, 11, 12, 13, 15, 16, 17, 18, 99}) {
            // If an id started nothing, route returns null and getComponent throws, so the test
            // also demands that each listed id starts something.
            assertEquals("id " + id, MainActivity.class.getName(), route(id, null).getComponent().getClassName());
        }
    }

    @Test
    public void afterConsentEachIdOpensItsScreen() {
        // Opens the gate that the first test leaves closed.
        settings.setEnabledFlag(true);
        // Indexed by id; index 0 is never routed. A null entry means the id starts nothing when
        // routed with null arguments; ids 10 and 17 are given their arguments in the last test.
        Class<?>[] screens = {null, SettingsActivity.class, SettingsAboutActivity.class,
                SettingsNotificationsActivity.class, null, FeedbackActivity.class, null, HelpActivity.class,
                HelpWebViewActivity.class, AppRatingOverviewActivity.class, null, IgnoredAppsActivity.class,
                CleanupActivity.class, SettingsChargingScreenActivity.class, MainActivity.class,
                SettingsSubscriptionManagementActivity.class, HelpWebViewActivity.class, null,
                SettingsPrivacyActivity.class};
        // Starts at 1, so the unused slot 0 is skipped; the array's length of 19 covers ids 1 to
        // 18.
        for (int id = 1; id < screens.length; id++) {
            Intent started = route(id, null);
            if (screens[id] == null) {
                assertNull("id " + id, started);
            } else {
                assertEquals("id " + id, screens[id].getName(), started.getComponent().getClassName());
                // The class-name check alone would pass for an activity missing from the manifest;
                // resolveActivity fails there.
                assertNotNull("id " + id + " in the manifest", app.getPackageManager().resolveActivity(started, 0));
            }
        }
    }

    @Test
    public void argumentsOfStopAppsAndPurchaseAndWebHelp() {
        settings.setEnabledFlag(true);
        Bundle stopping = new Bundle();
        // An empty array is enough: the key's presence turns id 10 from starting nothing into
        // AppsKillActivity.
        stopping.putParcelableArray("stopping_apps", new StoppableApp[0]);
        assertEquals(AppsKillActivity.class.getName(), route(10, stopping).getComponent().getClassName());

        // An empty bundle, not null, makes id 17 start the purchase screen; with no origin given,
        // the router fills in PURCHASE_UNKNOWN.
        Intent purchase = route(17, new Bundle());
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("PURCHASE_UNKNOWN", purchase.getStringExtra(PurchaseActivity.EXTRA_PURCHASE_ORIGIN));

        Bundle page = new Bundle();
        page.putString("url", "file:///android_asset/help.html");
        // The url given in the bundle must reach the started intent unchanged.
        assertEquals("file:///android_asset/help.html", route(8, page).getStringExtra("url"));
    }
}
