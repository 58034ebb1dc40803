package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.ProfileStorage.ProfileStorageException;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ProfileLoaderHelper {

    /**
     * EnumSet iterates in declaration order, so built-in profiles always come back in the order
     * BuiltInProfile declares them.
     */
    private static final Set<BuiltInProfile> builtInProfiles = EnumSet.allOf(BuiltInProfile.class);

    private ProfileStorage profileStorage;
    private BuiltInProfileFactory builtInProfileFactory;

    @Inject
    public ProfileLoaderHelper(ProfileStorage profileStorage, BuiltInProfileFactory builtInProfileFactory) {
        this.profileStorage = profileStorage;
        this.builtInProfileFactory = builtInProfileFactory;
    }

    /**
     * getBuiltInProfiles returns a fresh mutable list, so appending to it is allowed. Built-in
     * profiles always come first.
     */
    public List<Profile> getAllProfiles() {
        List<Profile> allProfiles = getBuiltInProfiles();
        allProfiles.addAll(getUserProfiles());
        return allProfiles;
    }

    /**
     * A built-in that is missing or unreadable is created and saved during loading, so this method
     * can write to storage.
     */
    public List<Profile> getBuiltInProfiles() {
        List<Profile> profiles = new ArrayList<Profile>();
        for (BuiltInProfile value : ProfileLoaderHelper.builtInProfiles) {
            profiles.add(loadOrCreateBuiltInProfile(value));
        }

        return profiles;
    }

    public List<Profile> getUserProfiles() {
        List<Profile> profiles = null;
        try {
            List<Profile> allProfiles = profileStorage.getAllProfiles();
            profiles = new ArrayList<Profile>();
            for (Profile profile : allProfiles) {
                String profileId = profile.getName();
                // User profiles are recognized only by the "user_" prefix of their name. Other
                // stored profiles are ignored here.
                if (profileId.startsWith("user_")) {
                    profiles.add(loadStoredProfile(profileId, profile));
                }
            }
        } catch (ProfileStorageException e) {
            // A failure to read the stored profiles discards the whole list and yields an
            // immutable empty list.
            Alfs.profile.logException(e, "Can't load user profiles.");
            profiles = Collections.emptyList();
        }
        return profiles;
    }

    /**
     * Tries to load profile from persistent storage with given profileId.
     * If it does not exist, a new profile is created from the given built-in template and saved.
     */
    public Profile loadOrCreateProfile(String profileId, BuiltInProfile templateProfileEnum) {
        Profile profile = null;
        boolean loadFailed = false;
        try {
            // A corrupt file makes getProfile throw, so profile stays null and a fresh copy of the
            // template is used below, but not saved over what is stored.
            profile = loadStoredProfile(profileId, profileStorage.getProfile(profileId));
        } catch (ProfileStorageException e) {
            loadFailed = true;
            Alfs.profile.logException(e, "Can't load profile '" + profileId + "'.");
        }
        if (profile == null) {
            Alfs.profile.logMessage("Profile '" + profileId + "' doesn't exist, creating new one.");
            // creates profile from given default template and sets it the custom id
            Profile.Builder builder = Profile.newBuilder(builtInProfileFactory.getProfile(templateProfileEnum));
            builder.setName(profileId);
            profile = builder.build();
            try {
                if (!loadFailed) {
                    profileStorage.saveProfile(profile);
                }
            } catch (ProfileStorageException e) {
                // A failed save is only logged. The caller still gets the new profile, which then
                // exists only in memory.
                Alfs.profile.logFailure(e, "Can't save newly created profile '" + profileId + "'.");
            }
        }
        return profile;
    }

    public Profile loadOrCreateBuiltInProfile(BuiltInProfile builtInProfile) {
        String profileId = builtInProfile.getId();
        Profile profile = null;
        try {
            profile = loadStoredProfile(profileId, profileStorage.getProfile(profileId));
        } catch (ProfileStorageException e) {
            Alfs.profile.logException(e, "Can't load default profile '" + profileId + "'.");
        }
        if (profile == null) {
            Alfs.profile.logMessage("Built-in profile '" + builtInProfile + "' doesn't exist, creating new one.");
            profile = builtInProfileFactory.getProfile(builtInProfile);
            try {
                profileStorage.saveProfile(profile);
            } catch (ProfileStorageException e) {
                Alfs.profile.logFailure(e, "Can't save built-in profile '" + profileId + "'.");
            }
        }
        return profile;
    }

    /**
     * Loads stored profile and updates default profile settings if any new are added.
     */
    private Profile loadStoredProfile(String profileId, Profile profile) throws ProfileStorageException {
        // Returns null for a null input, which callers take as "not stored".
        Profile retVal = null;
        if (profile != null) {
            Profile updatedProfile = builtInProfileFactory.withDefaults(profileId, profile);
            // withDefaults returns null when the stored profile needs no new defaults. Only then
            // is the stored profile returned without saving.
            if (updatedProfile != null) {
                // there were some new default settings - update persistent storage
                try {
                    profileStorage.saveProfile(updatedProfile);
                } catch (ProfileStorageException e) {
                    Alfs.profile.logFailure(e, "Can't save updated profile '" + profileId + "'.");
                }
                retVal = updatedProfile;
            } else {
                retVal = profile;
            }
        }

        return retVal;
    }
}
