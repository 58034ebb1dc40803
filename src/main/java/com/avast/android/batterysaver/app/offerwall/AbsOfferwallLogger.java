package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.offerwall.OfferwallLogger;

import javax.inject.Inject;

/**
 * Forwards offerwall log calls to the ui log channel.
 */
public class AbsOfferwallLogger implements OfferwallLogger {

    @Inject
    public AbsOfferwallLogger() {
    }

    @Override
    public void debug(String message) {
        Alfs.ui.debug(message);
    }

    @Override
    public void info(String message) {
        Alfs.ui.info(message);
    }

    @Override
    public void warn(String message) {
        Alfs.ui.warn(message);
    }

    @Override
    public void verbose(String message) {
        Alfs.ui.a(message);
    }

    /**
     * Alfs takes the throwable first, so the arguments are swapped from this interface's order.
     */
    @Override
    public void warning(String message, Throwable throwable) {
        Alfs.ui.warn(throwable, message);
    }

    public void error(String message) {
        Alfs.ui.error(message);
    }

    @Override
    public void error(String message, Throwable throwable) {
        Alfs.ui.error(throwable, message);
    }
}
