package com.avast.android.batterysaver.app.apps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.feed.AppsFeedActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneActivityManager;


import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 5 from the first run: an app that runs a service gets measured and rated after a charge; the Apps tab's
 * button stops it. With no automatic force stop granted, the stopping screen plays its animation (an endless
 * spinner among it) and stops the app in the background, then the result screen says how many apps were stopped, above
 * the feed server's cards; the app no longer runs (ActivityManager.killBackgroundProcesses ended it), so later ratings
 * leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneActivityManager.class)
public class StopAppsRunTest {

    private final Phone phone = new Phone();

    /** A game runs; after the first run a charge ends and the measurement rates it until the Apps tab offers to stop it. */
    public static void gameRated(Phone phone) throws Exception {
        phone.act("running:com.example.game");
        Phone.framesAsTheClockMoves();
        Person.firstRun(phone);
        ratedAfterACharge(phone);
    }

    static void ratedAfterACharge(Phone phone) throws Exception {
        // a charge ends and the measurement starts again on battery
        phone.act("power:connected");
        phone.act("power:disconnected");
        for (int minute = 0; minute < 10 && !phone.texts().contains("main_dashboard_button: Stop 1 app"); minute++) {
            phone.act("clock:1m");
        }
        Person.waitFor(phone, () -> phone.texts().contains("main_dashboard_button: Stop 1 app"));
    }

    @Test
    public void theAppsTabStopsTheRunningAppAndShowsTheResult() throws Exception {
        gameRated(phone);
        phone.act("tap:main_dashboard_button");
        oneAppStopped(phone);
        // right below the screen's "Done" card, on the screen, the server's cards, each with its title first
        Person.waitFor(phone, () -> phone.texts().contains("txt_title: Save more with profiles"));
        assertTrue(phone.find("txt_title").getBottom() <= phone.find("txt_content").getTop());

        // stopped, the game runs no more: a later look at App consumption (Tools tab) leaves it out
        phone.act("back");
        phone.act("tap:Continue with ads");
        phone.act("clock:5m");
        Person.tab(phone, 4);
        phone.act("tap:App consumption");
        Person.waitFor(phone, () -> phone.find("app_consumption_progress") == null);
        assertFalse(phone.texts().toString(), phone.texts().contains("row_app_rating_app_label: com.example.game"));
    }

    /** After a stop was asked for: the stopping screen stops the app, then the result screen counts it. */
    public static void oneAppStopped(Phone phone) throws Exception {
        boolean stoppingScreen = false;
        for (int i = 0; i < 20 && !(phone.activity() instanceof AppsFeedActivity); i++) {
            stoppingScreen |= phone.activity() instanceof AppsKillActivity;
            phone.act("clock:1s");
        }
        assertTrue(stoppingScreen);
        assertTrue(phone.activity() instanceof AppsFeedActivity);
        // the result's header comes with the feed, whose server (stubs/servers) answers with its cards
        for (int i = 0; i < 600 && phone.find("feed_apps_title") == null; i++) {
            Thread.sleep(100);
            phone.act("clock:1s");
        }
        phone.show("result");
        assertTrue(phone.texts().toString(), phone.texts().contains("feed_apps_title: 1 app stopped"));
    }

    /** The stopping screen brought back by the system after its apps were taken: it closes quietly. */
    @Test
    public void theStoppingScreenBroughtBackWithoutAppsCloses() throws Exception {
        Phone.framesAsTheClockMoves();
        phone.app().startActivity(new Intent(phone.app(), AppsKillActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();
        assertFalse(phone.activity() instanceof AppsKillActivity);
    }
}
