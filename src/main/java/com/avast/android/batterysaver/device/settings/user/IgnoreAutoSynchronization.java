package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.batterysaver.core.MasterSyncSettingsImpl;

import javax.inject.Inject;

/**
 * Records a setting change when master sync is asked to flip.
 */
public class IgnoreAutoSynchronization extends MasterSyncSettingsImpl {

    @Inject
    UserSettingsObserver mUserSettingsChangePublisher;

    @Inject
    public IgnoreAutoSynchronization() {
        super();
    }

    @Override
    public void setMasterSyncAutomatically(boolean enabled) {
        // Must be read before the write below, or the two values would always match.
        if (super.isMasterSyncAutomatically() != enabled) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.AUTO_SYNCHRONIZATION);
        }
        super.setMasterSyncAutomatically(enabled);
    }

}
