package com.avast.android.batterysaver.app.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.core.AnalyticsProto;
import com.avast.android.batterysaver.core.RecordQueue;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.burger.internal.dagger.ComponentHolder;
import com.avast.android.shepherd.Shepherd;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 31 with the remote config (job 33) and telemetry from their servers (stubs/servers): the config server
 * holds, for this installation alone, a config that marks this version as no longer supported; the app's next
 * scheduled config update takes it up and the next start shows the forced update prompt: no way to skip it,
 * Update goes to the store, and Back closes the app. Meanwhile the telemetry queue was sent: the receiver logged
 * this installation's record with its events, and the send succeeded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
// the config library reads the host's clock, which the run moves
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.avast.android.shepherd")
@Category(Phone.class)
public class ForceUpdateRunTest {

    private final Phone phone = new Phone();

    @Test
    public void unsupportedVersionMustUpdate() throws Exception {
        Application app = phone.app();
        Person.firstRun(phone);
        assertFalse(ForceUpdateDialog.isVersionAffected(app));
        String guid = Shepherd.getParams().getString("intent.extra.common.INSTALLATION_GUID");
        File config = new File("stubs/servers/data/config", guid + ".txt");
        try {
            Files.write(config.toPath(), Arrays.asList("forceupdate_dialog_maxAffectedVersionCode int 3100",
                    "forceupdate_dialog_force bool true"), StandardCharsets.UTF_8);
            // a day later the app asks for its config again
            phone.act("clock:25h");
            Person.waitFor(phone, () -> ForceUpdateDialog.isVersionAffected(app));
        } finally {
            config.delete();
        }
        assertTrue(ForceUpdateDialog.isVersionAffected(app));
        String received = new String(Files.readAllBytes(new File("stubs/servers/data/telemetry/received.log").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(received, received.contains("record 15 guid " + guid + " product 23"));
        // what was received has left the app's queue
        for (AnalyticsProto.Record queued : new RecordQueue(ComponentHolder.getComponent().getConfigHolder()).loadRecords(app)) {
            for (AnalyticsProto.Event event : queued.getEventList()) {
                StringBuilder line = new StringBuilder("event ");
                for (int type : event.getTypeList()) {
                    line.append(line.length() > 6 ? "." : "").append(type);
                }
                line.append(" time ").append(event.getTime());
                assertFalse(line.toString(), received.contains(line));
            }
        }

        phone.act("back");
        phone.act("launch");
        assertTrue(phone.activity() instanceof MainActivity);
        assertTrue(phone.texts().contains("This version is no longer supported. Please update."));
        assertEquals(null, phone.find("Later"));

        phone.find("Update").performClick();
        Intent store = shadowOf(app).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("com.avast.android.batterysaver"));
        phone.settle();
        phone.act("back");
        // the prompt is still there on return from the store
        assertTrue(phone.find("Update") != null);

        // the Back key as the system hands it to the dialog in front
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        phone.settle();
        assertTrue(phone.activity() == null || phone.activity().isFinishing());
    }
}
