package com.avast.android.batterysaver.app.rating;

import static org.junit.Assert.assertTrue;

import android.text.format.Formatter;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.app.apps.StopAppsRunTest;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.scanner.consumption.HardwareUsage;
import com.avast.android.batterysaver.scanner.db.model.RadioMeasurement;
import com.avast.android.batterysaver.scanner.rating.AppRating;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The app detail screen, which nothing in the current program opens (so the test starts it as its own start()
 * does, by an Intent with the package and label): after the measurement rated a game and the traffic scanner
 * recorded its data, the screen shows the game's share and, behind the more button, its Wi-Fi and cellular data;
 * Stop sends the game to the stopping screen (no automatic force stop is granted), which stops it and shows the result.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppDetailRunTest {

    private static final long WIFI = 3L << 20;
    private static final long CELLULAR = 512L << 10;

    private final Phone phone = new Phone();

    @Test
    public void showsTheAppsUsageAndStopsIt() throws Exception {
        StopAppsRunTest.gameRated(phone);
        BatterySaverComponent component = BatterySaverApplication.fromContext(phone.app()).getComponent();
        long dayAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
        HardwareUsage game = null;
        for (HardwareUsage usage : component.getHardwareUsageEvaluator().evaluate(dayAgo)) {
            game = usage.getAppInfo().getPackageName().equals("com.example.game") ? usage : game;
        }
        // the traffic scanner's record (it reads /proc/uid_stat, which the host machine does not have)
        component.radioMeasurementDao().create(new RadioMeasurement((int) (System.currentTimeMillis() / 1000),
                game.getAppInfo(), WIFI + CELLULAR, CELLULAR, WIFI, 0, 0));
        String share = null;
        for (AppRating rating : component.getRatingEvaluator().evaluateRatings(true, dayAgo)) {
            share = rating.getAppInfo().equals(game.getAppInfo()) ? rating.getConsumptionPercentText() : share;
        }

        AppDetailActivity.start(phone.app(), "com.example.game", "Game");
        phone.settle();
        assertTrue(phone.activity() instanceof AppDetailActivity);
        phone.act("tap:app_detail_more_button");
        // the detail loads in the background and fades in
        for (int i = 0; i < 100 && !phone.texts().contains("app_detail_percentage: " + share); i++) {
            Thread.sleep(50);
            phone.act("clock:1s");
        }
        phone.act("clock:1s");
        phone.show("app detail");
        assertTrue(phone.texts().toString(), phone.texts().contains("app_detail_percentage: " + share));
        assertTrue(phone.texts().contains("app_detail_wifi_usage: " + Formatter.formatShortFileSize(phone.app(), WIFI)));
        assertTrue(phone.texts().contains("app_detail_cellular_usage: " + Formatter.formatShortFileSize(phone.app(), CELLULAR)));

        phone.act("tap:app_detail_stop");
        StopAppsRunTest.oneAppStopped(phone);
    }
}
