package com.avast.android.batterysaver.device.settings;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class SnapshotModule {	
	/**
	 * Binds the Snapshoter and SnapshotStorage interfaces to their device and file implementations
	 * as singletons.
	 */
	@Provides @Singleton
	Snapshoter provideSnapshoter(DeviceSnapshoter snapshoter) {
		return snapshoter;
	}
	
	@Provides @Singleton
	SnapshotStorage provideSnapshotStorage(SnapshotFileStorage storage) {
		return storage;
	}
	
	@Provides @Named("snapshot_file_storage_files_dir")
	public File provideSnapshotFileStorageFilesDir(Context context) {
		// getDir creates the private "snapshots" directory when it is missing, so the storage can
		// create its file inside it.
		return context.getDir("snapshots", Context.MODE_PRIVATE);
	}
}
