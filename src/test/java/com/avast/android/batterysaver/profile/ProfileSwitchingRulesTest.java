/*
 * Runs each test on an EnginePhone that has passed the first run. The test steps the battery level
 * and taps the profiles switch in the settings screen, then checks three things: the active
 * profile's name, the screen-off timeout the app writes to system settings, and the Emergency
 * notification. The third test registers the test instance on the app's event bus so its
 * subscriber method collects the battery readings the app passes on. After every test the
 * process-wide static state is cleared so the next test's phone starts the app as a new process.
 */
package com.avast.android.batterysaver.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;

import com.avast.android.batterysaver.app.settings.SettingsActivity;
import com.avast.android.batterysaver.core.BatteryChangedEvent2;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the automatic switching rests on: an offered profile is turned on from its notification,
 * nothing switches while the user has the profiles off, and battery readings that say nothing new are
 * not passed on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class ProfileSwitchingRulesTest {

    /**
     * Filled only once a test registers this instance on the event bus; JUnit makes a new instance
     * per test, so each test starts with an empty list.
     */
    private final List<BatteryChangedEvent2> readings = new ArrayList<>();

    @After
    public void endProcess() {
        // Clears the static fields of the libraries and receivers EnginePhone lists, so the next
        // test's app is not handed the singletons this one set up; as an @After method it runs
        // even when the test fails.
        EnginePhone.freshProcess();
    }

    @Subscribe
    public void onBatteryChanged(BatteryChangedEvent2 event) {
        readings.add(event);
    }

    @Test
    public void theOfferIsTurnedOnFromItsNotification() throws Exception {
        EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        // Steps the level down one reading at a time, 20 to 15, and EnginePhone.battery settles
        // after each, so the app sees a falling series rather than one jump.
        for (int level = 20; level >= 15; level--) {
            phone.battery(level, false);
        }
        // offered, not applied
        assertEquals(ProfileType.DEFAULT.getName(), phone.active());
        Notification offer = offer(phone);
        assertNotNull(offer);

        // The notification's first action is used as its turn-on button; settle afterwards lets
        // the sent PendingIntent's work finish before the checks.
        offer.actions[0].actionIntent.send();
        phone.settle();

        assertEquals(ProfileType.SUPER_SAVING.getName(), phone.active());
        // The 15000 ms timeout in system settings shows the profile's settings were applied, not
        // just its name recorded.
        assertEquals(15000, phone.systemInt(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(null, offer(phone));
    }

    @Test
    public void nothingSwitchesWhileTheProfilesAreOff() throws Exception {
        EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        // With auto-activation on, the level 10 reading below would switch to Super Saving without
        // an offer if the profiles were on.
        phone.save(phone.profile(ProfileType.SUPER_SAVING).toBuilder().setAutoActivate(true).build());
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK because there
        // is no calling activity.
        phone.app().startActivity(new Intent(phone.app(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();

        phone.act("tap:settings_profiles");

        // the Disabled profile is recorded, its settings are not written
        assertEquals(ProfileType.DISABLED.getName(), phone.active());
        assertEquals(30000, phone.systemInt(Settings.System.SCREEN_OFF_TIMEOUT));
        // Level 10 is below the 15 that brought an offer in the first test, yet nothing may change
        // while the profiles are off.
        phone.battery(10, false);
        assertEquals(ProfileType.DISABLED.getName(), phone.active());
        assertEquals(30000, phone.systemInt(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(null, offer(phone));

        // on again: the battery profile applies at once
        phone.act("tap:settings_profiles");
        // The battery is still at 10 from the reading above, so turning the profiles back on picks
        // the auto-activating Super Saving at once.
        assertEquals(ProfileType.SUPER_SAVING.getName(), phone.active());
        assertEquals(15000, phone.systemInt(Settings.System.SCREEN_OFF_TIMEOUT));
    }

    @Test
    public void batteryReadingsThatSayNothingNewAreNotPassedOn() throws Exception {
        EnginePhone phone = new EnginePhone().started();
        // From here every BatteryChangedEvent2 the app posts lands in readings through
        // onBatteryChanged.
        phone.component().eventBus().register(this);

        phone.battery(50, false);
        // The same level and plug state a second time says nothing new, so readings stays at 1.
        phone.battery(50, false);
        assertEquals(1, readings.size());
        // "charging" with nothing plugged in (a glitch some chargers cause) is not believed
        phone.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 51).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        phone.settle();
        assertEquals(1, readings.size());
        phone.battery(49, false);
        assertEquals(2, readings.size());
        // Level 49 differs from the last reading passed on (50), so it is passed on, and its
        // percentage is a fraction: 49 gives 0.49.
        assertEquals(0.49f, readings.get(1).getBatteryStatus().getPercentage(), 0.001f);
    }

    private static Notification offer(EnginePhone phone) {
        NotificationManager notifications = (NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first notification whose title starts with "Emergency", or null when none
        // has; a notification may have no title, hence the null check.
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE);
            if (title != null && title.toString().startsWith("Emergency")) {
                return n;
            }
        }
        return null;
    }
}
