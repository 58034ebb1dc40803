package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.proto.BatterySaverProto.Snapshot;

/**
 * Component for taking of a {@link Snapshot} of device settings.
 *   
 */
public interface Snapshoter {
	/**
	 * SnapshotManager calls this before each save and writes the returned snapshot to storage as
	 * is.
	 */
	Snapshot takeSnapshot();
}
