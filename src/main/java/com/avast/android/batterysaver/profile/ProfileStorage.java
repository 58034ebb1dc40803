package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.core.ProfileProtos.Profile;

import java.util.List;

/**
 * Stores and loads profiles by name; every failure surfaces as a ProfileStorageException.
 */
public interface ProfileStorage {
    /**
     * Saves a given profile, so it can be later loaded.
     *
     * @param profile Profile to work with
     * @throws ProfileStorageException Profile could not be saved
     */
    void saveProfile(Profile profile) throws ProfileStorageException;

    /**
     * Loads all previously saved profiles.
     *
     * @return List of saved profiles
     * @throws ProfileStorageException Profiles could not be loaded
     */
    List<Profile> loadProfiles() throws ProfileStorageException;

    /**
     * Loads a single profile with a given name.
     *
     * @param name Name of the profile
     * @return Profile with a given name
     * @throws ProfileStorageException Profile could not be loaded
     */
    Profile loadProfile(String name) throws ProfileStorageException;

    /**
     * Checked, so each caller must deal with storage failures.
     */
    class ProfileStorageException extends Exception {
        /**
         * Keeps the underlying failure as the cause.
         */
        public ProfileStorageException(String message, Throwable throwable) {
            super(message, throwable);
        }

        public ProfileStorageException(String message) {
            super(message);
        }
    }
}
