/*
 * Runs a first-run phone through intents fired as if from outside and checks which activity ends
 * up in front; for the tab actions it also checks the main screen's pager position. The order
 * matters: the profile and charging-settings intents open separate screens and are closed with
 * back, so the main screen is on top again before the loop reuses it.
 */
package com.avast.android.batterysaver.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.profiles.ProfileActivity;
import com.avast.android.batterysaver.app.settings.SettingsChargingScreenActivity;
import com.avast.android.batterysaver.host.Phone;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 37: intents from outside (notifications, widget, other apps) reach their screens: a profile's
 * settings, the charging-screen settings through the exported router, and the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class DeepLinksRunTest {

    private final Phone phone = new Phone();

    @Test
    public void outsideIntentsReachTheirScreens() throws Exception {
        Person.firstRun(phone);
        // Kept after first run so later checks can compare by identity and catch a fresh
        // MainActivity being created instead of the existing one being reused.
        MainActivity main = (MainActivity) phone.activity();

        phone.act("intent:avast.batterysaver.intent.action.PROFILE_NIGHT_SETTINGS");
        assertTrue(phone.activity() instanceof ProfileActivity);
        // The name text proves the intent chose the Night profile, not just any profile screen.
        assertTrue(phone.texts().contains("profile_detail_name: Night"));
        phone.act("back");

        phone.act("intent:avast.android.batterysaver.SHOW_CHARGING_BOOSTER_SETTINGS");
        assertTrue(phone.activity() instanceof SettingsChargingScreenActivity);
        phone.act("back");
        // Back from the settings screen must return to the very instance captured at the start.
        assertTrue(phone.activity() == main);

        // MainActivity is the task's single instance: Android hands it each of these as a new intent
        ViewPager tabs = (ViewPager) phone.find("main_viewpager");
        String[] actions = {"avast.batterysaver.intent.action.PROFILES", "avast.batterysaver.intent.action.FIND_JUNK",
                "avast.batterysaver.intent.action.STOP_ALL"};
        // positions[i] is the pager item expected after actions[i]; for example, FIND_JUNK must
        // land on item 1. Both arrays must keep the same length and order.
        int[] positions = {3, 1, 2};
        for (int i = 0; i < actions.length; i++) {
            phone.act("intent:" + actions[i]);
            assertTrue(phone.activity() == main);
            // The action is the failure message, so a failing run names the intent that moved the
            // pager wrongly.
            assertEquals(actions[i], positions[i], tabs.getCurrentItem());
        }
    }
}
