package com.avast.android.batterysaver.battery;

import android.content.Context;

import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class BatteryModule {

    /**
     * The name must match the qualifier on BatteryChangeFileStorage's constructor. getDir creates
     * the private directory if it does not exist.
     */
    @Provides @Named("battery_change_file_storage_files_dir")
    public File provideBatteryChangeStorageDir(Context context) {
        return context.getDir("battery_changes", Context.MODE_PRIVATE);
    }

    @Provides @Singleton
    public BatteryNotifier provideBatteryNotifier(Context context, Settings2 settings, ProfileRepository profileStorage) {
        return new BatteryNotifier(context, settings, profileStorage);
    }

}
