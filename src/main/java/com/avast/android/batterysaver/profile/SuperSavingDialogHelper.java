package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.event.ProfileChangedEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Actions of the super saving notification dialog on the built-in super saving profile.
 */
public class SuperSavingDialogHelper {

    private ProfileLoaderHelper profileLoaderHelper;
    private ProfileStorage profileStorage;
    private final ProfileManager profileManager;
    private Bus bus;

    @Inject
    public SuperSavingDialogHelper(ProfileLoaderHelper profileLoaderHelper, ProfileStorage profileStorage, ProfileManager profileManager, Bus bus) {
        this.profileLoaderHelper = profileLoaderHelper;
        this.profileStorage = profileStorage;
        this.profileManager = profileManager;
        this.bus = bus;
    }

    /**
     * Saves the profile as disabled. With markAsHidden it is also marked approved. A failed load
     * or save is only logged.
     */
    public void disableSuperSaving(boolean markAsHidden) {
        BatterySaverProto.Profile profile = profileLoaderHelper.loadBuiltInProfile(BuiltInProfile.SUPER_SAVING);

        if (profile != null) {

            BatterySaverProto.Profile.Builder builder = BatterySaverProto.Profile.newBuilder(profile);
            builder.setEnabled(false);
            if (markAsHidden) {
                builder.setApproved(true);
            }
            BatterySaverProto.Profile newProfile = builder.build();

            try {
                // The event is posted only after a successful save, so listeners never hear of a
                // change that was not stored.
                profileStorage.saveProfile(newProfile);
                bus.post(new ProfileChangedEvent(newProfile));
            } catch (ProfileStorage.ProfileStorageException e) {
                Alfs.profile.error(e, "Can't set profile as disabled.");
            }
        } else {
            Alfs.profile.warn("Can't load built-in profile " + BuiltInProfile.SUPER_SAVING.getId());
        }
    }

    public void enableSuperSaving() {
        final BatterySaverProto.Profile profile = profileLoaderHelper.loadBuiltInProfile(BuiltInProfile.SUPER_SAVING);

        if (profile != null) {
            // Goes through the manager instead of saving directly, so the profile is applied and
            // not only stored.
            profileManager.applyProfile(profile, true, false);
        } else {
            Alfs.profile.warn("Can't load built-in profile " + BuiltInProfile.SUPER_SAVING.getId());
        }
    }

    public void dismissNotification() {
        profileManager.reapplyProfileIfSuperSaving();
    }

    public void approveSuperSaving() {
        BatterySaverProto.Profile builtInProfile = profileLoaderHelper.loadBuiltInProfile(BuiltInProfile.SUPER_SAVING);
        if (builtInProfile == null) {
            Alfs.profile.warn("Can't load built-in profile " + BuiltInProfile.SUPER_SAVING.getId());
            return;
        }
        BatterySaverProto.Profile.Builder builder = builtInProfile.toBuilder();
        builder.setApproved(true);
        final BatterySaverProto.Profile profile = builder.build();

        try {
            profileStorage.saveProfile(profile);
            // The second argument is false here, unlike the single-argument event posted when
            // disabling.
            bus.post(new ProfileChangedEvent(profile, false));
        } catch (ProfileStorage.ProfileStorageException e) {
            Alfs.profile.error(e, "Can't set profile as approved.");
        }
    }
}
