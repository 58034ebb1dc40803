package com.avast.android.batterysaver.app.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.core.ConfigProto;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.shepherd.Shepherd;
import com.avast.android.shepherd.core.internal.ShepherdSettings;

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
 * Job 31: with a remote config that marks this version as no longer supported, the start shows the
 * forced update prompt: no way to skip it, Update goes to the store, and Back closes the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class ForceUpdateRunTest {

    private final Phone phone = new Phone();

    private static ConfigProto.ConfigEntry.Builder entry(String name) {
        return ConfigProto.ConfigEntry.newBuilder().setName(ConfigProto.StringValue.newBuilder().setValue(name).build());
    }

    @Test
    public void unsupportedVersionMustUpdate() throws Exception {
        // the config an earlier run received, taken up at the start (the config server is not reachable here)
        Application app = phone.app();
        ConfigProto.Config received = ConfigProto.Config.newBuilder().setValues(ConfigProto.Values.newBuilder()
                .setEntries(ConfigProto.Entries.newBuilder()
                        .addEntry(entry("forceupdate_dialog_maxAffectedVersionCode").setIntValue(3100).build())
                        .addEntry(entry("forceupdate_dialog_force").setBoolValue(true).build()).build()).build()).build();
        ShepherdSettings.getInstance(app).setConfigBytes(received.toByteArray());
        Shepherd.init(Shepherd.Type.BATTERY_SAVER, app, null, false);
        assertTrue(ForceUpdateDialog.isVersionAffected(app));

        phone.launch();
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
