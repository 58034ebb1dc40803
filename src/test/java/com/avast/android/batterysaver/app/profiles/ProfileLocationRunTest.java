package com.avast.android.batterysaver.app.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowActivity;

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
        phone.act("wifi-saved:Cafe,HomeNet");
        Person.firstRun(phone);
        Person.tab(phone, 3);
        phone.act("tap:Home");
        phone.act("tap:Profile settings");
        assertTrue(phone.texts().contains("profile_auto_mode_location_wifi: No Wi-Fi network set"));
        assertTrue(!phone.find("profile_detail_greyable_container").isEnabled());

        Activity editor = phone.activity();
        phone.act("tap:profile_auto_mode_location_wifi");
        Activity picker = phone.activity();
        assertTrue(picker instanceof ProfileLocationActivity);
        Person.waitFor(phone, "Cafe");
        ListView networks = (ListView) phone.find("profile_location_wifi_list_view");
        int home = 1; // the list is sorted: Cafe, HomeNet
        networks.performItemClick(networks.getChildAt(home), home, home);
        phone.act("tap:Confirm");
        // the picker's result, handed back to the editor as Android does
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        phone.settle();

        assertTrue(phone.activity() instanceof ProfileActivity);
        assertTrue(phone.texts().contains("profile_auto_mode_location_wifi: HomeNet"));
        assertTrue(phone.find("profile_detail_greyable_container").isEnabled());
        phone.act("back");
        assertEquals("HomeNet", BatterySaverApplication.fromContext(phone.app()).getComponent().profileRepository()
                .getBuiltInProfile(ProfileType.HOME).getTrigger().getConditions(0).getName());
    }
}
