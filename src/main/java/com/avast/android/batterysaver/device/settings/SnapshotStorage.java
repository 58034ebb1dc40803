package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.proto.BatterySaverProto.Snapshot;

import java.util.List;

/**
 * Storage for device {@link Snapshot}s:
 *   - for getting of a device snapshot that was taken before ABS was enabled
 *   - for getting of a list of device {@link Snapshot}s.
 */
public interface SnapshotStorage {
	List<Snapshot> loadSnapshots() throws SnapshotStorageException;
	/**
	 * findSnapshot works on a list passed in, so callers load first and can reuse one list for
	 * several lookups.
	 */
	Snapshot findSnapshot(String snapshotId, List<Snapshot> snapshots);
	void saveSnapshot(Snapshot snapshot) throws SnapshotStorageException;
	
	/**
	 * Wrapper for every fatal exception that occurred while manipulation with {@link SnapshotStorage}.
	 */
	public static class SnapshotStorageException extends Exception {
		/**
		 * Keeps the underlying cause so callers can log the original I/O or parse failure.
		 */
		public SnapshotStorageException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

		/**
		 * Uses a generic access message when no more specific one is given.
		 */
		public SnapshotStorageException(Throwable throwable) {
			super("Cannot access Snapshot storage", throwable);
		}
	}
}
