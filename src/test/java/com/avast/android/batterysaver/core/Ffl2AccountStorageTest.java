package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The FFL2 account storage keeps its values in encrypted preferences: they read back as stored, and the
 * preferences file holds none of them in plain text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Ffl2AccountStorageTest {

    @Test
    public void storedValuesReadBackAndAreNotKeptInPlainText() {
        Context context = RuntimeEnvironment.getApplication();
        Ffl2AccountStorage storage = Ffl2AccountStorage.getInstance(context,
                FeedbackConfig.builder().setContext(context).setAccountType("ffl2").setAccountName("app").build());

        storage.setTimeOffset(987654321L);

        assertEquals(987654321L, storage.getTimeOffset());
        SharedPreferences raw = context.getSharedPreferences("ffl2-app", Context.MODE_PRIVATE);
        String stored = raw.getString("ffl2:time_offset", "");
        assertFalse(stored, stored.isEmpty() || stored.contains("987654321"));
    }
}
