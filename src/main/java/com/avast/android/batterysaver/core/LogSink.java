package com.avast.android.batterysaver.core;

/**
 * Receives log output once registered with TaggedLogger.addLogger. Each level has a plain overload
 * and a Throwable overload. The tag is the calling logger's tag and msg is already formatted.
 * Calls arrive synchronously on the logging thread, possibly from several threads at once, so
 * implementations must tolerate concurrent calls.
 */
public interface LogSink {

	/**
	 * Logs message with info level
	 *
	 * @param tag message source tag
	 * @param msg message text
	 */
	void info(String tag, String msg);

	/**
	 * Logs message with info level
	 *
	 * @param tag message source tag
	 * @param e   exception associated with this message
	 * @param msg message text
	 */
	void info(String tag, Throwable e, String msg);

	/**
	 * Logs message with debug level
	 *
	 * @param tag message source tag
	 * @param msg message text
	 */
	void debug(String tag, String msg);

	/**
	 * Logs message with debug level
	 *
	 * @param tag message source tag
	 * @param e   exception associated with this message
	 * @param msg message text
	 */
	void debug(String tag, Throwable e, String msg);

	/**
	 * Logs message with warning level
	 *
	 * @param tag message source tag
	 * @param msg message text
	 */
	void warning(String tag, String msg);

	/**
	 * Logs message with warning level
	 *
	 * @param tag message source tag
	 * @param e   exception associated with this message
	 * @param msg message text
	 */
	void warning(String tag, Throwable e, String msg);

	/**
	 * Logs message with verbose level
	 *
	 * @param tag message source tag
	 * @param msg message text
	 */
	void verbose(String tag, String msg);

	/**
	 * Logs message with verbose level
	 *
	 * @param tag message source tag
	 * @param e   exception associated with this message
	 * @param msg message text
	 */
	void verbose(String tag, Throwable e, String msg);

	/**
	 * Logs message with error level
	 *
	 * @param tag message source tag
	 * @param msg message text
	 */
	void error(String tag, String msg);

	/**
	 * Logs message with error level
	 *
	 * @param tag message source tag
	 * @param e   exception associated with this message
	 * @param msg message text
	 */
	void error(String tag, Throwable e, String msg);

	/**
	 * Logs message with fatal level
	 *
	 * @param tag message source tag
	 * @param msg message text
	 */
	void fatal(String tag, String msg);

	/**
	 * Logs message with fatal level
	 *
	 * @param tag message source tag
	 * @param e   exception associated with this message
	 * @param msg message text
	 */
	void fatal(String tag, Throwable e, String msg);
}
