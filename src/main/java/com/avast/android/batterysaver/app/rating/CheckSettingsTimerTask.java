/*
 * Polls running packages on a timer to follow the system settings app, reporting the first time
 * its package is seen and ending the check when it disappears, when the run limit is hit, or when
 * there is no context. runCount and targetOpened carry state between runs. Finishing notifies the
 * listener, drops it and cancels the task.
 */
package com.avast.android.batterysaver.app.rating;

import android.content.Context;

import com.avast.android.batterysaver.util.ActivityManagerUtils;
import com.avast.android.batterysaver.util.SystemSettingsUtil;

import java.util.Set;
import java.util.TimerTask;

public class CheckSettingsTimerTask extends TimerTask {

    /**
     * Each run with a context counts once, so with maxRuns 3 the fourth run finishes; zero or less
     * finishes on the first run.
     */
    private int maxRuns;
    private int runCount = 0;

    private boolean targetOpened = false;
    private String targetPackage;

    private CheckSettingsTimerTask$CheckSettingsListener listener;
    private Context context;

    public CheckSettingsTimerTask(Context context, CheckSettingsTimerTask$CheckSettingsListener listener, int maxRuns) {
        // Resolved once here; every poll checks the running packages against this name.
        this.targetPackage = SystemSettingsUtil.getSettingsPackageName(context);
        this.maxRuns = maxRuns;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Check the limit so we're not checking periodically for ever if something goes wrong
        if (runCount >= maxRuns) {
            finishChecking();
        } else {
            // Nothing can be checked without a context
            if (context != null) {
                runCount++;
                Set<String> packages = ActivityManagerUtils.getRunningPackages(context);

                if (!targetOpened) {
                    if (packages.contains(targetPackage)) {
                        targetOpened = true;
                        notifyTargetOpened();
                    }
                }

                // Target opened but not listed anymore - we've closed it
                if (targetOpened) {
                    // This check also runs in the poll that just set targetOpened, but the package
                    // is present then, so finishing needs a later poll without it.
                    if (!packages.contains(targetPackage)) {
                        finishChecking();
                    }
                }
            } else {
                finishChecking();
            }
        }
    }

    private void notifyTargetOpened() {
        if (listener != null) {
            listener.onSettingsOpened();
        }
    }

    private void finishChecking() {
        if (listener != null) {
            listener.onCheckFinished();
        }
        // Cleared after notifying so any later finish or open call fires no callback.
        listener = null;
        cancel();
    }

}
