package com.avast.android.batterysaver.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Main logger class
 */
public class TaggedLogger {

	/**
	 * Default tag to use when TaggedLogger is constructed without tag.
	 */
	private static String defaultTag = "Alf";
	/**
	 * List of user defined Loggers.
	 */
	final static List<LogSink> loggers = new CopyOnWriteArrayList<LogSink>();
	/**
	 * Fans each call out to every registered sink. addLogger refuses to add this object to
	 * loggers, since it would then call itself without end.
	 */
	private final static LogSink broadcaster = new LogSink() {
		@Override
		public void info(String tag, String msg) {
			// The size is read once before the indexed loop. A sink added during the loop is not
			// called for this message.
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {
				LogSink logSink = contributions.get(i);
				logSink.info(tag, msg);
			}

		}

		@Override
		public void info(String tag, Throwable e, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {
				LogSink logSink = contributions.get(i);
				logSink.info(tag, e, msg);
			}

		}

		@Override
		public void debug(String tag, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {

				LogSink logSink = contributions.get(i);
				logSink.debug(tag, msg);
			}

		}

		@Override
		public void debug(String tag, Throwable e, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {

				LogSink logSink = contributions.get(i);
				logSink.debug(tag, e, msg);
			}

		}

		@Override
		public void warning(String tag, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {

				LogSink logSink = contributions.get(i);
				logSink.warning(tag, msg);
			}

		}

		@Override
		public void warning(String tag, Throwable e, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {

				LogSink logSink = contributions.get(i);
				logSink.warning(tag, e, msg);
			}

		}

		@Override
		public void verbose(String tag, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {

				LogSink logSink = contributions.get(i);
				logSink.verbose(tag, msg);
			}

		}

		@Override
		public void verbose(String tag, Throwable e, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {

				LogSink logSink = contributions.get(i);
				logSink.verbose(tag, e, msg);
			}

		}

		@Override
		public void error(String tag, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {

				LogSink logSink = contributions.get(i);
				logSink.error(tag, msg);
			}

		}

		@Override
		public void error(String tag, Throwable e, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {

				LogSink logSink = contributions.get(i);
				logSink.error(tag, e, msg);
			}

		}

		@Override
		public void fatal(String tag, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {

				LogSink logSink = contributions.get(i);
				logSink.fatal(tag, msg);
			}

		}

		@Override
		public void fatal(String tag, Throwable e, String msg) {
			final List<LogSink> contributions = loggers;
			for (int i = 0, size = contributions.size(); i < size; i++) {

				LogSink logSink = contributions.get(i);
				logSink.fatal(tag, e, msg);
			}

		}
	};

	/**
	 * Tag for this {@code TaggedLogger} object.
	 */
	private final String tag;

	/**
	 * Creates instance of {@link TaggedLogger} with {@link TaggedLogger#defaultTag}
	 */
	public TaggedLogger() {
		this(defaultTag);
	}

	/**
	 * The tag is checked once here and stays fixed for this logger's lifetime.
	 */
	public TaggedLogger(String tag) {
		TagUtils.checkTag(tag);
		this.tag = tag;
	}

	/**
	 * With no args the format string is used verbatim, so a literal '%' needs no escaping. With
	 * args, String.format throws on a pattern that does not match them.
	 */
	private static String formatMessage(String fmt, Object... args) {
		return args.length == 0 ? fmt : String.format(fmt, args);
	}

	/**
	 * Every level method formats the message before broadcasting, even when no sink is registered.
	 */
	public void info(String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.info(tag, message);
	}

	public void info(Throwable e, String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.info(tag, e, message);
	}

	public void debug(String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.debug(tag, message);
	}

	public void debug(Throwable e, String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.debug(tag, e, message);
	}

	public void warning(String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.warning(tag, message);
	}

	public void warning(Throwable e, String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.warning(tag, e, message);
	}

	public void verbose(String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.verbose(tag, message);
	}

	public void verbose(Throwable e, String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.verbose(tag, e, message);
	}

	public void error(String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.error(tag, message);
	}

	public void error(Throwable e, String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.error(tag, e, message);
	}

	public void fatal(String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.fatal(tag, message);
	}

	public void fatal(Throwable e, String fmt, Object... args) {
		final String message = formatMessage(fmt, args);
		broadcaster.fatal(tag, e, message);
	}

	/**
	 * Add custom {@link LogSink} for this {@code TaggedLogger}
	 *
	 * @param logger - custom logger, must be not null.
	 * @throws NullPointerException     if logger parameter is null
	 * @throws IllegalArgumentException if logger is same as {@link TaggedLogger#broadcaster}
	 */
	public static void addLogger(LogSink logger) {
		if (logger == null) {
			throw new NullPointerException("logger == null");
		}
		if (logger == broadcaster) {
			throw new IllegalArgumentException("Cannot core addLogger into itself.");
		}
		// The sink list is static, so a sink added once receives messages from every TaggedLogger
		// instance, whatever its tag.
		loggers.add(logger);
	}
}
