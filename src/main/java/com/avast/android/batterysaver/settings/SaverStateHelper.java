package com.avast.android.batterysaver.settings;

import com.avast.android.batterysaver.device.settings.SnapshotManager;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Single place that flips the saver state so the snapshot and the event stay consistent with the
 * stored flag.
 */
@Singleton
public class SaverStateHelper {
    private Bus bus;
    private Settings settings;
    private SnapshotManager snapshotManager;

    @Inject
    public SaverStateHelper(Bus bus, Settings settings, SnapshotManager snapshotManager) {
        this.bus = bus;
        this.settings = settings;
        this.snapshotManager = snapshotManager;
    }

    /**
     * Returns true only when the stored state changed. On enabling, the device snapshot is taken
     * and its UUID saved before the event is posted. Disabling leaves the last saved UUID in
     * place.
     */
    public boolean setSaverStateEnabled(boolean enabled) {
        if (enabled != settings.isSaverEnabled()) {
            settings.setSaverEnabled(enabled);

            if (enabled) {
                String savedSnapshotId = snapshotManager.takeSnapshot().getUuid();
                settings.setSaverSnapshotId(savedSnapshotId);
            }

            bus.post(new SaverStateEnabledChangedEvent(enabled));
            return true;
        } else {
            // no change
            return false;
        }
    }
}
