package com.avast.android.common.logging;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import com.avast.android.logging.LogcatLogger;

import java.io.File;

/**
 * Extension of the LogcatLogger class, that additionally provides possibility
 * to enable debugging logging by manually creating a file on external storage
 * (named 'avast-debug' unless another name is given).
 */
public class DebugLogcatLogger extends LogcatLogger {

	private final boolean forceVerbose;
	private final FileObserver observer;
	
	private final String fileName;
	
	public DebugLogcatLogger(boolean forceVerbose) {
		this(forceVerbose, null);
	}
	
	public DebugLogcatLogger(boolean forceVerbose, String debugFileName) {
		this.forceVerbose = forceVerbose;
		if (debugFileName != null) {
			this.fileName = debugFileName;
		} else {
			this.fileName = "avast-debug";
		}
		
		// forceVerbose wins over the debug file; otherwise logging stays off until the file
		// appears.
		if (forceVerbose || isDebugFilePresent()) {
			setLevel(Level.VERBOSE);
		} else {
			setLevel(Level.NONE);
		}

		// The parent directory is watched, since the file may not exist yet; events for other
		// names are ignored.
		observer = new FileObserver(getDebugFile().getParentFile().getAbsolutePath(),
				FileObserver.CREATE | FileObserver.DELETE) {
			
			@Override
			public void onEvent(int event, String name) {
				if (!fileName.equals(name)) {
					return;
				}
				
				if (FileObserver.CREATE == event) {
					Log.i("Debug logging", "Forced debug logging.");
					setLevel(Level.VERBOSE);
				} else if (FileObserver.DELETE == event) {
					// When forced, deleting the file must not turn verbose logging off.
					if (forceVerbose) // do not change log level when we are forced to log in verbose level
						return;
					Log.i("Debug logging", "Disabled debug logging.");
					setLevel(Level.NONE);
				}
			}
			
		};
		// The observer is held in a field so it lives as long as the logger.
		observer.startWatching();
	}
	
	/**
	 * Checks if debug file is created on external storage.
	 */
	private boolean isDebugFilePresent() {
		boolean isPresent = false;
		try {
			isPresent = getDebugFile().exists();
		} catch (Exception ex) {
			Log.e("Debug logging", "Can't check '" + fileName + "' file presence.", ex);
		}
		return isPresent;
	}

    /**
     * Returns a File object pointing to the debug file.
     */
	private File getDebugFile() {
		return new File(Environment.getExternalStorageDirectory(), fileName);
	}

}
