package com.avast.android.batterysaver.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.view.TabCircleImageView;

import java.time.Duration;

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

    /** Taps the circle of the main screen's tab strip that shows the tab at the given position. */
    public static void tab(Phone phone, int position) throws Exception {
        ViewPager pager = (ViewPager) phone.find("main_viewpager");
        ViewGroup strip = (ViewGroup) phone.find("main_viewpager_indicator");
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            if (child instanceof TabCircleImageView
                    && ((TabCircleImageView) child).getPosition() == 2 + position - pager.getCurrentItem()) {
                child.performClick();
                waitFor(phone, 1000);
                // the pager scrolls as frames are drawn
                phone.show("tab " + position);
                return;
            }
        }
        throw new AssertionError("no circle for tab " + position);
    }

    /** Lets the given time pass, on the main looper and for work on background threads. */
    public static void waitFor(Phone phone, long millis) {
        try {
            Thread.sleep(Math.min(millis, 500));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        phone.settle();
    }

    /** Lets the app's background work run, as the person looking at the screen waits, until the view named shows. */
    public static View waitFor(Phone phone, String name) throws InterruptedException {
        for (int i = 0; i < 1200 && phone.find(name) == null; i++) {
            Thread.sleep(50);
            // a frame of the screen passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            phone.settle();
        }
        assertNotNull(name, phone.find(name));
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
