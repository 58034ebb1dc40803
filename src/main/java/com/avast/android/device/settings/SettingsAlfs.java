package com.avast.android.device.settings;

import com.avast.android.logging.Alf;

/**
 * Shared log instance for the settings toggles; every class in these packages logs through it.
 */
public class SettingsAlfs {
	public static final Alf log = new Alf("settings");
}
