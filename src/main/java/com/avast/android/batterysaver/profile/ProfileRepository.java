package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.ProfileBuilder;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.ProfileStorage.ProfileStorageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * ProfileRepository is a central place for storing user and built-in profiles. It ensures that all profiles will
 * always have all fields correctly initialized.
 */
public class ProfileRepository {
	/**
	 * EnumSet iterates in enum declaration order, so built-in profiles are always returned in
	 * ProfileType order.
	 */
	private static final Set<ProfileType> allTypes = EnumSet.allOf(ProfileType.class);

	private DefaultProfiles profileFactory;
	private ProfileStorage storage;

	@Inject
	public ProfileRepository(ProfileStorage storage, DefaultProfiles profileFactory) {
		this.storage = storage;
		this.profileFactory = profileFactory;
	}

	/**
	 * Built-in profiles come first, then user profiles. The result is a new mutable list.
	 */
	public List<Profile> getProfiles() {
		List<Profile> result = getBuiltInProfiles();
		result.addAll(getUserProfiles());
		return result;
	}

	/**
	 * Returns exactly one entry per ProfileType. Missing ones are created and saved, and are still
	 * returned when that save fails.
	 */
	public List<Profile> getBuiltInProfiles() {
		List<Profile> result = new ArrayList<Profile>();
		for (ProfileType type : allTypes) {
			result.add(getBuiltInProfile(type));
		}
		return result;
	}

	public List<Profile> getUserProfiles() {
		try {
			List<Profile> result = new ArrayList<Profile>();
			List<Profile> profiles = storage.loadProfiles();
			for (Profile p : profiles) {
				String name = p.getName();

				// only profiles with the user prefix are returned
				if (name.startsWith("user_")) {
					result.add(refreshProfile(name, p));
				}
			}

			return result;
		} catch (ProfileStorageException e) {
			LogTags.UI.warning(e, "Can't load user profiles.");
			return Collections.emptyList();
		}
	}

	/**
	 * Retrieve the specified Profile, creating it if it doesn't exist. The newly created Profiles uses default
	 * configuration from {@code DefaultProfiles}.
	 */
	public Profile getOrCreateProfile(String name, ProfileType type) {
		Profile profile = null;
		boolean loadFailed = false;
		try {
			// A failed load is treated like a missing profile, but the new default is then not
			// saved, so what was stored under the same name is kept.
			profile = refreshProfile(name, storage.loadProfile(name));
		} catch (ProfileStorageException e) {
			loadFailed = true;
			LogTags.UI.warning(e, "Can't load profile '" + name + "'.");
		}

		if (profile == null) {
			LogTags.UI.debug("Profile '" + name + "' doesn't exist, creating new one.");
			ProfileBuilder profileBuilder = Profile.newBuilder(profileFactory.getProfile(type));
			profileBuilder.setName(name);
			profile = profileBuilder.build();
			try {
				if (!loadFailed) {
					storage.saveProfile(profile);
				}
			} catch (ProfileStorageException e) {
				// The newly built profile is returned even when saving it fails.
				LogTags.UI.error(e, "Can't save newly created profile '" + name + "'.");
			}
		}
		return profile;
	}

	/**
	 * The storage name comes from the type itself. The default from DefaultProfiles is stored as
	 * is, without renaming.
	 */
	public Profile getBuiltInProfile(ProfileType type) {
		String name = type.getName();

		Profile profile = null;
		try {
			profile = refreshProfile(name, storage.loadProfile(name));
		} catch (ProfileStorageException e) {
			LogTags.UI.warning(e, "Can't load default profile '" + name + "'.");
		}

		if (profile == null) {
			LogTags.UI.debug("Built-in profile '" + type + "' doesn't exist, creating new one.");
			profile = profileFactory.getProfile(type);
			try {
				storage.saveProfile(profile);
			} catch (ProfileStorageException e) {
				LogTags.UI.error(e, "Can't save built-in profile '" + name + "'.");
			}
		}

		return profile;
	}

	/**
	 * A null from completeProfile keeps the loaded profile and does not save it. A non-null result
	 * is saved first. A failed save is only logged, and the updated profile is still returned.
	 */
	private Profile refreshProfile(String name, Profile profile) throws ProfileStorageException {
		if (profile == null) {
			return null;
		} else {
			Profile updated = profileFactory.completeProfile(name, profile);
			if (updated != null) {
				try {
					storage.saveProfile(updated);
				} catch (ProfileStorageException e) {
					LogTags.UI.error(e, "Can't save updated profile '" + name + "'.");
				}
				return updated;
			} else {
				return profile;
			}
		}
	}
}
