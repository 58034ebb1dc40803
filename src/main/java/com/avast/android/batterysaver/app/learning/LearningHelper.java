package com.avast.android.batterysaver.app.learning;

import android.content.Context;

import com.avast.android.batterysaver.app.learning.events.LearningSkippedEvent;
import com.avast.android.batterysaver.app.learning.events.LearningStartedEvent;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileNotice;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.snapshot.SnapshotScheduleService;
import com.avast.android.batterysaver.core.EventBus;

import javax.inject.Inject;

/**
 * Applies the user's learning choice to settings and posts the matching event on the bus.
 */
public class LearningHelper {

    private final Context context;

    private final ProfileLoaderHelper profileLoaderHelper;

    private final Settings settings;

    private final EventBus bus;

    @Inject
    public LearningHelper(Context context, ProfileLoaderHelper profileLoaderHelper, Settings settings, EventBus bus) {
        this.context = context;
        this.profileLoaderHelper = profileLoaderHelper;
        this.settings = settings;
        this.bus = bus;
    }

    /**
     * Clears the settings cache, starts snapshot scheduling, then posts LearningStartedEvent.
     */
    public void startLearning() {
        settings.clearCache();

        // start scheduling snapshots
        SnapshotScheduleService.start(context);

        // notify other components of this change
        bus.post(new LearningStartedEvent());
    }

    /**
     * Changes are committed before any notice is set. loadOrCreateBuiltInProfile may create WORK
     * or HOME. If both are unconfigured, setProfileNotice is called twice and the HOME call comes
     * last.
     */
    public void skipLearning() {
        settings.commitChanges();

        // add a notice for the work profile if it is not configured
        if (!profileLoaderHelper.loadOrCreateBuiltInProfile(BuiltInProfile.WORK).isConfigured()) {
            settings.setProfileNotice(new ProfileNotice(ProfileNotice.Source.SKIPPED_LEARNING, BuiltInProfile.WORK.getId()));
        }

        // add a notice for the home profile if it is not configured
        if (!profileLoaderHelper.loadOrCreateBuiltInProfile(BuiltInProfile.HOME).isConfigured()) {
            settings.setProfileNotice(new ProfileNotice(ProfileNotice.Source.SKIPPED_LEARNING, BuiltInProfile.HOME.getId()));
        }

        // notify other components of this change
        bus.post(new LearningSkippedEvent());
    }

    /**
     * The snapshot is cancelled in every case. Changes are committed only when the user is present
     * or the profile changed, the battery is not low, and settings are not dirty.
     */
    public void reconcileLearning() {
        SnapshotScheduleService.cancelSnapshot(context);

        if (settings.isUserPresent() || settings.isProfileChanged()) {
            if (!settings.isBatteryLow()) {
                if (!settings.isDirty()) {
                    settings.commitChanges();
                }
            }
        }
    }
}
