/*
 * Each test starts an EnginePhone, saves a changed built-in profile, feeds in an event (a battery
 * level, a system broadcast or a settings change) and then checks which profile is active and
 * which system values were written. phone.settle() is called after each broadcast so that queued
 * work has run before the assertions. After each test the default time zone is restored and
 * EnginePhone.freshProcess() runs, so no test depends on what an earlier one left behind.
 */
package com.avast.android.batterysaver.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.device.settings.user.UserSettingsTrackingTest;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.batterysaver.receiver.TimeChangesReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Job 12: the profile engine as the application starts it after the EULA (ActiveProfileManager,
 * the battery, power, time and airplane-mode receivers, ProfileApplier writing the system settings,
 * UserSettingsObserver with ProfileSettingsSyncer following the user's own changes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class AutomaticProfileSwitchingTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        EnginePhone.freshProcess();
    }

    @Test
    public void lowBatteryAppliesEmergencyAndTheChargerEndsIt() throws Exception {
        EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        // Only the SUPER_SAVING copy gets autoActivate set; saving it does not switch profiles by
        // itself, as the next assertion shows DEFAULT still active.
        phone.save(phone.profile(ProfileType.SUPER_SAVING).toBuilder().setAutoActivate(true).build());
        assertEquals(ProfileType.DEFAULT.getName(), phone.active());

        // 10 percent with no charger is the low-battery case that must switch to SUPER_SAVING.
        phone.battery(10, false);

        assertEquals(ProfileType.SUPER_SAVING.getName(), phone.active());
        // 15000 ms screen timeout and manual brightness mode are the values the applied profile
        // wrote into system settings.
        assertEquals(15000, phone.systemInt(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, phone.systemInt(Settings.System.SCREEN_BRIGHTNESS_MODE));

        // Plugging in at the same 10 percent returns to DEFAULT, which shows the charger, not the
        // level, ends the emergency profile.
        phone.plug(10, true);

        assertEquals(ProfileType.DEFAULT.getName(), phone.active());
        // Smart took the device's own timeout at the first run
        assertEquals(30000, phone.profile(ProfileType.DEFAULT).getSystemSettings().getScreenTimeout());
        // The timeout written back is the device's 30000 that DEFAULT took at first run, not
        // SUPER_SAVING's 15000.
        assertEquals(30000, phone.systemInt(Settings.System.SCREEN_OFF_TIMEOUT));
    }

    @Test
    public void settingTheClockIntoTheWindowSwitchesToNight() throws Exception {
        EnginePhone phone = new EnginePhone().started();
        Calendar now = Calendar.getInstance();
        // Minute of the local day. For example, at 22:30 this is 1350, and the window below
        // becomes (1350+120)%1440 = 30 to (1350+240)%1440 = 150, so 00:30 to 02:30; the modulo
        // keeps a window that crosses midnight in range.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // a window from two to four hours ahead
        Profile night = phone.profile(ProfileType.NIGHT).toBuilder().setAutoActivate(true)
                .setTrigger(phone.profile(ProfileType.NIGHT).getTrigger().toBuilder()
                        .setTimeFrom((minute + 120) % 1440).setTimeTo((minute + 240) % 1440)).build();
        phone.save(night);
        // The window starts two hours ahead, so saving it must leave DEFAULT active.
        assertEquals(ProfileType.DEFAULT.getName(), phone.active());
        // the receiver's alarm waits for the window's start
        assertEquals(alarmAfter(now, 120), timeAlarm(phone).getTriggerAtMs());

        // the user sets the clock three hours ahead
        TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + 3 * 3600_000, "ahead"));
        // With the zone moved three hours ahead, local time is one hour into the two-to-four-hour
        // window. The broadcast makes the receiver look at the clock again.
        phone.app().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        phone.settle();

        // The end-alarm check that follows reads the time afresh after the change, so it allows
        // 60000 ms of slack in case a minute boundary has passed.
        assertEquals(ProfileType.NIGHT.getName(), phone.active());
        assertEquals(15000, phone.systemInt(Settings.System.SCREEN_OFF_TIMEOUT));
        // and now for its end, an hour ahead on the new clock
        assertEquals(alarmAfter(Calendar.getInstance(), 60), timeAlarm(phone).getTriggerAtMs(), 60_000);
    }

    @Test
    public void airplaneModeOffPutsTheProfilesWifiBack() throws Exception {
        EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        phone.save(phone.profile(ProfileType.SUPER_SAVING).toBuilder().setAutoActivate(true).build());
        WifiManager wifi = (WifiManager) phone.app().getSystemService(Context.WIFI_SERVICE);
        phone.battery(10, false);
        // SUPER_SAVING switches Wi-Fi off; this is the state the airplane-mode broadcast must
        // later restore.
        assertTrue(phone.await(() -> !wifi.isWifiEnabled()));

        // leaving airplane mode, the system turns the radios back on
        wifi.setWifiEnabled(true);
        // Wi-Fi was turned back on just before, as the system does; the state extra of false marks
        // leaving airplane mode.
        phone.app().sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", false));
        phone.settle();

        assertEquals(ProfileType.SUPER_SAVING.getName(), phone.active());
        // The active profile is unchanged and its Wi-Fi-off setting is applied again over the
        // system's change.
        assertTrue(phone.await(() -> !wifi.isWifiEnabled()));
    }

    @Test
    public void airplaneModeOffKeepsTheUsersOwnProfile() throws Exception {
        EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        Profile mine = phone.profile(ProfileType.DEFAULT).toBuilder().setName("user_mine").build();
        phone.save(mine);
        // A manual switch to a profile named user_mine; the airplane-mode broadcast that follows
        // must not replace it.
        phone.component().activeProfileManager().switchProfileManually(mine);

        phone.app().sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", false));
        phone.settle();

        assertEquals("user_mine", phone.active());
    }

    @Test
    public void theUsersOwnChangeMakesATemporaryProfile() throws Exception {
        EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        // the platform's settings provider, which notifies the observers of a changed key
        Robolectric.setupContentProvider(UserSettingsTrackingTest.SystemSettingsProvider.class, "settings");
        // 30000 is the baseline timeout before the user's change, so the 120000 written next is a
        // real difference.
        assertEquals(30000, phone.systemInt(Settings.System.SCREEN_OFF_TIMEOUT));

        Settings.System.putInt(phone.app().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 120000);
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_OFF_TIMEOUT);
        // notifyChange on the key's URI delivers the change to content observers registered for
        // that URI.
        phone.app().getContentResolver().notifyChange(uri, null);
        phone.settle();

        // The user's change yields a temporary profile while the active profile's name stays
        // DEFAULT.
        Profile temporary = phone.component().activeProfileManager().getTemporaryProfile();
        assertNotNull(temporary);
        assertEquals(120000, temporary.getSystemSettings().getScreenTimeout());
        // the rest is the active profile's
        assertEquals(phone.profile(ProfileType.DEFAULT).getSystemSettings().getBrightnessLevel(), temporary.getSystemSettings().getBrightnessLevel());
        assertEquals(ProfileType.DEFAULT.getName(), phone.active());
    }

    /**
     * Clones the Calendar so the caller's instance is not changed, drops the seconds and
     * milliseconds, then adds the minutes. For example, 14:37:42.500 plus 120 gives 16:37:00.000;
     * Calendar.add carries the result into the next day when needed.
     */
    private static long alarmAfter(Calendar from, int minutes) {
        Calendar at = (Calendar) from.clone();
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        at.add(Calendar.MINUTE, minutes);
        return at.getTimeInMillis();
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent targets TimeChangesReceiver, skipping
     * intents that have no component. When none is found it throws an AssertionError, so the test
     * fails with that message instead of a NullPointerException.
     */
    private static ShadowAlarmManager.ScheduledAlarm timeAlarm(EnginePhone phone) {
        AlarmManager alarms = (AlarmManager) phone.app().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(TimeChangesReceiver.class.getName())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for the time-triggered profiles");
    }
}
