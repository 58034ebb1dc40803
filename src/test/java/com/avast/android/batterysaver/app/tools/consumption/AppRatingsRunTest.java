/*
 * Sets two apps running before the first run, then triggers a measurement with a charge cycle. It
 * checks that the running-apps screen lists the apps in the order of the ratings the app
 * publishes. The test registers itself on the app's event bus, so each running-apps update
 * replaces the ratings it keeps. Registration happens after the first run and before the charger
 * events, so the updates from the measurement reach it. The screen's row labels are then collected
 * and compared with the package names of those ratings.
 */
package com.avast.android.batterysaver.app.tools.consumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.core.RunningAppsUpdatedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.scanner.rating.AppRating;

import java.util.ArrayList;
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
 * Job 6 from the first run: two apps run services (one in this process, one in the phone's init); after a charge
 * the measurement rates them, the Apps tab counts them and its apps circle opens the running apps, listed in the
 * order of the ratings (by consumption share, highest first; under the host both measure no consumption yet).
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRatingsRunTest {

    private final Phone phone = new Phone();
    /**
     * Holds the ratings from the latest running-apps event, in their published order.
     */
    private final List<AppRating> ranked = new ArrayList<>();

    @Subscribe
    public void onRunningApps(RunningAppsUpdatedEvent event) {
        // Clearing first keeps only the latest event's ratings, so an earlier, partial update
        // leaves no stale entries.
        ranked.clear();
        ranked.addAll(event.getAppRatings());
    }

    @Test
    public void runningAppsAreListedByConsumption() throws Exception {
        // Both apps are started before the first run, so they are already running when the
        // measurement begins.
        phone.act("running:com.example.busy");
        phone.appRunning("com.example.idle", 1);
        Phone.framesAsTheClockMoves();
        Person.firstRun(phone);
        BatterySaverApplication.fromContext(phone.app()).getComponent().eventBus().register(this);
        // A connect followed by a disconnect ends a charge, and the measurement that rates the
        // apps follows it.
        phone.act("power:connected");
        phone.act("power:disconnected");
        // Advances the clock a minute at a time, at most ten times, and stops early once the Apps
        // tab counts both apps. The wait below then allows for any work still finishing.
        for (int minute = 0; minute < 10 && !phone.texts().contains("apps_screen_app_count: 2"); minute++) {
            phone.act("clock:1m");
        }
        Person.waitFor(phone, () -> phone.texts().contains("apps_screen_app_count: 2"));

        // Taps the apps circle by its view name, which opens the running-apps overview.
        phone.act("tap:apps_screen_task_killer_animation_view");
        assertTrue(phone.activity() instanceof AppRatingOverviewActivity);
        List<String> rows = new ArrayList<>();
        Person.waitFor(phone, () -> {
            rows.clear();
            for (String text : phone.texts()) {
                // Only rating-row labels count, with their prefix stripped. For example,
                // "row_app_rating_app_label: com.example.busy" becomes "com.example.busy".
                if (text.startsWith("row_app_rating_app_label: ")) {
                    rows.add(text.substring("row_app_rating_app_label: ".length()));
                }
            }
            // The row list is rebuilt on every poll, and the wait ends once exactly two rows show.
            return rows.size() == 2;
        });
        phone.show("ranked");
        assertEquals(2, ranked.size());
        List<String> order = new ArrayList<>();
        for (AppRating rating : ranked) {
            order.add(rating.getAppInfo().getPackageName());
        }
        // The shown order must equal the published rating order. Each label is compared with a
        // package name, so each label is expected to be the package name.
        assertEquals(order, rows);
    }
}
