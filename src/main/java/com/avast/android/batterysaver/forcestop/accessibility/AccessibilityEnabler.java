package com.avast.android.batterysaver.forcestop.accessibility;

import android.content.Context;
import android.os.Handler;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ForceStopAccessibilityServiceEnabledEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.logging.LogTags;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handles the outcome of a request to enable the Accessibility service.
 */
@Singleton
public class AccessibilityEnabler {

    public interface Callback {

        void onEnabled();
        void onTimedOut();
        void onCancelled();

    }

    /**
     * 2 minutes, which is 120000 ms.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(2);

    private final Context context;
    private final EventBus bus;
    /**
     * Created on the thread that builds this singleton, so that thread must have a Looper.
     */
    private final Handler handler = new Handler();

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onTimeout();
        }
    };

    private Callback callback;
    private boolean registered;

    @Inject
    public AccessibilityEnabler(Context context, EventBus bus) {
        this.context = context;
        this.bus = bus;
    }

    /**
     * Each outcome handler runs cleanup, then the callback, then clears it. After that, a second
     * outcome finds no callback to call.
     */
    @Subscribe
    public void onForceStopAccessibilityServiceEnabled(ForceStopAccessibilityServiceEnabledEvent event) {
        LogTags.ACCESSIBILITY.debug("Accessibility service request successfully enabled!");
        // close the activity that opened the settings
        AccessibilityTaskRootActivity.finishTask(context);
        cleanup();
        if (callback != null) {
            callback.onEnabled();
        }
        // nullify the return callback
        callback = null;
    }

    /**
     * Method executed when timeout is reached.
     */
    private void onTimeout() {
        LogTags.ACCESSIBILITY.debug("Accessibility service request timed out.");
        cleanup();
        if (callback != null) {
            callback.onTimedOut();
        }
        // nullify the return callback
        callback = null;
    }

    /**
     * Cancels the Accessibility service request.
     */
    void cancel() {
        LogTags.ACCESSIBILITY.debug("Accessibility service request cancelled.");
        cleanup();
        if (callback != null) {
            callback.onCancelled();
        }
        // nullify the return callback
        callback = null;
    }

    /**
     * Removing the timeout stops it from firing after another outcome has already ended the
     * request.
     */
    private void cleanup() {
        unregister();
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * The registered flag makes repeated calls harmless: the bus is unregistered at most once per
     * registration.
     */
    private synchronized void unregister() {
        if (registered) {
            bus.unregister(this);
            registered = false;
        }
    }

}
