package com.avast.android.batterysaver.app.learning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.settings.Settings2;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The smart profiles learning (no current menu leads to it): with the location services off, "Learn my places" asks
 * for them first; once they are on, the learning starts (its snapshots are scheduled) and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class LearningRunTest {

    private final Phone phone = new Phone();

    @Test
    public void learningWaitsForTheLocationServices() throws Exception {
        Person.firstRun(phone);
        LocationManager locations = openedWithLocationOff();
        phone.show("smart profiles");

        phone.act("tap:Learn my places");
        assertTrue(phone.texts().toString(), phone.texts().contains("location_services_turn_on: Turn on location"));
        phone.show("location services");
        phone.act("tap:Turn on location");

        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        phone.act("back");
        Person.waitFor(phone, () -> !(phone.activity() instanceof LearningActivity));

        Settings2 settings = BatterySaverApplication.fromContext(phone.app()).getComponent().generalSettings();
        assertTrue(settings.isLearningMode());
    }

    /** Turned while the location screen asks: the choice made before still starts the learning. */
    @Test
    public void learningStartsAfterTheScreenIsTurnedWhileItWaits() throws Exception {
        LocationManager locations = openedWithLocationOff();
        phone.act("tap:Learn my places");
        phone.activity().recreate();
        phone.settle();
        phone.act("tap:Turn on location");
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        phone.act("back");
        Person.waitFor(phone, () -> !(phone.activity() instanceof LearningActivity));
        assertTrue(BatterySaverApplication.fromContext(phone.app()).getComponent().generalSettings().isLearningMode());
    }

    /** Turns the location services off and opens the smart profiles screen; returns the location manager. */
    private LocationManager openedWithLocationOff() {
        LocationManager locations = (LocationManager) phone.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        phone.app().startActivity(new Intent(phone.app(), LearningActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();
        return locations;
    }
}
