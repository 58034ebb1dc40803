package com.avast.android.batterysaver.core;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import java.io.File;

/**
 * Enables verbose logging while a marker file exists on external storage.
 */
public class DebugLogSwitch extends TagLogger {

	private final boolean forceDebug;

	private final String markerFileName;

	private final FileObserver observer;

	/**
	 * Creates object with default marker file path
	 */
	public DebugLogSwitch(boolean forceDebugMode) {
		this(forceDebugMode, null);
	}

	/**
	 * A null markerFile selects the default name. The marker is looked for in the external storage
	 * root.
	 */
	public DebugLogSwitch(boolean forceDebugMode, String markerFile) {
		this.forceDebug = forceDebugMode;
		if (markerFile != null) {
			this.markerFileName = markerFile;
		} else {
			this.markerFileName = "avast-debug";
		}

		// initialize level
		if (forceDebug || markerExists()) {
			setMinLevel(Level.VERBOSE);
		} else {
			setMinLevel(Level.NONE);
		}

		// observer
		observer = new FileObserver(markerFile().getParentFile().getAbsolutePath(), FileObserver.CREATE | FileObserver.DELETE) {

			@Override
			public void onEvent(int event, String path) {
				if (markerFileName.equals(path)) {
					if (FileObserver.CREATE == event) {
						Log.i("Debug logging", "Forced debug logging.");
						setMinLevel(Level.VERBOSE);
					} else if (FileObserver.DELETE == event && !forceDebug) {
						Log.i("Debug logging", "Disabled debug logging.");
						setMinLevel(Level.NONE);
					}
				}
			}
		};

		// The observer is held in a field because a garbage-collected FileObserver stops
		// delivering events.
		observer.startWatching();
	}

	private boolean markerExists() {
		boolean markerExist = false;
		try {
			markerExist = markerFile().exists();
		} catch (Exception e) {
			Log.e("Debug logging", "Can't check '" + markerFileName + "' file presence.", e);
		}
		return markerExist;
	}

	private File markerFile() {
		return new File(Environment.getExternalStorageDirectory(), markerFileName);
	}

}
