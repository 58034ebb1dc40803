package com.avast.android.batterysaver.app.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.dev.profiles.ProfilesActivity;
import com.avast.android.batterysaver.app.dev.scanner.AppScannerActivity;
import com.avast.android.batterysaver.app.dev.snapshots.SnapshotsActivity;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.host.Phone;

import java.util.List;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The developer tools hub (no current menu leads to it): with the developer menu unlocked its menu opens the profiles
 * pager, one tab per profile with the profile's values, and the snapshots screen, whose start button schedules the
 * learning snapshots, and the app scanner, which lists the consumption measured per app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class DevToolsRunTest {

    private final Phone phone = new Phone();

    @Test
    public void devHomeMenuOpensProfilesAndSnapshots() throws Exception {
        Person.firstRun(phone);
        BatterySaverComponent component = BatterySaverApplication.fromContext(phone.app()).getComponent();
        component.settings().setDevMenuUnlocked(true);
        phone.app().startActivity(new Intent(phone.app(), DevHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();
        assertTrue(phone.activity() instanceof DevHomeActivity);
        // the profiles switch shows the profiles feature's state, on by default
        assertTrue(((CheckBox) phone.find("battery_saver_state")).isChecked());
        phone.show("developer home");

        shadowOf(phone.activity()).clickMenuItem(R.id.dev_menu_profiles);
        phone.settle();
        assertTrue(phone.activity() instanceof ProfilesActivity);
        List<ProfileProtos.Profile> profiles = component.profileRepository().getProfiles();
        assertTrue(phone.texts().toString().startsWith("[" + profiles.get(0).getName() + ", " + profiles.get(1).getName()));
        String second = profiles.get(1).getName();
        phone.act("tap:" + second);
        phone.settle();
        // the tab selects the second page (the pager scrolls to it as frames are drawn)
        ViewPager pager = (ViewPager) phone.find("dev_profiles_pager");
        assertEquals(1, pager.getCurrentItem());
        View page = phone.activity().getFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1").getView();
        TextView values = (TextView) ((ViewGroup) ((ViewGroup) page).getChildAt(1)).getChildAt(0);
        assertTrue(values.getText().toString().startsWith("name: " + second));
        phone.show("developer profiles");

        phone.act("back");
        shadowOf(phone.activity()).clickMenuItem(R.id.dev_menu_snapshots);
        phone.settle();
        assertTrue(phone.activity() instanceof SnapshotsActivity);
        assertTrue(phone.texts().contains("snapshots_already_taken: Snapshots taken: 0"));
        phone.act("tap:Start scheduling snapshots");
        assertTrue(phone.texts().contains("snapshots_start_scheduling: Stop scheduling snapshots"));
        // the schedule service works on its own thread: it asks for a location and sets the next snapshot
        Person.waitFor(phone, () -> component.generalSettings().getNextSnapshotTime() > 0);
        phone.show("developer snapshots");

        phone.act("back");
        shadowOf(phone.activity()).clickMenuItem(R.id.dev_menu_app_scanner);
        phone.settle();
        assertTrue(phone.activity() instanceof AppScannerActivity);
        Person.waitFor(phone, () -> phone.texts().toString().contains("dev_scanner_result: Consumption [mWh]"));
        phone.show("developer app scanner");
    }
}
