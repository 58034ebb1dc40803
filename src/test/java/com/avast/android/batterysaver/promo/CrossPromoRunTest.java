package com.avast.android.batterysaver.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.batterysaver.receiver.AppInstallMonitorReceiver;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The cross-promotion: an app installed within two hours of the first run brings no pop-up; one installed later
 * brings the Mobile Security pop-up (once), whose install button opens the store. The promotion and the measuring
 * that runs meanwhile are instrumented so that they read the host's clock, which starts at the machine's time (the
 * settings keep the time the EULA is accepted by the machine's clock).
 * The system hands the install to the app's manifest receiver (Robolectric registers manifest receivers by their
 * actions alone, so a broadcast with the package's data would not reach it).
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class,
        instrumentedPackages = {"com.avast.android.batterysaver.promo", "com.avast.android.batterysaver.scanner",
                "com.avast.android.batterysaver.running"})
public class CrossPromoRunTest {

    @Test
    public void anInstallLaterThanTwoHoursAfterTheFirstRunShowsTheMobileSecurityPopUpOnce() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Phone phone = new Phone();
        Person.firstRun(phone);

        installed(phone, "com.example.game");
        assertTrue(phone.activity() instanceof MainActivity);

        phone.act("clock:3h");
        installed(phone, "com.example.chat");
        assertTrue(phone.activity() instanceof AmsPromoActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("appNameTextView: Mobile Security"));
        phone.show("mobile security pop-up");

        phone.find("installButton").performClick();
        Intent store = shadowOf(phone.app()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("com.avast.android.mobilesecurity"));
        phone.settle();
        assertTrue(phone.activity() instanceof MainActivity);

        phone.act("clock:3h");
        installed(phone, "com.example.mail");
        assertTrue(phone.activity() instanceof MainActivity);
    }

    private static void installed(Phone phone, String packageName) {
        new AppInstallMonitorReceiver().onReceive(phone.app(), new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        phone.settle();
    }
}
