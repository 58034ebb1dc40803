/*
 * Opens the Tools tab on a fresh install and checks that the savings card shows nothing stopped
 * for the last 30 days. It then taps each row in turn and checks the activity that row opens. Row
 * titles and expected activity classes are parallel arrays walked by one index, so their orders
 * must match. After every row but the last, the test presses back and expects the main activity
 * again. The last row, Premium, is left open so its top bar can be checked.
 */
package com.avast.android.batterysaver.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.help.HelpActivity;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.settings.SettingsActivity;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.app.tools.consumption.AppRatingOverviewActivity;
import com.avast.android.batterysaver.app.tools.ignored.IgnoredAppsActivity;
import com.avast.android.batterysaver.host.Phone;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 23: the Tools tab shows the savings card for the last 30 days (nothing stopped yet on a new
 * install) and its rows open settings, app consumption (no app runs yet), ignored apps, help and the purchase
 * screen (whose top bar shows only once the person scrolls).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class ToolsRunTest {

    private final Phone phone = new Phone();

    @Test
    public void statsCardAndEachRowOpensItsScreen() throws Exception {
        Person.firstRun(phone);
        Person.tab(phone, 4);
        // A new install has stopped no apps yet, so the card reads zero.
        assertTrue(phone.texts().contains("tools_stats_app_count_label: 0 apps stopped"));
        assertTrue(phone.texts().contains("tools_stats_period_label: Last 30 days"));

        // Row titles are tapped in this order, and entry i pairs with screens[i] below.
        String[] rows = {"Settings", "App consumption", "Ignored apps", "Feedback", "Premium"};
        Class<?>[] screens = {SettingsActivity.class, AppRatingOverviewActivity.class, IgnoredAppsActivity.class,
                HelpActivity.class, PurchaseActivity.class};
        for (int i = 0; i < rows.length; i++) {
            phone.act("tap:" + rows[i]);
            // The row title serves as the failure message, so a failure names the row that opened
            // the wrong screen.
            assertTrue(rows[i], screens[i].isInstance(phone.activity()));
            phone.show(rows[i]);
            // Index 1 is App consumption. Its list loads after the screen opens, so the test waits
            // for the empty-state text instead of reading it once.
            if (i == 1) {
                Person.waitFor(phone, () -> phone.texts().contains("app_consumption_empty: No apps are running"));
            }
            // The last row is never backed out of, which keeps the purchase screen as the current
            // activity for the check after the loop.
            if (i < rows.length - 1) {
                phone.act("back");
                assertTrue(phone.activity() instanceof MainActivity);
            }
        }
        // Expects alpha 0 with zero tolerance, because the fake app bar stays fully transparent
        // until the person scrolls, and nothing in this test scrolls.
        assertEquals(0f, phone.activity().findViewById(R.id.purchase_fake_app_bar).getAlpha(), 0f);
    }
}
