package com.avast.android.batterysaver.core;

/**
 * Representation of the master data sync status.
 */
public interface MasterSyncSettings {

    /**
     * Enables or disables automatic sync globally, not per account.
     */
    void setMasterSyncAutomatically(boolean enabled);

    boolean isMasterSyncAutomatically();
}
