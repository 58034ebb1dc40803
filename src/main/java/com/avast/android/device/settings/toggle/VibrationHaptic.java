package com.avast.android.device.settings.toggle;

/**
 * Toggle for haptic feedback on touch, backed by a system setting.
 */
public interface VibrationHaptic {
	void setHapticFeedbackEnabled(boolean enabled);
	boolean isHapticFeedbackSupported();
	boolean isHapticFeedbackEnabled();
}
