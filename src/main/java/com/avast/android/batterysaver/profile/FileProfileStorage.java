package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.logging.LogTags;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Saves and loads user profile to or from file
 */
@Singleton
public class FileProfileStorage implements ProfileStorage {

	private File profilesDir;

	@Inject
	public FileProfileStorage(@Named("profile_file_storage_files_dir") File filesDir) {
		// Stores one file per profile in a "profiles" subdirectory, named exactly after the
		// profile name.
		this.profilesDir = new File(filesDir, "profiles");
	}

	@Override
	public List<Profile> loadProfiles() throws ProfileStorageException {
		ensureDirectory();
		List<Profile> profiles = new ArrayList<>();
		// A null result is treated as no profiles. Every entry is parsed, so one corrupted file
		// makes the whole load throw.
		File[] files = profilesDir.listFiles();
		if (files != null) {
			for (File file : files) {
				profiles.add(loadProfile(file.getName()));
			}
		}
		return profiles;
	}

	@Override
	public Profile loadProfile(String profileName) throws ProfileStorageException {
		ensureDirectory();
		File file = new File(profilesDir, profileName);
		Profile profile = null;
		// A missing file returns null rather than throwing.
		if (file.exists()) {
			try {
				FileInputStream inputStream = new FileInputStream(file);
				profile = Profile.parseFrom(inputStream);
				inputStream.close();
			} catch (InvalidProtocolBufferException e) {
				// The corrupted file is deleted before throwing, so a later load finds it missing
				// and returns null.
				boolean delete = file.delete();
				LogTags.PROFILE.error("Profile file '" + file.getName() +
						"' is corrupted, tried to delete it with result: " + delete);
				throw new ProfileStorageException("Profile file '" + file.getAbsolutePath() +
						"' is corrupted.", e);
			} catch (IOException e) {
				throw new ProfileStorageException("The profile '" + profileName +
						"' can't be loaded.", e);
			}

		}
		return profile;
	}

	@Override
	public void saveProfile(Profile profile) throws ProfileStorageException {
		ensureDirectory();
		if (!profile.hasName()) {
			throw new IllegalArgumentException("Profile must have 'profileId' set.");
		}
		// The profile name is used directly as the file name, and a later save under the same name
		// overwrites the file.
		File file = new File(profilesDir, profile.getName());
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(file);
			profile.writeTo(outputStream);
			// Closing inside try lets write errors become a ProfileStorageException. The second
			// close in finally has no further effect.
			outputStream.close();
		} catch (IOException e) {
			throw new ProfileStorageException("The profile '" + profile.getName() +
					"'can't be saved.", e);
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException ignored) {}
			}
		}

	}

	private void ensureDirectory() throws ProfileStorageException {
		if (!profilesDir.exists()) {
			// mkdir creates only the last level, so filesDir must already exist.
			boolean mkdir = profilesDir.mkdir();
			if (!mkdir) {
				throw new ProfileStorageException("Storage dir '" +
						profilesDir.getAbsolutePath() + "' can't be created.");
			}
		}
	}
}
