/*
 * Builds real snapshot and profile storage and writes twelve snapshots. Hours 0 to 5 sit at
 * latitude 50.0 with no SSID, and hours 10 to 15 sit at 50.1 with the SSID office. The test links
 * the cluster processor to the subscriber through a Lazy and posts AllLearningSnapshotsTakenEvent.
 * It then pumps the main looper until a profile activation check is stored. The assertions read
 * the HOME and WORK profiles back from the same repository the subscriber was given.
 */
package com.avast.android.batterysaver.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ThreadMode2;
import com.avast.android.batterysaver.device.settings.SnapshotFileStorage;
import com.avast.android.batterysaver.device.settings.SnapshotManager;
import com.avast.android.batterysaver.device.settings.SnapshotStorage;
import com.avast.android.batterysaver.profile.CachedProfileStorage;
import com.avast.android.batterysaver.profile.DefaultProfiles;
import com.avast.android.batterysaver.profile.FileProfileStorage;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.profile.ProfilesModule;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.settings.SharedPreferencesSettings;
import com.avast.android.batterysaver.snapshot.cluster.ClusterLocationProcessor;
import com.avast.android.batterysaver.snapshot.event.AllLearningSnapshotsTakenEvent;

import java.util.Calendar;

import dagger.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The learning snapshots are appended to one file as delimited protobuf records and read back in order. Once all
 * are taken, their locations are clustered: the place of the night hours becomes the
 * HOME profile's location trigger, the place of the working hours (with its Wi-Fi) the WORK profile's Wi-Fi trigger,
 * and a later check of both is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LearningFromSnapshotsTest {

    /**
     * The timestamp is today at the given hour, keeping the current minute and second. The id "s"
     * + hour stays unique, because the hours 0–5 and 10–15 used below never overlap. Longitude is
     * fixed at 14.4 and accuracy at 20, so latitude alone separates the two places: 0.1 degree is
     * about 11 km.
     */
    private static BatterySaverProto.Snapshot snapshot(int hour, double latitude, String ssid) {
        Calendar calendar = Calendar.getInstance();
        // Only HOUR_OF_DAY changes; Calendar.getInstance keeps the current date, minutes and
        // seconds.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return BatterySaverProto.Snapshot.newBuilder().setId("s" + hour).setTimestamp(calendar.getTimeInMillis())
                .setLatitude(latitude).setLongitude(14.4).setAccuracy(20)
                .setWifiNetwork(BatterySaverProto.WifiNetwork.newBuilder().setSsid(ssid).setBssid("").build()).build();
    }

    @Test
    public void clusteredPlacesBecomeHomeAndWorkTriggers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EventBus bus = new EventBus(ThreadMode2.ANY, "test");
        SharedPreferencesSettings settings = new SharedPreferencesSettings(context.getSharedPreferences("preferences", 0), bus);
        SnapshotFileStorage snapshots = new SnapshotFileStorage(context.getDir("snapshots", 0));
        // Six rounds with two saves each give twelve snapshots, appended in this order.
        for (int hour = 0; hour < 6; hour++) {
            snapshots.saveSnapshot(snapshot(hour, 50.0, ""));
            // The SSID is quoted, the way WifiManager reports it; the WORK trigger asserted below
            // holds office without the quotes.
            snapshots.saveSnapshot(snapshot(hour + 10, 50.1, "\"office\""));
        }
        ProfilesModule module = new ProfilesModule();
        // A single CachedProfileStorage is handed to both the repository and the subscriber, so
        // both work on the same set of profiles.
        CachedProfileStorage profiles = new CachedProfileStorage(new FileProfileStorage(module.provideProfileFilesDir(context)));
        // The DefaultProfiles properties come from the same ProfilesModule providers, one for each
        // built-in profile type.
        ProfileRepository repository = new ProfileRepository(profiles,
                new DefaultProfiles(module.provideDefaultProfileProperties(context), module.provideHomeProfileProperties(context),
                        module.provideWorkProfileProperties(context), module.provideNightProfileProperties(context),
                        module.provideSuperSavingProfileProperties(context), module.provideDisabledProfileProperties(context)));
        // The SnapshotManager reads from the same storage that the loop above filled, so the
        // processor clusters exactly those twelve snapshots.
        final ClusterLocationProcessor processor = new ClusterLocationProcessor(new SnapshotManager(bus, settings, null, snapshots));
        // The Lazy returns the one processor built above every time get is called.
        new AllLearningSnapshotsTakenSubscriber(repository, profiles, bus, settings,
                new ProfileActivationCheckAlarmManager(context, settings), new Lazy<ClusterLocationProcessor>() {
                    @Override
                    public ClusterLocationProcessor get() {
                        return processor;
                    }
                });

        bus.post(new AllLearningSnapshotsTakenEvent());
        // the clustering runs on a thread of its own and hands its result to the main looper; the check it sets last
        for (int i = 0; i < 1500 && settings.getProfileActivationCheck() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // Checked for null first, so a timeout fails here with a clear message instead of a
        // NullPointerException on the next line.
        assertNotNull(settings.getProfileActivationCheck());
        // first is the Intent part of the stored check; its action names the check-all service
        // action.
        assertEquals("com.avast.android.batterysaver.service.ACTION_CHECK_ALL", settings.getProfileActivationCheck().first.getAction());
        Profile home = repository.getBuiltInProfile(ProfileType.HOME);
        assertEquals(Profile.TriggerType.GPS, home.getTriggerType());
        // Latitude 50.0 is the place of the night snapshots, hours 0 to 5.
        assertEquals(50.0, home.getTrigger().getLatitude(), 1e-9);
        // The HOME location trigger gets a radius of 200.
        assertEquals(200, home.getTrigger().getRadius());
        Profile work = repository.getBuiltInProfile(ProfileType.WORK);
        // WORK comes from the daytime place, hours 10 to 15, which has a network, so its trigger
        // is Wi-Fi based rather than GPS.
        assertEquals(Profile.TriggerType.WIFI_VISIBLE, work.getTriggerType());
        assertEquals("office", work.getTrigger().getConditions(0).getName());
    }
}
