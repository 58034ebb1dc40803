package com.avast.android.charging.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.charging.ChargingActivity;
import com.avast.android.charging.R;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.data.DayForecastWeatherData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;

/**
 * Weather from the weather server (stubs/servers): with a location fix near Brno, the charging screen's weather
 * card shows the current weather of the nearest place of the server's table, in the units the phone's locale
 * asks for (°F here), and tapping it opens the weather screen with the current conditions and five days (a
 * column each).
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class WeatherRunTest {

    private final Phone phone = new Phone();

    @Test
    public void chargingScreenAndWeatherScreenShowTheNearestPlace() throws Exception {
        Person.at(phone, 49.19, 16.60);
        Person.firstRun(phone);

        phone.act("tap:apps_screen_promo_charging_button");
        assertTrue(phone.activity() instanceof ChargingActivity);
        Person.at(phone, 49.19, 16.60);
        // the first weather card is pointed out with an overlay, which the person closes
        ((ViewGroup) Person.waitFor(phone, "showcase_view")).getChildAt(0).performClick();
        TextView headline = (TextView) Person.waitFor(phone, "weather_headline");
        phone.show("weather card");
        // 13.1 °C
        assertEquals("56 °F, Broken clouds", headline.getText().toString());
        assertEquals("Brno", ((TextView) phone.find("weather_subtitle")).getText().toString());

        // the card reacts to the touch itself (it shows a pressed colour)
        phone.act("tap:weather_card");
        assertTrue(phone.activity() instanceof WeatherFeedActivity);
        Person.at(phone, 49.19, 16.60);
        assertEquals("Broken clouds", ((TextView) phone.find("weather_subtitle")).getText().toString());
        // the screen asks for the current conditions and five days; its cards come first in its feed, which
        // shows them once the feed has loaded (the weather feed's asset fallback)
        Object fragment = ((FragmentActivity) phone.activity()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Person.waitFor(phone, () -> ReflectionHelpers.getField(fragment, "mWeatherFiveDayForecastCard") != null
                && ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "mWeatherFiveDayForecastCard"), "mWeatherCardDataList") != null);
        List<DayForecastWeatherData> days = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "mWeatherFiveDayForecastCard"), "mWeatherCardDataList");
        phone.show("weather screen");
        assertEquals(5, days.size());
        // the second day from the table: 8..16 °C
        assertEquals("Brno", days.get(1).cityName);
        assertEquals("46 °F", days.get(1).minTemperature);
        assertEquals("61 °F", days.get(1).maxTemperature);
        assertEquals(TimeUnit.DAYS.toMillis(1), days.get(1).timestamp - days.get(0).timestamp);
        CurrentWeatherData now = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "mWeatherCurrentConditionsCard"), "mWeatherCardData");
        assertEquals("72%", now.humidity);
        assertEquals("7  mph", now.windSpeed);
        // each day is a column: its name over its icon, high, low and rain, the low on one line
        TextView low = (TextView) Person.waitFor(phone, "weather_forecast_temperature_min");
        assertTrue(phone.find("weather_forecast_day").getBottom() <= low.getTop());
        assertEquals(1, low.getLineCount());
    }
}
