/*
 * Drives the settings hub from the first run through each of its rows and checks which screen each
 * row opens. It also checks that turning automatic profiles off is seen by the Profiles tab.
 * Profile state is read straight from the app's ActiveProfileManager, so the test checks both the
 * toggle's effect and its undo through the Profiles tab's master switch. Back presses return to
 * the hub between rows. The final backs unwind to the main tabs before the Profiles tab opens.
 */
package com.avast.android.batterysaver.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.profile.ActiveProfileManager;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 24: the settings hub from the Tools tab: turning automatic profiles off (the Profiles tab then
 * offers its master switch), the notification settings and the charging-screen, privacy, shortcut and
 * ad-free rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class SettingsRunTest {

    private final Phone phone = new Phone();

    @Test
    public void hubTogglesAndRowsOpenTheirScreens() throws Exception {
        Person.firstRun(phone);
        Person.tab(phone, 4);
        phone.act("tap:Settings");
        assertTrue(phone.activity() instanceof SettingsActivity);

        // This is the manager instance the app itself uses, taken from its component. Holding it
        // lets the test read the enabled flag before and after the taps without going through any
        // screen.
        ActiveProfileManager profiles = BatterySaverApplication.fromContext(phone.app()).getComponent().activeProfileManager();
        // Profiles are enabled after the first run, so the single tap below is expected to flip
        // them off.
        assertTrue(profiles.isEnabled());
        phone.act("tap:Automatic profiles");
        assertFalse(profiles.isEnabled());

        phone.act("tap:Notifications");
        assertTrue(phone.activity() instanceof SettingsNotificationsActivity);
        // Confirms the row is shown before it is tapped by its title.
        assertTrue(phone.texts().contains("action_row_title: Permanent notification"));
        phone.act("tap:Permanent notification");
        assertTrue(phone.activity() instanceof SettingsPermanentNotificationActivity);
        phone.act("back");
        // Two backs are needed: one leaves the permanent-notification screen and one leaves the
        // notifications screen. That returns to the hub for the next rows.
        phone.act("back");

        phone.act("tap:Charging screen");
        assertTrue(phone.activity() instanceof SettingsChargingScreenActivity);
        phone.act("back");
        phone.act("tap:Privacy");
        assertTrue(phone.activity() instanceof SettingsPrivacyActivity);
        phone.act("back");

        phone.act("tap:Add a home-screen shortcut");
        // Takes the last broadcast the application sent, which must be the one from the shortcut
        // tap. If no broadcast was sent at all, the get call throws.
        Intent shortcut = shadowOf(phone.app()).getBroadcastIntents().get(shadowOf(phone.app()).getBroadcastIntents().size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());

        phone.act("tap:Ad-free version");
        assertTrue(phone.activity() instanceof PurchaseActivity);
        phone.act("back");
        phone.act("back");
        phone.act("back");
        Person.tab(phone, 3);
        // With profiles off, tab 3 shows this message in place of its profiles.
        assertTrue(phone.texts().contains("Profiles are turned off"));
        // The enable button turns profiles back on, which is seen through the same manager read
        // above.
        phone.act("tap:profiles_master_switch_enable_button");
        assertTrue(profiles.isEnabled());
    }
}
