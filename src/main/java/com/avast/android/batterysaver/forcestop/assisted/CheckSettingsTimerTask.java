package com.avast.android.batterysaver.forcestop.assisted;

import android.content.Context;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.util.ForegroundUtil;
import com.avast.android.batterysaver.util.SystemSettingsUtil;

import java.util.Set;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Polls the foreground packages and reports Settings opening, then closing. The closed callback
 * also fires once maxRuns is reached, so the listener gets it even if Settings never appeared.
 */
public class CheckSettingsTimerTask extends TimerTask {

    @Inject
    ForegroundUtil mForegroundUtil;
    private String settingsPackage;
    private int maxRuns;
    private int runCount = 0;
    private boolean settingsOpened = false;
    private Context context;
    private CheckSettingsListener listener;

    public CheckSettingsTimerTask(Context context, CheckSettingsListener listener, int maxRuns) {
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        settingsPackage = SystemSettingsUtil.getSettingsPackageName(context);
        this.maxRuns = maxRuns;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (runCount < maxRuns && context != null) {
            runCount++;

            Set<String> foregroundPackages = mForegroundUtil.getForegroundPackages();

            if (!settingsOpened && foregroundPackages.contains(settingsPackage)) {
                settingsOpened = true;
                notifyListenerOpened();
            }

            if (settingsOpened && !foregroundPackages.contains(settingsPackage)) {
                notifyListenerClosed();
            }
        } else {
            notifyListenerClosed();
        }
    }

    private void notifyListenerOpened() {
        if (listener != null) {
            listener.onSettingsOpened();
        }
    }

    /**
     * Clears the listener and cancels the task, so onSettingsClosed fires at most once.
     */
    private void notifyListenerClosed() {
        if (listener != null) {
            listener.onSettingsClosed();
        }
        listener = null;
        cancel();
    }

    public interface CheckSettingsListener {

        void onSettingsOpened();

        void onSettingsClosed();
    }
}
