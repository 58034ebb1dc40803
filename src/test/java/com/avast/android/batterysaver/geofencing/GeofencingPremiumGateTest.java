package com.avast.android.batterysaver.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.avast.android.batterysaver.app.profiles.ProfileActivity;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.batterysaver.profile.EnginePhone;
import com.avast.android.batterysaver.profile.ProfileType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 13: switching by location is premium. With premium unpaid (the billing stand-in answers so), a
 * profile that still holds a location trigger is turned back to its Wi-Fi trigger when the user opens
 * it, so no geofence is kept for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class GeofencingPremiumGateTest {

    @After
    public void endProcess() {
        EnginePhone.freshProcess();
    }

    @Test
    public void withoutPremiumALocationTriggerFallsBackToWifi() throws Exception {
        EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        assertFalse(phone.component().premiumSubscription().isPremium());
        // Home kept the place the user picked on the map (Prague)
        Profile home = phone.profile(ProfileType.HOME);
        phone.component().profileStorage().saveProfile(home.toBuilder().setAutoActivate(true)
                .setTriggerType(Profile.TriggerType.GPS)
                .setTrigger(home.getTrigger().toBuilder().setLatitude(50.08).setLongitude(14.42).setRadius(200))
                .build());

        phone.app().startActivity(new Intent("avast.batterysaver.intent.action.PROFILE_HOME_SETTINGS")
                .setPackage(phone.app().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();
        assertEquals(ProfileActivity.class, phone.activity().getClass());
        phone.act("back");

        assertEquals(Profile.TriggerType.WIFI_VISIBLE, phone.profile(ProfileType.HOME).getTriggerType());
    }
}
