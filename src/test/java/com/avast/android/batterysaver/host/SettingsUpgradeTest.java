package com.avast.android.batterysaver.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The settings an update finds, taken up at the start: an install of the old generation (its own
 * settings file, version below 2000, EULA accepted) keeps the accepted EULA (without the new version code above its own, it would not); a later install's settings
 * run the migration steps of the versions they come from and store the new version code.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class SettingsUpgradeTest {

    private final Phone phone = new Phone();

    /** A settings file as the installed older version left it in the app's data folder, before the new version starts. */
    private static void leftBehind(String name, String entries) throws Exception {
        Path dir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.avast.android.batterysaver-dataDir").resolve("shared_prefs");
        Files.createDirectories(dir);
        Files.write(dir.resolve(name + ".xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" + entries + "</map>\n").getBytes("UTF-8"));
    }

    @Test
    public void oldGenerationInstallKeepsItsAcceptedEula() throws Exception {
        leftBehind("prefs", "<int name=\"last_version_code\" value=\"1900\" />\n<boolean name=\"eula_accepted\" value=\"true\" />\n");

        phone.launch();
        // past the EULA: the ad consent step that follows it
        assertNull(phone.find("eula_accept"));
        assertNotNull(phone.find("ad_consent_continue"));
    }

    @Test
    public void updateRunsTheMigrationStepsOfItsVersion() throws Exception {
        leftBehind("preferences", "<long name=\"first_launch\" value=\"1\" />\n<int name=\"last_version_code\" value=\"2300\" />\n");

        phone.launch();
        Context app = phone.app();
        assertTrue(app.getSharedPreferences("preferences-dev", Context.MODE_PRIVATE).getBoolean("viewserver_enabled", false));
        int current = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertTrue(current > 2300);
        assertEquals(current, app.getSharedPreferences("preferences", Context.MODE_PRIVATE).getInt("last_version_code", -1));
    }
}
