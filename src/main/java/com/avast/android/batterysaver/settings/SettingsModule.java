package com.avast.android.batterysaver.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import com.avast.android.batterysaver.logging.LogTags;
import com.securepreferences.SecurePreferences;
import com.tozny.crypto.android.AesCbcWithIntegrity;

import dagger.Module;
import dagger.Provides;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger bindings for the settings interfaces and the three named SharedPreferences files. The
 * interface providers return the injected implementation unchanged.
 */
@Module
public class SettingsModule {

    @Provides
    public DevSettings provideDeveloperSettings(DeveloperSettingsImpl developerSettings) {
        return developerSettings;
    }

    @Provides
    public BatteryStatsSettings provideAppPreferences(AppPreferencesImpl appPreferences) {
        return appPreferences;
    }

    @Provides
    SaverSettings provideGeneralSettings(GeneralSettingsImpl generalSettings) {
        return generalSettings;
    }

    @Provides
    @Named("preferences")
    @Singleton
    SharedPreferences providePreferences(Context context) {
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    @Provides
    @Named("dev_preferences")
    @Singleton
    SharedPreferences provideDevPreferences(Context context) {
        return context.getSharedPreferences("preferences-dev", Context.MODE_PRIVATE);
    }

    /**
     * Fails fast rather than building the store without a key. The file name must stay
     * "preferences-secure" because createSecureKey keeps its salt entries in that same file.
     */
    @Provides
    @Named("secure_preferences")
    @Singleton
    SharedPreferences provideSecurePreferences(Context context) {
        AesCbcWithIntegrity.SecretKeys secureKey = createSecureKey(context);
        if (secureKey == null) {
            throw new IllegalStateException("Secure key can't be null.");
        }

        return new SecurePreferences(context, secureKey, "preferences-secure");
    }

    @Provides
    public Settings2 provideStorageSettings(SharedPreferencesSettings storageSettings) {
        return storageSettings;
    }

    /**
     * The key comes from a fixed prefix plus the package name, salted with a value kept in the
     * secure file, so each start reproduces the same key. Changing the prefix, the salt handling
     * or the iteration count 100 gives a different key for data already stored.
     */
    private AesCbcWithIntegrity.SecretKeys createSecureKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("preferences-secure", Context.MODE_PRIVATE);
        String secureUniqueValue = "abs2016" + context.getPackageName();
        byte[] secureSalt;
        // Once the fallback flag is set, the stored random salt is reused and the platform value
        // is not read again.
        if (getStoredBoolean(prefs, "secure_salt_alternative", false)) {
            secureSalt = Base64.decode(getStoredString(prefs, "secure_salt", null), Base64.NO_WRAP);
        } else {
            // ANDROID_ID is used as salt; if it can't be decoded as base64, a random salt is stored instead
            String encodedSalt = getOrStoreString(prefs, "secure_salt", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            try {
                secureSalt = Base64.decode(encodedSalt, Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                LogTags.SETTINGS.error(e, "Salt is not base64 encoded: %%{%s}%%", encodedSalt);
                // The new salt and the flag are both written with commit, so the next start takes
                // the first branch and derives the same key.
                encodedSalt = generateSalt();
                storeString(prefs, "secure_salt", encodedSalt);
                storeBoolean(prefs, "secure_salt_alternative", true);
                secureSalt = Base64.decode(encodedSalt, Base64.NO_WRAP);
            }
        }

        try {
            return AesCbcWithIntegrity.generateKeyFromPassword(secureUniqueValue, secureSalt, 100);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Can't generate secure key for preferences.", e);
        }
    }

    /**
     * 16 random bytes, Base64 without line breaks, which gives 24 characters.
     */
    @SuppressLint("TrulyRandom")
    private String generateSalt() {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP);
    }

    /**
     * The first stored value wins. If a different value arrives later, the stored one is returned,
     * so the salt and therefore the key stay stable.
     */
    private String getOrStoreString(SharedPreferences prefs, String key, String value) {
        String hashKey = hashedKey(key);

        if (prefs.contains(hashKey)) {
            // check if the new value match stored one
            String storedValue = prefs.getString(hashKey, null);
            if (!value.equals(storedValue)) {
                LogTags.SETTINGS.error("Value %s: %%{%s}%% doesn't match stored value %%{%s}%%.", key, value, storedValue);
                return storedValue;
            }
        } else {
            storeString(prefs, key, value);
        }

        return value;
    }

    private boolean getStoredBoolean(SharedPreferences prefs, String key, boolean defValue) {
        String hashKey = hashedKey(key);

        return prefs.getBoolean(hashKey, defValue);
    }

    private String getStoredString(SharedPreferences prefs, String key, String defValue) {
        String hashKey = hashedKey(key);

        return prefs.getString(hashKey, defValue);
    }

    /**
     * commit is synchronous, so the salt is on disk before any key derived from it is used.
     */
    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    private void storeString(SharedPreferences prefs, String key, String value) {
        String hashKey = hashedKey(key);

        prefs.edit().putString(hashKey, value).commit();
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    private void storeBoolean(SharedPreferences prefs, String key, boolean value) {
        String hashKey = hashedKey(key);

        prefs.edit().putBoolean(hashKey, value).commit();
    }

    private String hashedKey(String key) {
        return computeHash(key);
    }

    /**
     * If hashing throws, the plain key is used instead, so an entry written then lives under a
     * different name than one written when hashing succeeds.
     */
    private String computeHash(String key) {
        try {
            return SecurePreferences.hashPrefKey(key);
        } catch (Exception e) {
            LogTags.SETTINGS.error(e, "Can't hash key '%s'.", key);
            return key;
        }
    }
}
