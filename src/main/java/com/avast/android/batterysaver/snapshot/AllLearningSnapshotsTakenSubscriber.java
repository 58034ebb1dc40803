package com.avast.android.batterysaver.snapshot;

import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.profile.event.NoProfilesLearnedEvent;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.snapshot.cluster.ClusterLocationProcessor;
import com.avast.android.batterysaver.snapshot.cluster.ClusterableLocation;
import com.avast.android.batterysaver.snapshot.cluster.RichCluster;
import com.avast.android.batterysaver.snapshot.event.AllLearningSnapshotsTakenEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;

import dagger.Lazy;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.math3.ml.clustering.Cluster;

/**
 * Runs once the learning snapshots are complete. It clusters the recorded locations and writes the
 * home and work clusters into the built-in profiles. Then it schedules a later check of whether
 * they were learned.
 */
@Singleton
public class AllLearningSnapshotsTakenSubscriber {

    private final ProfileRepository profileLoaderHelper;
    private final ProfileStorage profileStorage;
    private final EventBus bus;
    private final Settings2 settings;
    private final ProfileActivationCheckAlarmManager alarmManager;
    private final Lazy<ClusterLocationProcessor> clusterLocationProcessor;

    @Inject
    public AllLearningSnapshotsTakenSubscriber(ProfileRepository profileLoaderHelper,
                                               ProfileStorage profileStorage,
                                               EventBus bus,
                                               Settings2 settings,
                                               ProfileActivationCheckAlarmManager alarmManager,
                                               Lazy<ClusterLocationProcessor> clusterLocationProcessor) {
        this.profileLoaderHelper = profileLoaderHelper;
        this.profileStorage = profileStorage;
        this.bus = bus;
        this.settings = settings;
        this.alarmManager = alarmManager;
        this.clusterLocationProcessor = clusterLocationProcessor;
        this.bus.register(this);
    }

    @Subscribe
    public void onAllSnapshotsTaken(AllLearningSnapshotsTakenEvent event) {
        Alfs.snapshot.debug(event.toString());
        startClustering();
        // Set after clusterLocations returns, whether or not the cluster listener has run yet. If
        // clusterLocations throws, the flag stays unset.
        settings.markAllSnapshotsTaken();
    }

    private void startClustering() {
        ClusterLocationProcessor.ClusteringOptions clusteringOptions = new ClusterLocationProcessor.ClusteringOptions(
                4,
                0.005,
                100);

        // The processor is created on the first get(), through Lazy.
        clusterLocationProcessor.get().clusterLocations(clusteringOptions, new ClusterLocationProcessor.ClusterLocationTaskListener() {
            @Override
            public void onClustersReady(List<Cluster<ClusterableLocation>> allClusters,
                                        RichCluster workCluster, RichCluster homeCluster) {
                saveClusters(workCluster, homeCluster);
            }
        });
    }

    private void saveClusters(RichCluster workCluster, RichCluster homeCluster) {
        // With no cluster at all, no profile is saved and no check alarm is set.
        if (workCluster == null && homeCluster == null) {
            bus.post(new NoProfilesLearnedEvent());
        } else {
            // Home is saved before work. If saving home throws, work is not touched and the whole
            // clustering is retried.
            try {
                if (homeCluster != null) {
                    ProfileProtos.Profile homeProfile = profileLoaderHelper.getBuiltInProfile(ProfileType.HOME);
                    saveProfile(homeProfile, homeCluster);
                } else {
                    // Only one profile can be missing here, so at most one id is written per run.
                    settings.addUnlearnedProfile(BuiltInProfile.HOME.getId());
                }

                if (workCluster != null) {
                    ProfileProtos.Profile workProfile = profileLoaderHelper.getBuiltInProfile(ProfileType.WORK);
                    saveProfile(workProfile, workCluster);
                } else {
                    settings.addUnlearnedProfile(BuiltInProfile.WORK.getId());
                }

                String action;
                if (workCluster != null && homeCluster != null) {
                    action = "com.avast.android.batterysaver.service.ACTION_CHECK_ALL";
                } else if (workCluster != null) {
                    action = "com.avast.android.batterysaver.service.ACTION_CHECK_WORK";
                } else {
                    action = "com.avast.android.batterysaver.service.ACTION_CHECK_HOME";
                }

                // The check runs about a day later, shifted over the weekend by getNextCheckDelay.
                long scheduleTime = System.currentTimeMillis() + getNextCheckDelay();
                alarmManager.scheduleCheck(action, scheduleTime);
            } catch (ProfileStorage.ProfileStorageException e) {
                // Any storage failure restarts clustering from the event instead of saving one
                // profile alone.
                Alfs.snapshot.warn(e, "Can't save modified profile.");
                scheduleRetry();
            }
        }
    }

    /**
     * Delay in ms from now in local time. It skips Saturday and Sunday: Fri 18:00 gives Mon 18:00,
     * Sat gives Tue, Sun gives Tue, Mon to Thu give the next day.
     */
    private long getNextCheckDelay() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);

        if (day == Calendar.FRIDAY || day == Calendar.SATURDAY) {
            return 3 * DateUtils.DAY_IN_MILLIS;
        } else if (day == Calendar.SUNDAY) {
            return 2 * DateUtils.DAY_IN_MILLIS;
        } else {
            return DateUtils.DAY_IN_MILLIS;
        }
    }

    /**
     * Just in case there is a problem during storing the clustering
     * results we'll try again.
     */
    private void scheduleRetry() {
        // A fresh event is used for the retry. Retry accounting is held by
        // AllLearningSnapshotsTakenEvent, and onSnapshotsComplete resets it before the first post.
        final AllLearningSnapshotsTakenEvent event = new AllLearningSnapshotsTakenEvent();

        if (event.hasRetriesLeft()) {
            Alfs.snapshot.debug("next retry in " + event.getBackoffDelay() + " ms");

            // new Handler() binds to the calling thread's Looper, so this thread must have one.
            // Re-posting the event runs onAllSnapshotsTaken again and reclusters.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bus.post(event);
                }
            }, event.getBackoffDelay());
        } else {
            Alfs.snapshot.error("Clustering results couldn't be saved to profiles");
        }
    }

    /**
     * Marks the profile as learned and points its activation triggers at the cluster center with
     * radius 200. The profile is saved before the change event is posted, so listeners only see a
     * stored profile.
     */
    private void saveProfile(ProfileProtos.Profile profile,
                             RichCluster cluster) throws ProfileStorage.ProfileStorageException {
        ProfileProtos.Profile.ProfileBuilder builder = ProfileProtos.Profile.newBuilder(profile);
        ProfileProtos.Profile.Trigger.TriggerBuilder atBuilder = ProfileProtos.Profile.Trigger.newBuilder();

        // A known Wi-Fi name makes the profile trigger on that network being visible. Otherwise it
        // falls back to GPS.
        if (!TextUtils.isEmpty(cluster.getWifiName())) {
            builder.setTriggerType(ProfileProtos.Profile.TriggerType.WIFI_VISIBLE);
            atBuilder.addConditions(ProfileProtos.KeyValue.newBuilder().setName(cluster.getWifiName()).build());
        } else {
            builder.setTriggerType(ProfileProtos.Profile.TriggerType.GPS);
        }

        atBuilder.setLatitude(cluster.getCenter().latitude);
        atBuilder.setLongitude(cluster.getCenter().longitude);
        atBuilder.setRadius(200);

        // Protobuf merge keeps existing trigger fields that atBuilder leaves unset. An earlier
        // Wi-Fi network survives a switch to GPS.
        if (builder.hasTrigger()) {
            builder.mergeTrigger(atBuilder.build());
        } else {
            builder.setTrigger(atBuilder.build());
        }

        ProfileProtos.Profile modifiedProfile = builder.build();
        profileStorage.saveProfile(modifiedProfile);
        bus.post(new ProfileChangedEvent(modifiedProfile));
    }
}
