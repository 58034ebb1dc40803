package com.avast.android.batterysaver.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.view.ViewPager;

import com.avast.android.batterysaver.app.eula.AdConsentActivity;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.evernote.android.job.JobManager;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The first-run job on a fresh install, through the classes as the program joins them: the EULA
 * screen, accepting it (initAfterEulaAccepted), the ad consent step, the main screen with its tabs,
 * and a later start that goes straight to the tabs. As an app-start test (category Phone) it runs in a process of
 * its own, so the app's process-wide singletons start fresh.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class FirstRunTest {

    private final Phone phone = new Phone();

    @Test
    public void eulaThenTabsAndLaterStartsGoStraightToTabs() throws Exception {
        phone.launch();
        assertTrue(phone.activity() instanceof MainActivity);
        assertNotNull(phone.find("eula_accept"));
        assertNull(phone.find("main_viewpager"));
        // nothing of initAfterEulaAccepted has run yet
        assertTrue(JobManager.instance().getAllJobRequestsForTag("SubscriptionVerificationJob").isEmpty());
        NotificationManager notifications = (NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        phone.act("tap:eula_accept");
        assertFalse(JobManager.instance().getAllJobRequestsForTag("SubscriptionVerificationJob").isEmpty());
        // the permanent notification of the keep-alive service it starts
        assertTrue(shadowOf(notifications).size() > 0);
        assertTrue(phone.activity() instanceof AdConsentActivity);

        phone.act("tap:ad_consent_continue");
        assertMainTabs();

        phone.act("back");
        assertNull(phone.activity());
        // accepting the EULA asked the launcher for the stop-apps shortcut
        assertTrue(phone.shortcuts().contains("Stop apps"));
        phone.act("launch");
        assertMainTabs();
        assertNull(phone.find("eula_accept"));
        phone.show("first run done");
    }

    private void assertMainTabs() {
        assertTrue(phone.activity() instanceof MainActivity);
        ViewPager tabs = (ViewPager) phone.find("main_viewpager");
        assertEquals(5, tabs.getAdapter().getCount());
        assertTrue(phone.find("main_viewpager_indicator").isShown());
    }
}
