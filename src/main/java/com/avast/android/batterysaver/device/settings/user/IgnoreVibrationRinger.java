package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import com.avast.android.batterysaver.core.RingVibrationControllerImpl;

import javax.inject.Inject;

public class IgnoreVibrationRinger extends RingVibrationControllerImpl {

    @Inject
    UserSettingsObserver mUserSettingsChangePublisher;

    @Inject
    public IgnoreVibrationRinger(Context context) {
        super(context);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        // Compares against the current state before writing, so a change is recorded even if
        // super.setEnabled then returns false.
        if (super.isEnabled() != enabled) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.VIBRATION_RINGER_SWITCH);
        }
        return super.setEnabled(enabled);
    }
}
