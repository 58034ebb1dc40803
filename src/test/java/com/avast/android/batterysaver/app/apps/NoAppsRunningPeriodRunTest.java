package com.avast.android.batterysaver.app.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.avast.android.batterysaver.feed.AppsFeedActivity;
import com.avast.android.batterysaver.host.Phone;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 22 twice: the home screen's shortcut stops the rated game and the result screen's Done card goes;
 * a second tap right after finds the apps optimized (the stop started the no-apps-running period) and
 * stops nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoAppsRunningPeriodRunTest {

    private final Phone phone = new Phone();

    @Test
    public void aSecondShortcutTapAfterAStopStopsNothing() throws Exception {
        StopAppsRunTest.gameRated(phone);
        phone.act("back");
        phone.act("tap:Stop apps");
        for (int i = 0; i < 20 && phone.find("buttonCardText") == null; i++) {
            phone.act("clock:1s");
        }
        assertTrue(phone.activity() instanceof AppsFeedActivity);
        phone.act("tap:Done");
        assertNull(phone.find("buttonCardText"));

        // (the stopping screen under the result closes as time passes)
        phone.act("clock:2s");
        phone.act("back");
        phone.act("back");
        assertNull(phone.activity());
        phone.act("tap:Stop apps");
        assertNull(phone.activity());
        assertEquals("Optimized", ShadowToast.getTextOfLatestToast());
    }
}
