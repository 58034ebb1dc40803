package com.avast.android.batterysaver.app.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.provider.Settings;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.BatterySaverComponent;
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
import org.robolectric.shadows.ShadowListPopupWindow;

/**
 * Job 10's editor: the Emergency profile is renamed (a blank name keeps the last one, the list shows it), its
 * screen rotation and Bluetooth rows are turned on and its screen timeout is picked from the row's pop-up;
 * started from the list, the profile turns on rotation and Bluetooth, sets the timeout and leaves
 * vibrate-on-ring as it was.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class ProfileEditorRunTest {

    private final Phone phone = new Phone();

    @Test
    public void editedRowsAreWhatTheProfileApplies() throws Exception {
        Person.firstRun(phone);
        Person.tab(phone, 3);
        phone.act("tap:Emergency");
        phone.act("tap:Profile settings");
        phone.act("type:profile_detail_name=Low battery");
        phone.act("tap:Screen rotation");
        phone.act("tap:Bluetooth");
        phone.act("tap:Screen timeout");
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(3);
        phone.show("emergency edited");
        phone.act("back");
        phone.act("tap:Profile settings");
        phone.act("type:profile_detail_name= ");
        phone.act("back");
        assertNotNull(phone.find("Low battery"));
        BatterySaverComponent component = BatterySaverApplication.fromContext(phone.app()).getComponent();
        assertEquals("Low battery", component.profileRepository().getBuiltInProfile(ProfileType.SUPER_SAVING).getDisplayName());

        phone.act("tap:Start");
        Person.waitFor(phone, () -> ProfileType.SUPER_SAVING.getName().equals(component.activeProfileManager().getActiveProfileName()));
        assertEquals(1, Settings.System.getInt(phone.app().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(0, Settings.System.getInt(phone.app().getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING));
        assertEquals(120_000, Settings.System.getInt(phone.app().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
    }
}
