package com.avast.android.batterysaver.core;

import com.avast.android.ffl.FflLogger;

/**
 * Forwards library log calls to Ffl2Logging.log with their format arguments.
 */
public class Ffl2LoggerAdapter implements FflLogger {
	@Override
	public void debug(String msg, Object... args) {
		Ffl2Logging.log.debug(msg, args);
	}

	@Override
	public void info(String msg, Object... args) {
		Ffl2Logging.log.warning(msg, args);
	}

	@Override
	public void warn(String msg, Object... args) {
		Ffl2Logging.log.verbose(msg, args);
	}
}
