package com.avast.android.batterysaver.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.profiles.ProfileLocationActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PlayServices;
import com.google.android.gms.location.Geofence;

import java.util.Calendar;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Job 13, switching by location (premium), on the phone's Play services (host/PlayServices): the home
 * profile's place is saved in its editor, which registers its geofence; entering the place activates Home,
 * leaving it goes back to the smart profile. The picker's map has no renderer here, so the place the
 * picker would return is handed to the editor as Android hands over a result. The profiles read the phone's clock
 * (Phone.Host), in an afternoon: no Night profile is offered meanwhile.
 */
@RunWith(Phone.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PlayServices.class)
@Category(Phone.class)
public class GeofenceSwitchingRunTest {

    private final Phone phone = new Phone();

    @Test
    public void homeIsActiveInsideItsGeofence() throws Exception {
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2026, Calendar.JUNE, 3, 14, 0, 0);
        SystemClock.setCurrentTimeMillis(afternoon.getTimeInMillis());
        Person.firstRun(phone);
        BatterySaverComponent component = BatterySaverApplication.fromContext(phone.app()).getComponent();
        // premium through the test's own call (the billing stand-in stays unpaid)
        ReflectionHelpers.callInstanceMethod(component.premiumSubscription(), "savePurchase",
                ClassParameter.from(long.class, System.currentTimeMillis()), ClassParameter.from(String.class, "GPA.test"));
        // what the person allows in the system's prompts
        shadowOf(phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((AppOpsManager) phone.app().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), phone.app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        Person.tab(phone, 3);
        phone.act("tap:Home");
        phone.act("tap:Profile settings");
        Activity editor = phone.activity();
        phone.act("tap:profile_auto_mode_row_container_gps");
        assertTrue(phone.activity() instanceof ProfileLocationActivity);
        assertFalse(phone.find("profile_location_positive_button").isEnabled());

        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        phone.activity().finish();
        shadowOf(editor).receiveResult(request.intent, 20,
                new Intent().putExtra("gps_lat", 50.08).putExtra("gps_lon", 14.42).putExtra("gps_address", "Prague"));
        phone.settle();
        phone.act("tap:Switch on automatically");
        phone.act("back");
        PlayServices.Fence home = PlayServices.geofences.get("profile_home");
        assertEquals(50.08, home.latitude, 1e-9);
        assertEquals(14.42, home.longitude, 1e-9);
        assertEquals(200, home.radius, 0);
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT, home.transitions);

        String smart = component.activeProfileManager().getActiveProfileName();
        phone.act("geofence:enter:Home");
        assertEquals("profile_home", component.activeProfileManager().getActiveProfileName());
        assertTrue(phone.texts().contains("profile_list_text: Home profile is active"));
        phone.act("geofence:exit:Home");
        assertEquals(smart, component.activeProfileManager().getActiveProfileName());
        assertTrue(phone.texts().contains("profile_list_text: Smart profile is active"));
    }
}
