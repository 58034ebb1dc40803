package com.avast.android.offerwall.internal;

import com.avast.android.offerwall.OfferwallLogger;

/**
 * Logger which falls all the logging output into trash.
 */
public class NullLogger implements OfferwallLogger {

    /**
     * Every method discards its arguments, so nothing passed to this logger, including throwables,
     * is ever shown.
     */
    @Override
    public void info(String message) {
        //output it nowhere
    }

    @Override
    public void debug(String message) {
        //output it nowhere
    }

    @Override
    public void warn(String message) {
        //output it nowhere
    }

    @Override
    public void error(String message, Throwable throwable) {
        //output it nowhere
    }

    @Override
    public void verbose(String message) {
        //output it nowhere
    }

    @Override
    public void warning(String message, Throwable throwable) {
        //output it nowhere
    }
}
