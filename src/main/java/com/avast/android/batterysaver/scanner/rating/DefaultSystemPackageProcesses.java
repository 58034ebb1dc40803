package com.avast.android.batterysaver.scanner.rating;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Each set holds a single process name and cannot be modified by callers.
 */
public class DefaultSystemPackageProcesses implements SystemPackageProcesses {
	private static final Set<String> SYSTEM_PROCESSES;
	private static final Set<String> ANDROID_PROCESSES;

	static {
		Set<String> tmp = new HashSet<String>();
		tmp.add("android");

		ANDROID_PROCESSES = Collections.unmodifiableSet(tmp);

		tmp = new HashSet<String>();
		tmp.add("system");

		SYSTEM_PROCESSES = Collections.unmodifiableSet(tmp);
	}

	@Override
	public Set<String> getSystemProcesses() {
		return SYSTEM_PROCESSES;
	}

	@Override
	public Set<String> getAndroidProcesses() {
		return ANDROID_PROCESSES;
	}
}
