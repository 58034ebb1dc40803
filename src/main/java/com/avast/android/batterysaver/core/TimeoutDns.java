/*
 * Resolves host names through OkHttp's system resolver on a new daemon thread for each lookup and
 * waits at most the configured timeout for the result. A timeout, an interrupt or any other
 * failure comes out as UnknownHostException carrying the cause, since that is the checked
 * exception the Dns interface lets lookup throw.
 */
package com.avast.android.batterysaver.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Dns;

/**
 * The system resolver with a time limit: a lookup that takes longer fails with
 * UnknownHostException instead of blocking the request (the system resolver has no timeout of its
 * own).
 */
public class TimeoutDns implements Dns {

    private final long timeout;
    private final TimeUnit unit;

    public TimeoutDns(long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        FutureTask<List<InetAddress>> task = new FutureTask<>(new Callable<List<InetAddress>>() {
            @Override
            public List<InetAddress> call() throws Exception {
                return Dns.SYSTEM.lookup(hostname);
            }
        });
        // The thread is a daemon, so a lookup still blocked after a timeout does not keep the
        // process from exiting.
        Thread thread = new Thread(task, "TimeoutDns " + hostname);
        thread.setDaemon(true);
        thread.start();
        try {
            return task.get(timeout, unit);
        } catch (TimeoutException e) {
            // cancel(true) interrupts the lookup thread, but the lookup may not stop at once. With
            // a timeout of 5 and SECONDS, the message ends "timed out after 5 SECONDS".
            task.cancel(true);
            throw failure("DNS lookup of " + hostname + " timed out after " + timeout + " " + unit, e);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the calling thread still sees that it was
            // interrupted.
            Thread.currentThread().interrupt();
            throw failure("DNS lookup of " + hostname + " interrupted", e);
        } catch (ExecutionException e) {
            // An UnknownHostException from the resolver is rethrown as it is; any other cause is
            // wrapped in a new one.
            if (e.getCause() instanceof UnknownHostException) {
                throw (UnknownHostException) e.getCause();
            }
            throw failure("DNS lookup of " + hostname + " failed", e.getCause());
        }
    }

    private static UnknownHostException failure(String message, Throwable cause) {
        UnknownHostException exception = new UnknownHostException(message);
        exception.initCause(cause);
        return exception;
    }
}
