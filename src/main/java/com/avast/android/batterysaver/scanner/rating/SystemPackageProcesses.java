package com.avast.android.batterysaver.scanner.rating;

import java.util.Set;

/**
 * Exposes the sets of process names treated as system and as Android.
 */
public interface SystemPackageProcesses {
	Set<String> getSystemProcesses();

	Set<String> getAndroidProcesses();
}
