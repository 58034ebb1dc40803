package com.avast.android.batterysaver.app.profiles;

import static org.junit.Assert.assertEquals;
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

/**
 * Job 10's editor: the Emergency profile is renamed (a blank name keeps the last one) and its screen
 * rotation and Bluetooth rows are turned on; started from the list, the profile turns on rotation and
 * Bluetooth and leaves vibrate-on-ring as it was.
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
        phone.show("emergency edited");
        phone.act("back");
        phone.act("tap:Profile settings");
        phone.act("type:profile_detail_name= ");
        phone.act("back");
        BatterySaverComponent component = BatterySaverApplication.fromContext(phone.app()).getComponent();
        assertEquals("Low battery", component.profileRepository().getBuiltInProfile(ProfileType.SUPER_SAVING).getDisplayName());

        phone.act("tap:Start");
        Person.waitFor(phone, () -> ProfileType.SUPER_SAVING.getName().equals(component.activeProfileManager().getActiveProfileName()));
        assertEquals(1, Settings.System.getInt(phone.app().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(0, Settings.System.getInt(phone.app().getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
    }
}
