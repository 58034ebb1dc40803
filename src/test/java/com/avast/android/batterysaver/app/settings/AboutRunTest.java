/*
 * Walks a fresh install from its first run into the About screen under Settings and checks three
 * things there: the version line, the licence agreement text and the list of open-source
 * libraries. Every step acts on the one simulated phone through taps by visible text and back
 * presses. Each tap lands on whatever screen the previous step left open, so the steps must run in
 * this order.
 */
package com.avast.android.batterysaver.app.settings;

import static org.junit.Assert.assertTrue;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.host.Phone;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 25: About (settings route 2) shows the version, the licence agreement in a dialog and the list of
 * open-source libraries with their licences.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class AboutRunTest {

    /**
     * A single simulated phone for this test. Every tap, text read and activity check below goes
     * through it.
     */
    private final Phone phone = new Phone();

    @Test
    public void versionAgreementAndLibraries() throws Exception {
        Person.firstRun(phone);
        // Tab 4 holds the Settings row, so it has to be showing for the next tap to find that row.
        Person.tab(phone, 4);
        phone.act("tap:Settings");
        phone.act("tap:About");
        assertTrue(phone.activity() instanceof SettingsAboutActivity);
        // The version text is compared exactly, so any change to the shown version breaks this
        // check.
        assertTrue(phone.texts().contains("settings_about_version: Version 2.8.3-3155-69bbb6f"));

        phone.act("tap:License agreement");
        // Only the start of the agreement is compared, so edits further into its text leave this
        // check passing.
        assertTrue(phone.texts().stream().anyMatch(text -> text.startsWith("txt_eula_content: End User License Agreement")));
        // Back closes the agreement dialog so that the next tap lands on the About screen again.
        phone.act("back");

        phone.act("tap:Open source libraries");
        assertTrue(phone.activity() instanceof LibsActivity);
        // The library list fills in after the screen opens. The test therefore polls until a
        // licence text starting with Apache shows, instead of reading the texts once.
        Person.waitFor(phone, () -> phone.texts().stream().anyMatch(text -> text.startsWith("libraryLicense: Apache")));
        phone.show("licences");
    }
}
