package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.proto.BatterySaverProto.Snapshot;

public class SnapshotTakenEvent {
	
	private Snapshot snapshot;
	
	
	public SnapshotTakenEvent(Snapshot snapshot) {
		this.snapshot = snapshot;
	}
	
		
	@Override
	public String toString() {
		// Prints only the snapshot's name, not its settings.
		return "SnapshotTakenEvent{mSnapshot=" + snapshot.getId() + "}";
	}
}
