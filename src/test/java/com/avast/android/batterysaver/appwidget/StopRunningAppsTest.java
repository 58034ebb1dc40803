package com.avast.android.batterysaver.appwidget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.apps.AppsKillActivity;
import com.avast.android.batterysaver.core.RunningAppsUpdatedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.scanner.rating.AppRating;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Stopping the running apps from the home screen (jobs 22 and 5) on the ratings that the background
 * measurement (job 17) and the app ratings (job 6) give. The app's background work reads the phone's clock (Phone.Host),
 * which starts at 14:00: the draining-apps check (job 18), which waits for the day, runs during the measurement.
 */
@RunWith(Phone.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
// own sandbox (a package name that only keys it): the libraries' singletons start with this test's app
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "sandbox.monitoring.stopapps")
public class StopRunningAppsTest {

    private final Phone phone = new Phone();
    private List<String> rated = new ArrayList<>();

    /** Their processes end with the test (others run in this JVM after it). */
    @After
    public void appsEnd() {
        phone.appStopped("com.example.game");
        phone.appStopped("com.example.mail");
    }

    /** Apps of the phone that run a service, each in a process of its own (running:). */
    private void appsRunning(String... packages) {
        for (String app : packages) {
            phone.act("running:" + app);
        }
    }

    /** The charger as the platform reports it: the battery state first, then the power broadcast. */
    private void charger(boolean plugged) {
        phone.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, 70)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_STATUS, plugged ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING));
        phone.app().sendBroadcast(new Intent(plugged ? Intent.ACTION_POWER_CONNECTED : Intent.ACTION_POWER_DISCONNECTED));
        phone.settle();
    }

    @Subscribe
    public void onRunningApps(RunningAppsUpdatedEvent event) {
        rated.clear();
        for (AppRating rating : event.getAppRatings()) {
            rated.add(rating.getAppInfo().getPackageName());
        }
    }

    @Test
    public void measuredAppsAreRatedAndTheShortcutAndWidgetStopThem() throws Exception {
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2026, Calendar.JUNE, 3, 14, 0, 0);
        SystemClock.setCurrentTimeMillis(afternoon.getTimeInMillis());
        appsRunning("com.example.game", "com.example.mail");
        // frames come as the clock moves on (the stopping screen's spinner runs for as long as it shows)
        ShadowChoreographer.setPaused(true);
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_continue");
        BatterySaverApplication.fromContext(phone.app()).getComponent().eventBus().register(this);

        // a charge ends and the measurement starts again on battery: both apps get measured and rated
        charger(true);
        charger(false);
        // (measurement and rating run on their own threads: minutes pass until both are in)
        for (int minute = 0; minute < 10 && !(rated.contains("com.example.game") && rated.contains("com.example.mail")); minute++) {
            SystemClock.sleep(200);
            phone.act("clock:1m");
        }
        assertTrue(rated.toString(), rated.contains("com.example.game") && rated.contains("com.example.mail"));

        // the shortcut the first run put on the home screen: with no automatic force stop on this
        // phone (no Settings app to drive), it goes to the stopping screen; so does the widget
        Intent shortcut = null;
        for (Intent broadcast : shadowOf(phone.app()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction())) {
                shortcut = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
            }
        }
        phone.app().startActivity(new Intent(shortcut).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();
        assertTrue(phone.activity() instanceof AppsKillActivity);
        phone.act("back");
        assertFalse(phone.activity() instanceof AppsKillActivity);

        AppWidgetManager widgets = AppWidgetManager.getInstance(phone.app());
        int id = shadowOf(widgets).createWidget(StopAppsWidgetProvider.class, R.layout.appwidget_stop_apps);
        shadowOf(widgets).getViewFor(id).findViewById(R.id.widget_stop_apps_root).performClick();
        phone.settle();
        assertTrue(phone.activity() instanceof AppsKillActivity);
    }
}
