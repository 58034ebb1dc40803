/*
 * Exercises Shepherd's remote configuration under Robolectric. Each test calls Shepherd.init first
 * and then reads ShepherdConfig in one of three states. The first reads it before any config
 * exists, and the second after config bytes are written to ShepherdSettings ahead of init. The
 * third reads it after a forced update that cannot reach a server. The entry helpers build
 * ConfigProto entries keyed by name for the three value types: boolean, string and number.
 */
package com.avast.android.shepherd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.core.ConfigProto;
import com.avast.android.shepherd.core.internal.ShepherdSettings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Remote configuration: defaults before a download, the stored config, and a failed download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShepherdTest {

    /**
     * The three overloads differ only in which value field they set; the name is always wrapped in
     * a StringValue.
     */
    private static ConfigProto.ConfigEntry entry(String name, boolean value) {
        return ConfigProto.ConfigEntry.newBuilder().setName(ConfigProto.StringValue.newBuilder().setValue(name).build())
                .setBoolValue(value).build();
    }

    private static ConfigProto.ConfigEntry entry(String name, String value) {
        return ConfigProto.ConfigEntry.newBuilder().setName(ConfigProto.StringValue.newBuilder().setValue(name).build())
                .setStringValue(ConfigProto.StringValue.newBuilder().setValue(value).build()).build();
    }

    private static ConfigProto.ConfigEntry entry(String name, int number) {
        return ConfigProto.ConfigEntry.newBuilder().setName(ConfigProto.StringValue.newBuilder().setValue(name).build())
                .setNumberValue(number).build();
    }

    @Test
    public void configReadsDefaultsUntilOneIsReceived() {
        Shepherd.init(Shepherd.Type.BATTERY_SAVER, RuntimeEnvironment.getApplication(), new Bundle(), false);
        ShepherdConfig config = ShepherdConfig.getInstance();

        // With no stored config, each getter returns the default passed to it.
        assertEquals(24, config.getInt("charging_screen_notification_timeout", 24));
        assertEquals("key", config.getString("open_weather_api_key", "key"));
        assertTrue(config.getBoolean("key_tracking_allowed", true));
        // The nested configs are expected to exist even before a download, with envelope capacity
        // 0 and safeguard limit 1.
        assertEquals(0, config.getBurgerConfig().getEnvelopeCapacity());
        assertEquals(1, config.getNotificationConfig().getSafeguardLimit());
    }

    @Test
    public void storedConfigIsTakenUpAtInit() {
        ConfigProto.Config stored = ConfigProto.Config.newBuilder().setValues(ConfigProto.Values.newBuilder()
                .setEntries(ConfigProto.Entries.newBuilder()
                        .addEntry(entry("flag_offerwall_override", true))
                        .addEntry(entry("flag_off", false))
                        .addEntry(entry("abn_onboarding", "B"))
                        .addEntry(entry("tracking_filtering_rules", "Main;;;\n;cat;;"))
                        .addEntry(entry("charging_screen_notification_timeout", 300)).build()).build()).build();
        Application app = RuntimeEnvironment.getApplication();
        // The bytes are written before init, which is where the test expects them to be read.
        ShepherdSettings.getInstance(app).setConfigBytes(stored.toByteArray());

        Shepherd.init(Shepherd.Type.BATTERY_SAVER, app, null, false);
        ShepherdConfig config = Shepherd.getConfig();

        // Only the flag entry set to true counts, and "flag_off" is false, so the set has size 1.
        assertEquals(1, config.getFlags().size());
        assertTrue(config.getFlags().contains("flag_offerwall_override"));
        // The "abn_" prefix is stripped, so "abn_onboarding" with value "B" becomes test
        // "onboarding" with variant "B".
        assertEquals("onboarding", config.getAbnTests().get(0).test);
        assertEquals("B", config.getAbnTests().get(0).variant);
        // The rules string holds two lines separated by \n, which gives two rules.
        assertEquals(2, config.getGeneralConfig().getTrackingFilteringRules().size());
        // The stored number 300 overrides the default 24.
        assertEquals(300, config.getInt("charging_screen_notification_timeout", 24));
    }

    @Test
    public void failedDownloadKeepsConfigAndSchedulesFallback() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle params = new Bundle();
        params.putString("intent.extra.common.INSTALLATION_GUID", "guid");
        Shepherd.init(Shepherd.Type.BATTERY_SAVER, app, params, false);
        ShepherdConfig before = Shepherd.getConfig();
        // Updates are enabled before the forced update, which is expected to attempt a download.
        ShepherdSettings.getInstance(app).setEnabled(true);

        // The start time is taken before the update, so a next-update time set during it must be
        // later.
        long start = System.currentTimeMillis();
        ShepherdUpdater.forceUpdate();

        // The failed download is expected to leave the config in place, equal to the one from
        // before.
        assertEquals(before, Shepherd.getConfig());
        assertTrue(ShepherdSettings.getInstance(app).getNextUpdateTime() > start);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent is expected to be the finish notice of the update attempt.
        Intent finished = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.avast.android.shepherd.UPDATE_ATTEMPT_FINISHED", finished.getAction());
        // The defaults are the opposite of the expected values, so the assertions fail if an extra
        // is missing.
        assertTrue(finished.getBooleanExtra("com.avast.android.shepherd.SCHEDULE_FALLBACK", false));
        assertFalse(finished.getBooleanExtra("com.avast.android.shepherd.CANCEL_FALLBACK", true));
    }
}
