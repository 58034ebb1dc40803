package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.core.ProfileProtos.Profile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Caches profiles from given ProfileStorage.
 */
@Singleton
public class CachedProfileStorage implements ProfileStorage {

	private final FileProfileStorage storage;
	/**
	 * Keyed by profile name. Entries come from storage or from saves and are never removed.
	 */
	private final Map<String, Profile> profiles;
	/**
	 * Set only after a full load succeeds. An exception leaves it false, so the next call retries.
	 */
	private boolean loaded;

	@Inject
	public CachedProfileStorage(FileProfileStorage storage) {
		this.storage = storage;
		this.profiles = new HashMap<>();
	}

	@Override
	public synchronized List<Profile> loadProfiles() throws ProfileStorageException {
		loadAllFromStorage();
		return new ArrayList<>(profiles.values());
	}

	@Override
	public synchronized Profile loadProfile(String profileName) throws ProfileStorageException {
		// A profile missing from storage is not cached; null is returned, and the next call asks
		// storage again.
		loadFromStorage(profileName);
		return profiles.get(profileName);
	}

	@Override
	public synchronized void saveProfile(Profile profile) throws ProfileStorageException {
		// Storage is written first, so a failed save leaves the cache unchanged.
		storage.saveProfile(profile);
		profiles.put(profile.getName(), profile);
	}

	/**
	 * Loads all profiles from given ProfileStorage, if necessary.
	 * @throws ProfileStorageException upon errors in underlying storage (file)
	 */
	private void loadAllFromStorage() throws ProfileStorageException {
		if (!loaded) {
			for (Profile profile : storage.loadProfiles()) {
				profiles.put(profile.getName(), profile);
			}
			loaded = true;
		}
	}

	/**
	 * Loads profile for {@code profileName} from given ProfileStorage if not yet loaded.
	 * @throws ProfileStorageException upon errors in underlying storage (file)
	 */
	private void loadFromStorage(String profileName) throws ProfileStorageException {
		if (!profiles.containsKey(profileName)) {
			Profile profile = storage.loadProfile(profileName);
			if (profile != null) {
				profiles.put(profileName, profile);
			}
		}
	}
}
