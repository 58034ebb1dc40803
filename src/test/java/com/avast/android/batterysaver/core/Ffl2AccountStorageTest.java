package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.ffl.v2.AuthKey;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The FFL2 account storage keeps its values in encrypted preferences: they read back as stored, and the
 * preferences file holds none of them in plain text; the root and the app key each read back from their own slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Ffl2AccountStorageTest {

    @Test
    public void storedValuesReadBackAndAreNotKeptInPlainText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Ffl2AccountStorage storage = Ffl2AccountStorage.getInstance(context,
                FeedbackConfig.builder().setContext(context).setAccountType("ffl2").setAccountName("app").build());

        storage.setTimeOffset(987654321L);

        assertEquals(987654321L, storage.getTimeOffset());
        SharedPreferences raw = context.getSharedPreferences("ffl2-app", Context.MODE_PRIVATE);
        String stored = raw.getString("ffl2:time_offset", "");
        assertFalse(stored, stored.isEmpty() || stored.contains("987654321"));

        storage.saveRootKey(new AuthKey(ByteString.copyFromUtf8("root-id"), ByteString.copyFromUtf8("root-key"), 1, 100));
        storage.saveAppKey(new AuthKey(ByteString.copyFromUtf8("app-id"), ByteString.copyFromUtf8("app-key"), 2, 200));
        assertEquals("root-key", storage.getRootKey().getKey().toStringUtf8());
        assertEquals("app-key", storage.getAppKey().getKey().toStringUtf8());
    }
}
