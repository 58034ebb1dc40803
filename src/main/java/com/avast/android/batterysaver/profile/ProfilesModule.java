package com.avast.android.batterysaver.profile;

import android.content.Context;

import com.avast.android.batterysaver.logging.LogTags;

import dagger.Module;
import dagger.Provides;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Named;

@Module
public class ProfilesModule {

    @Provides
    @Named("profile_file_storage_files_dir")
    public File provideProfileFilesDir(Context context) {
        // A private app directory named "profiles"; getDir creates it if it does not exist.
        return context.getDir("profiles", Context.MODE_PRIVATE);
    }

    @Provides
    public ProfileStorage provideProfileStorage(CachedProfileStorage profileStorage) {
        return profileStorage;
    }

    @Provides
    @Named("profile_properties_default")
    public InputStream provideDefaultProfileProperties(Context context) {
        // A missing or unreadable asset yields an empty stream, not an exception, so consumers see
        // no properties. The caller owns the returned stream and must close it.
        try {
            return context.getAssets().open("profile2.default.properties");
        } catch (IOException e) {
            LogTags.UI.warning(e, "Can't open Profile properties asset file.");
            return new ByteArrayInputStream(new byte[0]);
        }
    }

    @Provides
    @Named("profile_properties_home")
    public InputStream provideHomeProfileProperties(Context context) {
        try {
            // Same fallback as the default profile: an empty stream when the asset cannot be
            // opened.
            return context.getAssets().open("profile2.home.properties");
        } catch (IOException e) {
            LogTags.UI.warning(e, "Can't open Profile properties asset file.");
            return new ByteArrayInputStream(new byte[0]);
        }
    }

    @Provides
    @Named("profile_properties_work")
    public InputStream provideWorkProfileProperties(Context context) {
        try {
            // Same fallback: an empty stream when the asset cannot be opened.
            return context.getAssets().open("profile2.work.properties");
        } catch (IOException e) {
            LogTags.UI.warning(e, "Can't open Profile properties asset file.");
            return new ByteArrayInputStream(new byte[0]);
        }
    }

    @Provides
    @Named("profile_properties_night")
    public InputStream provideNightProfileProperties(Context context) {
        try {
            // Same fallback: an empty stream when the asset cannot be opened.
            return context.getAssets().open("profile2.night.properties");
        } catch (IOException e) {
            LogTags.UI.warning(e, "Can't open Profile properties asset file.");
            return new ByteArrayInputStream(new byte[0]);
        }
    }

    @Provides
    @Named("profile_properties_super_saving")
    public InputStream provideSuperSavingProfileProperties(Context context) {
        try {
            // Same fallback: an empty stream when the asset cannot be opened.
            return context.getAssets().open("profile2.super_saving.properties");
        } catch (IOException e) {
            LogTags.UI.warning(e, "Can't open Profile properties asset file.");
            return new ByteArrayInputStream(new byte[0]);
        }
    }

    @Provides
    @Named("profile_properties_disabled")
    public InputStream provideDisabledProfileProperties(Context context) {
        try {
            // Same fallback: an empty stream when the asset cannot be opened.
            return context.getAssets().open("profile2.disabled.properties");
        } catch (IOException e) {
            LogTags.UI.warning(e, "Can't open Profile properties asset file.");
            return new ByteArrayInputStream(new byte[0]);
        }
    }
}
