package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import com.avast.android.device.settings.toggle.VibrationHapticSetting;

import javax.inject.Inject;

public class IgnoreVibrationHaptic extends VibrationHapticSetting {
    @Inject
    UserSettingsObserver mUserSettingsChangePublisher;

    @Inject
    public IgnoreVibrationHaptic(Context context) {
        super(context);
    }

    @Override
    public void setHapticFeedbackEnabled(boolean enabled) {
        // Announced before the write, so the change is already expected when the setting changes.
        if (isHapticFeedbackSupported() && super.isHapticFeedbackEnabled() != enabled) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.VIBRATION_HAPTIC_SWITCH);
        }
        super.setHapticFeedbackEnabled(enabled);
    }
}
