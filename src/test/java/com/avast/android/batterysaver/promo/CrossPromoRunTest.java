package com.avast.android.batterysaver.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The cross-promotion: an app installed within two hours of the first run brings no pop-up; one installed later
 * brings the Mobile Security pop-up (once), whose install button opens the store; an app uninstalled brings the Cleanup
 * pop-up. The promotion and the measuring
 * that runs meanwhile read the host's clock, which starts at the machine's time (the
 * settings keep the time the EULA is accepted by the machine's clock).
 */
@RunWith(Phone.Host.class)
@Category(Phone.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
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

        // an app uninstalled brings the Cleanup pop-up
        phone.act("package-removed:com.example.mail");
        assertTrue(phone.activity() instanceof CleanerPromoActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("appNameTextView: Cleanup"));
    }

    private static void installed(Phone phone, String packageName) {
        phone.act("package-added:" + packageName);
    }
}
