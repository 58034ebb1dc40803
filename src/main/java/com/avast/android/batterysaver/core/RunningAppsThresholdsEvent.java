package com.avast.android.batterysaver.core;

/**
 * Posted when the running-apps measurement computed new warning and problem thresholds (numbers of
 * running apps).
 */
public class RunningAppsThresholdsEvent {

    private final int mWarningThreshold;

    private final int mProblemThreshold;

    public RunningAppsThresholdsEvent(int warningThreshold, int problemThreshold) {
        mWarningThreshold = warningThreshold;
        mProblemThreshold = problemThreshold;
    }

    public int getWarningThreshold() {
        return mWarningThreshold;
    }

    public int getProblemThreshold() {
        return mProblemThreshold;
    }

    @Override
    public String toString() {
        return "RunningAppsThresholdsEvent{warning=" + mWarningThreshold + ", problem=" + mProblemThreshold + "}";
    }
}
