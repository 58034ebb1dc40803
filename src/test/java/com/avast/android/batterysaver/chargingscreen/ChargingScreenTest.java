package com.avast.android.batterysaver.chargingscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.settings.SettingsChargingScreenActivity;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.charging.ChargingActivity;


import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The charging screen job from the start: after the first run the charging screen is off, so
 * plugging in shows nothing; "Activate" on the apps tab turns it on (ChargingController has
 * initialised the charging library after the EULA) and shows it with the boost countdown, then the
 * charging card with the battery level and the feed server's cards; from then on plugging in brings it up, and its settings
 * button opens the charging settings (route 13).
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class ChargingScreenTest {

    private final Phone phone = new Phone();

    @Test
    public void activatedChargingScreenBoostsThenShowsTheBatteryAndComesBackOnPowerConnected() throws Exception {
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_continue");
        phone.act("battery:64");
        phone.act("power:connected");
        assertTrue(phone.activity() instanceof MainActivity);
        phone.act("power:disconnected");

        phone.act("tap:apps_screen_promo_charging_button");
        assertTrue(phone.activity() instanceof ChargingActivity);
        // the card feed of the charging screen loads in the background from the feed server (stubs/servers)
        Person.waitFor(phone, "boost_time");
        phone.act("clock:10s");
        TextView percentage = (TextView) Person.waitFor(phone, "charging_info_battery_percentage");
        assertTrue(percentage.getText().toString(), percentage.getText().toString().contains("64"));
        // besides the screen's own cards (and the weather's), the server's card for a phone without Cleanup, as the
        // person scrolls down to it
        RecyclerView feed = (RecyclerView) phone.find("charging_screen_feed_container");
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        Person.waitFor(phone, "Free up space");
        phone.show("charging screen");

        phone.act("tap:charging_screen_close");
        assertFalse(phone.activity() instanceof ChargingActivity);
        phone.act("power:connected");
        assertTrue(phone.activity() instanceof ChargingActivity);

        phone.act("tap:charging_screen_settings");
        assertEquals(SettingsChargingScreenActivity.class, phone.activity().getClass());
    }
}
