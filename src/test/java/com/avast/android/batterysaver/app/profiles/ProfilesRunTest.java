/*
 * On a first-run phone, opens the Night profile's editor from the profiles tab, sets its start
 * time through the time picker and checks both the label and the stored trigger. It then opens
 * Home's editor and taps Premium, which must reach the purchase screen without making the user
 * premium. The later checks use the one component fetched after leaving the editor.
 */
package com.avast.android.batterysaver.app.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 10: the Profiles tab lists the built-in profiles; a profile's settings open its editor, where the
 * night profile's start time is picked and kept, and the premium-only location trigger leads to the
 * purchase screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class ProfilesRunTest {

    private final Phone phone = new Phone();

    @Test
    public void nightProfileTimeIsEditedAndLocationAsksForPremium() throws Exception {
        Person.firstRun(phone);
        Person.tab(phone, 3);
        assertTrue(phone.texts().contains("profile_list_text: Smart profile is active"));

        phone.act("tap:Night");
        phone.act("tap:Profile settings");
        assertTrue(phone.activity() instanceof ProfileActivity);
        assertTrue(phone.texts().contains("profile_detail_name: Night"));
        // The default start time of 23:00, shown in the 12-hour form this configuration uses.
        assertTrue(phone.texts().contains("profile_auto_mode_time_from: 11:00 PM"));

        phone.act("tap:profile_auto_mode_time_from");
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(22, 30);
        phone.act("tap:OK");
        assertTrue(phone.texts().contains("profile_auto_mode_time_from: 10:30 PM"));
        phone.show("night profile edited");

        phone.act("back");
        assertTrue(phone.activity() instanceof MainActivity);
        BatterySaverComponent component = BatterySaverApplication.fromContext(phone.app()).getComponent();
        // The trigger stores minutes after midnight: 22 * 60 + 30 = 1350.
        assertEquals(22 * 60 + 30, component.profileRepository().getBuiltInProfile(ProfileType.NIGHT).getTrigger().getTimeFrom());

        phone.act("tap:Home");
        phone.act("tap:Profile settings");
        phone.act("tap:Premium");
        assertTrue(phone.activity() instanceof PurchaseActivity);
        // Reaching the purchase screen buys nothing.
        assertFalse(component.premiumSubscription().isPremium());
        phone.show("purchase from profile");
    }
}
