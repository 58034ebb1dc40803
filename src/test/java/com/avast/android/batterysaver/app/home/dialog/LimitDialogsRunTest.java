/*
 * Opens the draining-apps and battery-temperature limit dialogs directly on the activity left
 * after the first run. For each, it picks a row and reads the stored setting back. The draining
 * limit is also run through a DefaultDrainingAppsEvaluator fed fixed consumptions, tying the
 * picked value to the evaluator's result. The temperature check confirms that labels follow the
 * locale's unit while the stored limit stays in Celsius.
 */
package com.avast.android.batterysaver.app.home.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumption;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.drainers.DefaultDrainingAppsEvaluator;
import com.avast.android.batterysaver.settings.Settings2;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The two limit dialogs (no current screen opens them): the draining-apps limit picked is the share from which the
 * draining-apps evaluator lists an app, and the battery temperature limit picked is the one the alert keeps.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class LimitDialogsRunTest {

    private final Phone phone = new Phone();

    @Test
    public void theLimitsPickedAreTheOnesTheDrainingCheckAndTheTemperatureAlertUse() throws Exception {
        Person.firstRun(phone);
        Settings2 settings = BatterySaverApplication.fromContext(phone.app()).getComponent().generalSettings();
        // Both dialogs are shown through a FragmentActivity, and after the first run the
        // foreground activity is one.
        FragmentActivity activity = (FragmentActivity) phone.activity();

        DrainingAppsLimitFragment.show(activity);
        phone.settle();
        assertTrue(phone.texts().toString(), phone.texts().contains("draining_limit_3: 3 %"));
        phone.show("draining apps limit");
        phone.act("tap:draining_limit_3");
        // The 3 % row is stored as the fraction 0.03, compared with no tolerance.
        assertEquals(0.03f, settings.getDrainingAppsPercentageLimit(), 0f);
        // Measured at 4 and 96 out of 100, the two apps hold 4 % and 96 % of the total, both at or
        // above the 3 % limit.
        List<PowerConsumption> measured = Arrays.asList(
                new PowerConsumption(new AppInfo("com.example.mail", AppInfo.AppType.ANDROID_APP), 4f, 0f, 0f, 0f, 0f, 0f),
                new PowerConsumption(new AppInfo("com.example.game", AppInfo.AppType.ANDROID_APP), 96f, 0f, 0f, 0f, 0f, 0f));
        // The stub evaluator ignores since and always returns the two fixed measurements, so only
        // the limit decides the count.
        assertEquals(2, new DefaultDrainingAppsEvaluator(phone.app(), settings, new PowerConsumptionEvaluator() {
            @Override
            public List<PowerConsumption> evaluate(long since) {
                return measured;
            }
        }).evaluate(0L, false).size());

        BatteryTemperatureLimitFragment.show(activity);
        phone.settle();
        // The row for 50 °C reads 122 °F because 50 × 9 / 5 + 32 = 122.
        assertTrue(phone.texts().toString(), phone.texts().contains("temperature_limit_50: 122 \u00B0F"));
        phone.show("battery temperature limit");
        // the labels are in the unit of the phone's locale (en-US here), the limit in degrees Celsius
        phone.act("tap:temperature_limit_50");
        // Although the label showed Fahrenheit, the stored limit is the Celsius value 50.
        assertEquals(50f, settings.getBatteryTemperatureLimit(), 0f);
    }
}
