package com.avast.android.batterysaver.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneActivityManager;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.batterysaver.host.PhoneTrafficStats;
import com.avast.android.batterysaver.profile.EnginePhone;
import com.avast.android.batterysaver.profile.JoiningWifiManager;
import com.avast.android.batterysaver.profile.ProfileType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 15: with the screen off, the Smart profile's periodic internet cuts the connection once the
 * traffic is low (InternetConnectivityManager, NetworkTrafficReceiver/Service), brings it back for a
 * while on its schedule (InternetScheduleReceiver/Service) and restores it when the screen comes on. On the phone's
 * clock (Phone.Host), which the traffic check's alarm reads.
 */
@RunWith(Phone.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PhoneContextImpl.class, PhoneTrafficStats.class, JoiningWifiManager.class,
        PhoneActivityManager.class})
public class SmartConnectivityTest {

    private static final String CHECK_TRAFFIC = NetworkTrafficService.class.getName() + ".ACTION_CHECK_NETWORK_TRAFFIC";

    @After
    public void endProcess() {
        EnginePhone.freshProcess();
    }

    /** A network the user joined before ("HomeNet") is in range. */
    private static void atHome(EnginePhone phone, WifiManager wifi) {
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"HomeNet\"";
        wifi.addNetwork(home);
        phone.networksAround("HomeNet");
    }

    @Test
    public void withoutAKnownNetworkAroundAutomaticWifiTurnsItOff() throws Exception {
        final EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        final WifiManager wifi = (WifiManager) phone.app().getSystemService(Context.WIFI_SERVICE);

        assertTrue(phone.await(() -> !wifi.isWifiEnabled()));
        // and it looks again later: the user is back home
        atHome(phone, wifi);
        phone.awaitAlarm(AutoWifiService.ACTION_CHECK_NETWORKS_AROUND);
        phone.act("clock:11m");
        assertTrue(phone.await(() -> wifi.isWifiEnabled()));
    }

    @Test
    public void screenOffCutsWifiAndTheScheduleBringsItBack() throws Exception {
        final EnginePhone phone = new EnginePhone();
        final WifiManager wifi = (WifiManager) phone.app().getSystemService(Context.WIFI_SERVICE);
        // a network the user joined before, in range
        atHome(phone, wifi);
        phone.started().withoutNightOffer();
        assertEquals(ProfileType.DEFAULT.getName(), phone.active());
        // Smart's automatic Wi-Fi keeps it on near a known network
        assertTrue(phone.await(() -> wifi.isWifiEnabled()));

        // the traffic is checked first (the phone counts it) for the apps that run: while the game works a scan
        // 15 s on finds it high, keeps Wi-Fi on and looks again 30 s later; once the game is stopped, that scan finds it low
        phone.act("running:com.example.game");
        phone.act("screen:off");
        assertTrue(wifi.isWifiEnabled());
        long first = phone.awaitAlarm(CHECK_TRAFFIC);
        phone.act("clock:16s");
        assertEquals(30_000, phone.awaitAlarm(CHECK_TRAFFIC) - first, 1_000);
        assertTrue(wifi.isWifiEnabled());
        phone.appStopped("com.example.game");
        phone.act("clock:30s");
        assertTrue(phone.await(() -> !wifi.isWifiEnabled()));
        // back on after the profile's 30 minutes
        long on = phone.awaitAlarm("com.avast.android.batterysaver.service.TURN_ON_AND_SCHEDULE_OFF");
        assertEquals(30 * 60_000, on - SystemClock.elapsedRealtime(), 5_000);

        phone.act("clock:31m");
        assertTrue(phone.await(() -> wifi.isWifiEnabled()));
        // for the profile's 4 minutes (the check compares the apps that run when it starts: the game again, then stopped)
        phone.act("running:com.example.game");
        phone.awaitAlarm("com.avast.android.batterysaver.service.CHECK_TRAFFIC_AND_TURN_OFF_AND_SCHEDULE_ON");
        phone.act("clock:4m");
        phone.appStopped("com.example.game");
        phone.act("clock:1m");
        assertTrue(phone.await(() -> !wifi.isWifiEnabled()));

        phone.act("screen:on");
        assertTrue(phone.await(() -> wifi.isWifiEnabled()));
    }

    @Test
    public void withNothingElseRunningEachCheckCutsTheInternet() throws Exception {
        final EnginePhone phone = new EnginePhone();
        final WifiManager wifi = (WifiManager) phone.app().getSystemService(Context.WIFI_SERVICE);
        atHome(phone, wifi);
        phone.started().withoutNightOffer();
        assertTrue(phone.await(() -> wifi.isWifiEnabled()));

        // the check finds the app's own process alone, with low traffic
        phone.act("screen:off");
        phone.act("clock:1m");
        assertTrue(phone.await(() -> !wifi.isWifiEnabled()));
        phone.act("clock:30m");
        assertTrue(phone.await(() -> wifi.isWifiEnabled()));
        phone.act("clock:5m");
        assertTrue(phone.await(() -> !wifi.isWifiEnabled()));

        phone.act("screen:on");
        assertTrue(phone.await(() -> wifi.isWifiEnabled()));
    }

    @Test
    public void whileChargingScreenOffKeepsTheConnection() throws Exception {
        final EnginePhone phone = new EnginePhone();
        final WifiManager wifi = (WifiManager) phone.app().getSystemService(Context.WIFI_SERVICE);
        atHome(phone, wifi);
        phone.started().withoutNightOffer();
        assertTrue(phone.await(() -> wifi.isWifiEnabled()));

        phone.plug(80, true);
        phone.act("screen:off");

        assertTrue(wifi.isWifiEnabled());
        Thread.sleep(500);
        phone.settle();
        assertTrue(wifi.isWifiEnabled());
    }
}
