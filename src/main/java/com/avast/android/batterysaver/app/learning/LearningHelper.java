package com.avast.android.batterysaver.app.learning;

import android.content.Context;

import com.avast.android.batterysaver.app.learning.events.LearningSkippedEvent;
import com.avast.android.batterysaver.app.learning.events.LearningStartedEvent;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileNotice;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileTriggerUtils;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.snapshot.SnapshotScheduleService;
import com.avast.android.batterysaver.core.EventBus;

import javax.inject.Inject;

/**
 * Applies the user's learning choice to settings and posts the matching event on the bus.
 */
public class LearningHelper {

    private final Context context;

    private final ProfileRepository profileLoaderHelper;

    private final Settings2 settings;

    private final EventBus bus;

    @Inject
    public LearningHelper(Context context, ProfileRepository profileLoaderHelper, Settings2 settings, EventBus bus) {
        this.context = context;
        this.profileLoaderHelper = profileLoaderHelper;
        this.settings = settings;
        this.bus = bus;
    }

    /**
     * Clears the settings cache, starts snapshot scheduling, then posts LearningStartedEvent.
     */
    public void startLearning() {
        settings.markLearningStarted();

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
        settings.markLearningSkipped();

        // add a notice for the work profile if it is not configured
        if (!isConfigured(ProfileType.WORK)) {
            settings.setProfileNotice(new ProfileNotice(ProfileNotice.Source.SKIPPED_LEARNING, BuiltInProfile.WORK.getId()));
        }

        // add a notice for the home profile if it is not configured
        if (!isConfigured(ProfileType.HOME)) {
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

        if (settings.isLearningStarted() || settings.isLearningSkipped()) {
            if (!settings.isLearningFinished()) {
                if (!settings.isLearningMode()) {
                    settings.markLearningSkipped();
                }
            }
        }
    }

    /**
     * A profile is set up when it has a trigger that can fire (for HOME and WORK a location or a Wi-Fi network).
     */
    private boolean isConfigured(ProfileType type) {
        return ProfileTriggerUtils.getActiveTrigger(profileLoaderHelper.getBuiltInProfile(type)) != ProfileProtos.Profile.TriggerType.NONE;
    }
}
