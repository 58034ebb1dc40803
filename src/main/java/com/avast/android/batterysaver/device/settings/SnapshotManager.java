package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.proto.BatterySaverProto.Snapshot;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.LocationProvider2;
import com.avast.android.batterysaver.core.LocationHolder;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manager for making of Device Snapshots.
 */
@Singleton
public class SnapshotManager {	
	@Inject
	LocationProvider2 mLocationUtil;	
	
	private Settings2 settings;
	private EventBus bus;
	private Snapshoter snapshoter;
	private SnapshotStorage storage;	
	
	/**
	 * True only between a requestSnapshot made without a known location and either the next
	 * LocationChangedEvent or the timer firing. Whichever comes first saves the snapshot.
	 */
	private boolean waitingForLocation = false;
	
	private Timer locationTimer;

	@Inject
	public SnapshotManager(EventBus bus, Settings2 settings, Snapshoter snapshoter, SnapshotStorage storage) {
		this.bus = bus;
		this.settings = settings;	
		this.snapshoter = snapshoter;
		this.storage = storage;		

		// Registering here lets onLocationChanged receive events from construction on.
		this.bus.register(this);
	}
	
	/**
	 * A cancelled Timer cannot be reused, so requestSnapshot always creates a new one after
	 * calling this.
	 */
	private void cancelLocationTimer() {
		if (locationTimer != null) {
			locationTimer.cancel();
			locationTimer.purge();
		}
	}
	
	/**
	 * Takes and saves snapshot (if possible).
	 * 
	 * @return Taken snapshot or null
	 */
	public Snapshot takeSnapshot() {
		return saveSnapshot();
	}
	
	public void requestSnapshot() {
		if (mLocationUtil.getLastLocation() != null) {
			saveSnapshot();
		} else {
			// waiting for LocationChangedEvent fired by mLocationUtil
			waitingForLocation = true;
			cancelLocationTimer();
			locationTimer = new Timer();
			// 1 * 60 * 1000 ms is one minute. If no location event arrives by then, the snapshot
			// is saved anyway.
			locationTimer.schedule(new StopWaitingForLocationChangedTimerTask(), 1 * 60 * 1000);
			
			// notify mLocationUtil to start getting location updates
			mLocationUtil.requestLocationUpdates();
		}
	}
	
	/**
	 * Returns null when storage fails. SnapshotTakenEvent is posted only after a successful save.
	 */
	private Snapshot saveSnapshot(){
		Snapshot snapshot = snapshoter.takeSnapshot();
		Alfs.snapshot.debug("Snapshot has been taken.");
		
		try {
			storage.saveSnapshot(snapshot);
			Alfs.snapshot.debug("Snapshot has been saved.");
			
			bus.post(new SnapshotTakenEvent(snapshot));
		} catch(SnapshotStorage.SnapshotStorageException e) {
			Alfs.snapshot.error(e, "Can't save snapshot: " + snapshot.getId());
			snapshot = null;
		}		
		
		return snapshot;
	}
	
	/**
	 * @return Snapshot that was taken before ABS was enabled.
	 */
	public Snapshot getLastSnapshot() {
		List<Snapshot> snapshots = null;

		try {
			snapshots = storage.loadSnapshots();
		} catch (SnapshotStorage.SnapshotStorageException e) {
			Alfs.snapshot.error(e, "Can't get last snapshot before ABS was enabled.");
		}
		// If loading failed, snapshots is null and findSnapshot returns null.
		return storage.findSnapshot(settings.getSaverSnapshotId(), snapshots);
	}
	
	/**
	 * @return List of stored snapshots, or null if they can't be read.
	 */
	public List<Snapshot> getSnapshots() {
		List<Snapshot> snapshots = null;
		
		try {
			snapshots = storage.loadSnapshots();
		} catch (SnapshotStorage.SnapshotStorageException e) {
			Alfs.snapshot.error(e, "Getting of snapshots failed.");
		}
		return snapshots;
	}
	
	@Subscribe
	public void onLocationChanged(LocationHolder event) {
		if (waitingForLocation) {
			cancelLocationTimer();
			waitingForLocation = false;
			saveSnapshot();
		}
	}
	
	private class StopWaitingForLocationChangedTimerTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer's background thread, not on the thread that called
			// requestSnapshot.
			waitingForLocation = false;
			Alfs.snapshot.debug("Waiting for LocationChangeEvent stopped right now.");
			saveSnapshot();
		}
		
	}
}
