package com.avast.android.batterysaver.core;

import android.content.ContentResolver;

import javax.inject.Inject;

/**
 * Implementation, that uses native SDK solution to get and set the master data sync status.
 */
public class MasterSyncSettingsImpl implements MasterSyncSettings {

    /**
     * Holds no state, so injection needs no arguments.
     */
    @Inject
    public MasterSyncSettingsImpl() {
    }

    @Override
    public void setMasterSyncAutomatically(boolean enabled) {
        // Needs the WRITE_SYNC_SETTINGS permission, otherwise a SecurityException is thrown.
        ContentResolver.setMasterSyncAutomatically(enabled);
    }

    @Override
    public boolean isMasterSyncAutomatically() {
        return ContentResolver.getMasterSyncAutomatically();
    }
}
