package com.avast.android.batterysaver.profile;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.host.Phone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowScanResult;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone after the first run (EULA accepted on its screen, ad consent passed), with the few things
 * the profile engine's tests do as the user or the system: edit a profile as the profile screen saves
 * it, and the battery broadcasts in the order the platform sends them (the sticky battery state first,
 * then the power broadcast).
 */
public class EnginePhone extends Phone {

    /**
     * Classes whose static state lives as long as the app's process (the libraries initialised once
     * after the EULA, the receivers registered once). Robolectric runs each test in the same class
     * loader, so a test that starts the app anew starts it in a new process by clearing them first.
     */
    private static final String[] PROCESS_STATE = {
            "com.avast.android.charging.Charging",
            "com.avast.android.charging.internal.dagger.ComponentHolder",
            "com.avast.android.feed.Feed",
            "com.avast.android.feed.internal.dagger.FeedComponentHolder",
            "com.evernote.android.job.JobManager",
            "com.avast.android.taskkiller.TaskKiller",
            "com.avast.android.taskkiller.internal.dagger.ComponentHolder",
            "com.avast.android.batterysaver.receiver.BatteryMonitorReceiver",
            "com.avast.android.batterysaver.receiver.TimeChangesReceiver",
            // Play services keep what they read from the first context's package manager
            "com.google.android.gms.common.internal.zzp",
    };

    public EnginePhone() {
        freshProcess();
        networksAround("Neighbour");
    }

    /** The Wi-Fi networks a scan finds here (with none, Robolectric's scan never reports back). */
    public void networksAround(String... ssids) {
        List<ScanResult> results = new ArrayList<>();
        for (String ssid : ssids) {
            results.add(ShadowScanResult.newInstance(ssid, "02:00:00:00:00:0" + results.size(), "", -50, 2412));
        }
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        Shadows.shadowOf(wifi).setScanResults(results);
    }

    public static void freshProcess() {
        for (String name : PROCESS_STATE) {
            try {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    // (a plain Object is a lock, kept)
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && field.getType() != Object.class) {
                        field.setAccessible(true);
                        if (field.getType() == boolean.class) {
                            field.setBoolean(null, false);
                        } else if (!field.getType().isPrimitive()) {
                            field.set(null, null);
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // and that package manager itself, in the holder they create once
        try {
            Field holder = Class.forName("com.google.android.gms.common.wrappers.Wrappers").getDeclaredField("zzhx");
            holder.setAccessible(true);
            holder.set(null, holder.getType().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public EnginePhone started() {
        launch();
        act("tap:eula_accept");
        act("tap:ad_consent_continue");
        return this;
    }

    public BatterySaverComponent component() {
        return BatterySaverApplication.fromContext(app()).getComponent();
    }

    public Profile profile(ProfileType type) {
        return component().profileRepository().getBuiltInProfile(type);
    }

    /** Saves the profile and announces it, as the profile screen does when the user leaves it. */
    public void save(Profile profile) throws Exception {
        component().profileStorage().saveProfile(profile);
        component().eventBus().post(new ProfileChangedEvent(profile));
        settle();
    }

    /** The Night profile as the user leaves it: not offered at night (the tests run at any hour). */
    public EnginePhone withoutNightOffer() throws Exception {
        save(profile(ProfileType.NIGHT).toBuilder().setNotify(false).build());
        return this;
    }

    @Override
    public void battery(int level, boolean plugged) {
        super.battery(level, plugged);
        settle();
    }

    public void plug(int level, boolean plugged) {
        battery(level, plugged);
        app().sendBroadcast(new Intent(plugged ? Intent.ACTION_POWER_CONNECTED : Intent.ACTION_POWER_DISCONNECTED));
        settle();
    }

    /** Waits (up to 15 s) for what the app does on its worker threads, such as switching Wi-Fi. */
    public boolean await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 750 && !condition.call(); i++) {
            Thread.sleep(20);
            settle();
        }
        return condition.call();
    }

    /**
     * Waits until the app has set an alarm whose intent names the given receiver class or action (the
     * app sets some from its worker threads) and gives its time.
     */
    public long awaitAlarm(final String name) throws Exception {
        final AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        final long[] at = {-1};
        await(() -> {
            for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(alarms).getScheduledAlarms()) {
                Intent intent = Shadows.shadowOf(alarm.operation).getSavedIntent();
                if (name.equals(intent.getAction())
                        || intent.getComponent() != null && intent.getComponent().getClassName().equals(name)) {
                    at[0] = alarm.getTriggerAtMs();
                }
            }
            return at[0] >= 0;
        });
        if (at[0] < 0) {
            throw new AssertionError("no alarm for " + name);
        }
        return at[0];
    }

    public int systemInt(String name) {
        return Settings.System.getInt(app().getContentResolver(), name, -1);
    }

    public String active() {
        return component().activeProfileManager().getActiveProfileName();
    }
}
