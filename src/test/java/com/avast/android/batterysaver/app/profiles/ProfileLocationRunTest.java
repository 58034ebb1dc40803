/*
 * Saves two Wi-Fi networks on the simulated phone, opens the Home profile's editor from the
 * Profiles tab, picks one network in ProfileLocationActivity and checks the choice in the editor
 * and then in the profile repository. The settings container's enabled state follows whether a
 * network is set.
 */
package com.avast.android.batterysaver.app.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.profile.ProfileType;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 11: the home profile's place is picked from the Wi-Fi networks saved on the phone; the editor
 * shows it, its settings become editable, and the profile keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class ProfileLocationRunTest {

    private final Phone phone = new Phone();

    @Test
    public void homeWifiIsPickedFromTheSavedNetworks() throws Exception {
        // Saved before first run, so the picker has these two networks to list.
        phone.act("wifi-saved:Cafe,HomeNet");
        Person.firstRun(phone);
        Person.tab(phone, 3);
        phone.act("tap:Home");
        phone.act("tap:Profile settings");
        assertTrue(phone.texts().contains("profile_auto_mode_location_wifi: No Wi-Fi network set"));
        // The profile's settings stay greyed out until a network is set.
        assertTrue(!phone.find("profile_detail_greyable_container").isEnabled());

        phone.act("tap:profile_auto_mode_location_wifi");
        assertTrue(phone.activity() instanceof ProfileLocationActivity);
        // Waits until the list is filled, so HomeNet is there to tap.
        Person.waitFor(phone, "Cafe");
        phone.act("tap:HomeNet");
        // the picker's result goes back to the editor
        phone.act("tap:Confirm");

        assertTrue(phone.activity() instanceof ProfileActivity);
        assertTrue(phone.texts().contains("profile_auto_mode_location_wifi: HomeNet"));
        assertTrue(phone.find("profile_detail_greyable_container").isEnabled());
        phone.act("back");
        // After back, the Home trigger's first condition carries the picked network's name.
        assertEquals("HomeNet", BatterySaverApplication.fromContext(phone.app()).getComponent().profileRepository()
                .getBuiltInProfile(ProfileType.HOME).getTrigger().getConditions(0).getName());
    }
}
