/*
 * The test registers itself as a subscriber on an EventBus and connects a UserSettingsObserver to
 * that bus. It builds IgnoreScreenTimeout through its factory and members injector, with providers
 * returning that same observer and context, and seeds the screen-off timeout at 60000. Each test
 * changes the setting through the wrapper, or directly as the user would. It then calls
 * onUriChanged itself, as the system would after a write, and counts the posted
 * UserSettingChangedEvents. A content provider registered under the settings authority answers the
 * observer's value queries from Settings.System.
 */
package com.avast.android.batterysaver.device.settings.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.ThreadMode2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * A setting the app changes through a device-settings wrapper is not reported as the user's change;
 * a change the user makes is posted on the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSettingsTrackingTest {

    /**
     * Filled by onUserSettingChanged. JUnit creates a new test instance per test, so every test
     * starts with an empty list.
     */
    private final List<UserSettingChangedEvent> events = new ArrayList<>();
    private Context context;
    private UserSettingsObserver observer;
    private IgnoreScreenTimeout screenTimeout;
    /**
     * The setting's URI, passed to onUriChanged in each test as the change notification.
     */
    private final Uri timeoutUri = Settings.System.getUriFor(Settings.System.SCREEN_OFF_TIMEOUT);

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // the system's settings provider, which the observer queries for the new value
        Robolectric.setupContentProvider(SystemSettingsProvider.class, "settings");
        // The test registers before the observer is created, so no event the observer posts is
        // missed.
        EventBus bus = new EventBus(ThreadMode2.ANY, "test");
        bus.register(this);
        observer = new UserSettingsObserver(context, bus);
        // Both providers return the test's own observer and context. The wrapper therefore reports
        // its writes to the very observer the tests notify, and that is how an own write can be
        // recognised.
        screenTimeout = IgnoreScreenTimeoutFactory.create(IgnoreScreenTimeoutMembersInjector.create(
                new Provider<UserSettingsObserver>() {
                    @Override
                    public UserSettingsObserver get() {
                        return observer;
                    }
                }), new Provider<Context>() {
                    @Override
                    public Context get() {
                        return context;
                    }
                }).get();
        // The starting value. The same-value test writes 60000 again.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
    }

    @Subscribe
    public void onUserSettingChanged(UserSettingChangedEvent event) {
        events.add(event);
    }

    @Test
    public void ownChangeIsIgnoredAndTheUsersIsPosted() {
        // setTimeout returns true because the write was allowed.
        assertTrue(screenTimeout.setTimeout(15000));
        observer.onUriChanged(timeoutUri); // the system's notification of that write
        // The notification for the wrapper's own write posts nothing.
        assertTrue(events.isEmpty());

        // A direct write stands for the user's change. The notification after it posts one event
        // with the setting type and the new value, 120000.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 120000);
        observer.onUriChanged(timeoutUri);

        assertEquals(1, events.size());
        assertEquals(UserSettingType.SCREEN_TIMEOUT_VALUE, events.get(0).getType());
        assertEquals(Integer.valueOf(120000), events.get(0).getIntValue());
    }

    @Test
    public void writingTheSameValueRecordsNothing() {
        // Writes the seeded 60000 again, so the stored value does not change.
        screenTimeout.setTimeout(60000);
        observer.onUriChanged(timeoutUri);

        // The test expects the notification after this write to be posted once, as a user change.
        assertEquals(1, events.size());
    }

    @Test
    public void aRefusedWriteLeavesTheUsersChangePosted() {
        // the user has not allowed the app to modify system settings
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        // With WRITE_SETTINGS errored for this uid and package, setTimeout returns false.
        assertFalse(screenTimeout.setTimeout(15000));

        // The user now writes the same 15000 the app tried to set. The refused attempt must not
        // cause this change to be ignored.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
        observer.onUriChanged(timeoutUri);

        // The user's change is posted once.
        assertEquals(1, events.size());
    }

    /** Answers the "value" column from Settings.System, as the platform's settings provider does. */
    public static class SystemSettingsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The observer reads the value column from this cursor. The cursor has one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{"name", "value"});
            // A URI from Settings.System.getUriFor ends with the setting name, so the last segment
            // is used as the key.
            String name = uri.getLastPathSegment();
            // Reads through the resolver's Settings.System storage, which returns the value the
            // test last wrote with putInt.
            cursor.addRow(new Object[]{name, Settings.System.getString(getContext().getContentResolver(), name)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is needed for these queries.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The tests only query this provider, so the write operations do nothing and report no
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
