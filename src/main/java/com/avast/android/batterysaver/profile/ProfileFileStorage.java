package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile;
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
 * Stores each profile as one serialized protobuf file under "profiles", with the profile's name as
 * the file name.
 */
@Singleton
public class ProfileFileStorage implements ProfileStorage {

    private File directory;

    @Inject
    public ProfileFileStorage(@Named("profile_file_storage_files_dir") File filesDir) {
        // Only the path is built here. The directory is created lazily by ensureDirectoryExists at
        // the start of every operation.
        directory = new File(filesDir, "profiles");
    }

    /**
     * @inheritDoc
     */
    @Override
    public List<Profile> getAllProfiles() throws ProfileStorageException {
        ensureDirectoryExists();

        List<Profile> retVal = new ArrayList<Profile>();

        // Every file in the directory is parsed as a profile, so one corrupt or unreadable file
        // fails the whole listing.
        File[] profileFiles = directory.listFiles();
        for (File profileFile : profileFiles) {
            retVal.add(getProfile(profileFile.getName()));
        }

        return retVal;
    }

    /**
     * @inheritDoc
     */
    @Override
    public Profile getProfile(String name) throws ProfileStorageException {
        ensureDirectoryExists();

        // Stays null when no file exists for the name, and callers treat null as "not stored".
        Profile retVal = null;
        File file = new File(directory, name);
        if (file.exists()) {
            try {
                FileInputStream in = new FileInputStream(file);
                try {
                    retVal = Profile.parseFrom(in);
                } finally {
                    in.close();
                }
            } catch (InvalidProtocolBufferException e) {
                // The corrupt file is removed before throwing, so a later load finds nothing and
                // callers can recreate the profile.
                boolean result = file.delete();
                Alfs.profile.logMessage("Profile file '" + file.getName() + "' is corrupted, tried to delete it with result: " + result);
                throw new ProfileStorageException("Profile file '" + file.getAbsolutePath() + "' is corrupted.", e);
            } catch (IOException e) {
                throw new ProfileStorageException("The profile '" + name + "' can't be loaded.", e);
            }
        }

        return retVal;
    }

    @Override
    public void saveProfile(Profile profile) throws ProfileStorageException {
        ensureDirectoryExists();

        // The name is the file name, so a profile without one cannot be stored.
        if (!profile.hasName()) {
            throw new IllegalArgumentException("Profile must have 'profileId' set.");
        }

        File file = new File(directory, profile.getName());
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                profile.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new ProfileStorageException("The profile '" + profile.getName() + "'can't be saved.", e);
        }
    }

    private void ensureDirectoryExists() throws ProfileStorageException {
        // mkdir creates only the last path element, so filesDir must already exist.
        if (!directory.exists() && !directory.mkdir()) {
            throw new ProfileStorageException("Storage dir '" + directory.getAbsolutePath() + "' can't be created.");
        }
    }

}
