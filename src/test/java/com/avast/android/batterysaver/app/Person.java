package com.avast.android.batterysaver.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.avast.android.batterysaver.host.Phone;

import java.time.Duration;
import java.util.concurrent.Callable;

/** What a person does on the phone beyond Phone's actions: gets through the first run, picks a tab, waits. */
public final class Person {

    private Person() {
    }

    /** Starts the app, accepts the EULA and continues with ads on the consent screen, to the main tabs. */
    public static void firstRun(Phone phone) {
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_continue");
    }

    /** Taps the tab of the main screen's tab strip at the given position, by the title under its circle, and looks at it. */
    public static void tab(Phone phone, int position) throws Exception {
        ViewPager pager = (ViewPager) phone.find("main_viewpager");
        phone.act("tap:" + pager.getAdapter().getPageTitle(position));
        // the pager scrolls as the frames of a second are drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phone.settle();
        phone.show("tab " + position);
    }

    /** Lets the app's background work run, as the person looking at the screen waits, until the condition holds (a minute at most). */
    public static void waitFor(Phone phone, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1200 && !condition.call(); i++) {
            Thread.sleep(50);
            // a frame of the screen passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            phone.settle();
        }
        assertTrue(condition.call());
    }

    /** Waits as above until the view named (by id name or text) shows. */
    public static View waitFor(Phone phone, String name) throws Exception {
        waitFor(phone, () -> phone.find(name) != null);
        return phone.find(name);
    }

    /** The phone's GPS, which the person has let the app use, reports where the person is. */
    public static void at(Phone phone, double latitude, double longitude) {
        LocationManager locations = (LocationManager) phone.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        phone.settle();
    }
}
