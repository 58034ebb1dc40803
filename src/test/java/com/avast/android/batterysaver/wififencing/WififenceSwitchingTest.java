package com.avast.android.batterysaver.wififencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.avast.android.batterysaver.app.settings.SettingsActivity;
import com.avast.android.batterysaver.core.ProfileProtos.KeyValue;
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
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Job 14: a profile picked for its Wi-Fi networks switches on when a scan sees one of them and off when
 * none is seen (WififenceManager, the WifiScanService alarm through WifiScanReceiver, the system's scan
 * results through WifiScanAvailableReceiver, ActiveProfileManager).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class WififenceSwitchingTest {

    @After
    public void endProcess() {
        EnginePhone.freshProcess();
    }

    /** The user picks the home network for the Home profile and turns it on. */
    private static void homeOnItsNetwork(EnginePhone phone) throws Exception {
        Profile home = phone.profile(ProfileType.HOME);
        phone.save(home.toBuilder().setAutoActivate(true)
                .setTrigger(home.getTrigger().toBuilder().addConditions(KeyValue.newBuilder().setName("HomeNet").setValue("HomeNet")))
                .build());
    }

    @Test
    public void homeNetworkInRangeSwitchesToHomeAndOutOfRangeBack() throws Exception {
        final EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        phone.networksAround("Neighbour", "HomeNet");

        homeOnItsNetwork(phone);

        // the last scan was a minute ago: the fence is checked at the next one, ten minutes on
        assertEquals(ProfileType.DEFAULT.getName(), phone.active());
        phone.awaitAlarm(WifiScanReceiver.class.getName());
        phone.act("clock:11m");

        assertTrue(phone.await(() -> ProfileType.HOME.getName().equals(phone.active())));

        // the phone leaves home; the next scan the system makes no longer sees the network
        // (the service's own next scan waits for the wall clock, which the host's clock does not move)
        phone.networksAround("Cafe");
        phone.app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        phone.settle();

        assertTrue(phone.await(() -> ProfileType.DEFAULT.getName().equals(phone.active())));
        assertEquals(ProfileType.DEFAULT.getName(), phone.active());
    }

    @Test
    public void withTheProfilesOffTheFenceIsNoLongerWatched() throws Exception {
        final EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        phone.networksAround("Neighbour", "HomeNet");
        homeOnItsNetwork(phone);
        phone.awaitAlarm(WifiScanReceiver.class.getName());

        phone.app().startActivity(new Intent(phone.app(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();
        phone.act("tap:settings_profiles");

        assertTrue(phone.await(() -> !hasScanAlarm(phone)));
        phone.app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        phone.settle();
        assertEquals(ProfileType.DISABLED.getName(), phone.active());
    }

    private static boolean hasScanAlarm(EnginePhone phone) {
        AlarmManager alarms = (AlarmManager) phone.app().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(WifiScanReceiver.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
