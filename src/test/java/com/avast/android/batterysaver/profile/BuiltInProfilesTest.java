/*
 * Wires a ProfileRepository by hand: a FileProfileStorage in the directory the module provides,
 * wrapped in a CachedProfileStorage, plus DefaultProfiles built from the module's property
 * providers. The tests read built-in profiles, damage a stored file and read it again through a
 * second repository with an empty cache, and run BuiltInProfileUpdater after switching the
 * device's master sync off. A separate FileProfileStorage over the same directory reads the disk
 * directly, past the cache, to check what was actually stored.
 */
package com.avast.android.batterysaver.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ThreadMode2;
import com.avast.android.batterysaver.device.settings.user.*;
import com.avast.android.batterysaver.settings.Settings2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import javax.inject.Provider;

/**
 * Built-in profiles from the assets, kept in the profile files, aligned with the device at first run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuiltInProfilesTest {

    /**
     * These fields are set up again before each test, so every test gets its own repository, cache
     * and bus over the module's profile directory.
     */
    private Context context;
    private File profilesDir;
    private ProfileRepository repository;
    private CachedProfileStorage storage;
    private EventBus bus;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ProfilesModule module = new ProfilesModule();
        // The same directory is opened again later by fresh FileProfileStorage instances, so they
        // see exactly the files this repository writes.
        profilesDir = module.provideProfileFilesDir(context);
        // The repository reads through this cache; only a new CachedProfileStorage, as in the
        // restart test, forces another read from the files.
        storage = new CachedProfileStorage(new FileProfileStorage(profilesDir));
        repository = new ProfileRepository(storage, newDefaultProfiles(module));
        // The bus is shared by the UserSettingsObserver and the updater that newUpdater builds.
        bus = new EventBus(ThreadMode2.ANY, "test");
    }

    /**
     * Kept as a method so the restart test can build the same set of built-in profiles for its
     * second repository.
     */
    private DefaultProfiles newDefaultProfiles(ProfilesModule module) {
        return new DefaultProfiles(module.provideDefaultProfileProperties(context),
                module.provideHomeProfileProperties(context), module.provideWorkProfileProperties(context),
                module.provideNightProfileProperties(context), module.provideSuperSavingProfileProperties(context),
                module.provideDisabledProfileProperties(context));
    }

    @Test
    public void builtInProfileIsLoadedFromAssetsAndStored() throws Exception {
        // The first request loads NIGHT from the assets and stores it; the file check at the end
        // of this test depends on that.
        Profile night = repository.getBuiltInProfile(ProfileType.NIGHT);

        assertEquals("Night", night.getDisplayName());
        assertEquals(Profile.TriggerType.TIME, night.getTriggerType());
        // The times are minutes of the day: 23*60 = 1380 is 23:00 and 7*60 = 420 is 07:00, so the
        // window crosses midnight.
        assertEquals(23 * 60, night.getTrigger().getTimeFrom());
        assertEquals(7 * 60, night.getTrigger().getTimeTo());
        // offered in a notification, not switched to on its own
        assertTrue(night.isNotify());
        assertFalse(night.isAutoActivate());
        // the screen-off internet schedule is kept in milliseconds, as the alarms and the editor read it
        assertEquals(30 * 60 * 1000, repository.getBuiltInProfile(ProfileType.DEFAULT).getNetwork().getScheduleInterval());

        // A fresh FileProfileStorage reads the disk rather than the repository's cache, so a
        // non-null result shows that the file was written.
        Profile stored = new FileProfileStorage(profilesDir).loadProfile(ProfileType.NIGHT.getName());
        assertNotNull(stored);
        assertEquals(night.getTrigger().getTimeFrom(), stored.getTrigger().getTimeFrom());
    }

    @Test
    public void aDamagedProfileFileIsReplacedByTheBuiltInProfile() throws Exception {
        // Called first so that NIGHT's file exists before it is overwritten.
        repository.getBuiltInProfile(ProfileType.NIGHT);
        // The file is named by the profile's name, the same key that loadProfile takes; it is
        // overwritten with a few arbitrary bytes.
        java.io.FileOutputStream out = new java.io.FileOutputStream(new File(profilesDir, ProfileType.NIGHT.getName()));
        out.write(new byte[]{(byte) 0xff, (byte) 0xff, 0x01, 0x02});
        out.close();

        // a fresh start reads the file again
        ProfileRepository restarted = new ProfileRepository(new CachedProfileStorage(new FileProfileStorage(profilesDir)),
                newDefaultProfiles(new ProfilesModule()));
        // The new cache is empty, so this read goes to the damaged file. The 1380 returned here,
        // and then read again from disk, show the file was replaced with the built-in profile.
        Profile night = restarted.getBuiltInProfile(ProfileType.NIGHT);

        assertEquals(23 * 60, night.getTrigger().getTimeFrom());
        assertEquals(23 * 60, new FileProfileStorage(profilesDir).loadProfile(ProfileType.NIGHT.getName()).getTrigger().getTimeFrom());
    }

    @Test
    public void initialDeviceStatesTurnOffWhatTheDeviceHasOff() throws Exception {
        // Checks that the profile from the assets starts with auto-sync on, so a false value
        // afterwards can only have come from the device.
        assertTrue(repository.getBuiltInProfile(ProfileType.DEFAULT).getSystemSettings().isAutoSyncOn());
        ContentResolver.setMasterSyncAutomatically(false);

        // Reads the device's current states, including the master-sync flag just set to false,
        // into the stored built-in profiles.
        newUpdater().applyInitialDeviceStates();

        // the auto-sync flag of the profile follows the device, in storage as well
        Profile stored = new FileProfileStorage(profilesDir).loadProfile(ProfileType.DEFAULT.getName());
        // Both the file on disk and the repository's cached copy must show the change.
        assertFalse(stored.getSystemSettings().isAutoSyncOn());
        assertFalse(repository.getBuiltInProfile(ProfileType.DEFAULT).getSystemSettings().isAutoSyncOn());
    }

    /**
     * The updater with the device settings as the component hands them in (the Ignore* wrappers).
     */
    private BuiltInProfileUpdater newUpdater() {
        // A single observer is handed, through one provider, to every Ignore wrapper built below.
        final UserSettingsObserver observer = new UserSettingsObserver(context, bus);
        Provider<UserSettingsObserver> observerProvider = new Provider<UserSettingsObserver>() {
            @Override
            public UserSettingsObserver get() {
                return observer;
            }
        };
        Provider<Context> contextProvider = new Provider<Context>() {
            @Override
            public Context get() {
                return context;
            }
        };
        // Returns null; only the screen-brightness-mode wrapper's members injector takes this
        // provider.
        Provider<Settings2> noSettings = new Provider<Settings2>() {
            @Override
            public Settings2 get() {
                return null;
            }
        };
        // Each wrapper is built by its factory, which gets its members injector; the auto-sync and
        // Bluetooth wrappers are the only ones given no context provider.
        return new BuiltInProfileUpdater(repository, storage, bus,
                IgnoreScreenRotationFactory.create(IgnoreScreenRotationMembersInjector.create(observerProvider), contextProvider).get(),
                IgnoreMobileDataFactory.create(IgnoreMobileDataMembersInjector.create(observerProvider), contextProvider).get(),
                context,
                IgnoreAutoSynchronizationFactory.create(IgnoreAutoSynchronizationMembersInjector.create(observerProvider)).get(),
                IgnoreBluetoothFactory.create(IgnoreBluetoothMembersInjector.create(observerProvider)).get(),
                IgnoreVibrationRingerFactory.create(IgnoreVibrationRingerMembersInjector.create(observerProvider), contextProvider).get(),
                IgnoreScreenBrightnessFactory.create(IgnoreScreenBrightnessMembersInjector.create(observerProvider), contextProvider).get(),
                IgnoreScreenBrightnessModeFactory.create(IgnoreScreenBrightnessModeMembersInjector.create(observerProvider, noSettings), contextProvider).get(),
                IgnoreScreenTimeoutFactory.create(IgnoreScreenTimeoutMembersInjector.create(observerProvider), contextProvider).get(),
                null);
    }
}
