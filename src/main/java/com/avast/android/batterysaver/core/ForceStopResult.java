package com.avast.android.batterysaver.core;

import java.util.List;
import java.util.Set;

/**
 * Stores the given sets and list as passed, without copying them, so later changes by the caller
 * show through.
 */
public class ForceStopResult {
    private Set<String> mStoppedApps;
    private Set<String> mFailedApps;
    private Set<String> mNotApps;
    private List<String> mNotProcessesApps;
    private ForceStopCancelReason mForceStopCancelReason;
    /**
     * Stays -1 when the four-argument constructor is used.
     */
    private int mCancelReasonRequestCode = -1;

    public ForceStopResult(
            Set<String> stoppedApps,
            Set<String> failedApps,
            Set<String> notApps,
            List<String> notProcessesApps) {
        mStoppedApps = stoppedApps;
        mFailedApps = failedApps;
        mNotApps = notApps;
        mNotProcessesApps = notProcessesApps;
    }

    /**
     * reuestCode is stored only as the cancel request code; it does not affect hasCancelReason.
     */
    public ForceStopResult(
            Set<String> stoppedApps,
            Set<String> failedApps,
            Set<String> notApps,
            List<String> notProcessesApps,
            ForceStopCancelReason forceStopCancelReason,
            int reuestCode) {
        this(stoppedApps, failedApps, notApps, notProcessesApps);
        mForceStopCancelReason = forceStopCancelReason;
        mCancelReasonRequestCode = reuestCode;
    }

    public ForceStopCancelReason getCancelReason() {
        return mForceStopCancelReason;
    }

    public int getCancelReasonRequestCode() {
        return mCancelReasonRequestCode;
    }

    /**
     * Tests only the reason, so a result with a request code but a null reason reports false.
     */
    public boolean hasCancelReason() {
        return mForceStopCancelReason != null;
    }

    @Override
    public String toString() {
        return "ForceStopResult{" +
                "mForceStopCancelReason=" + mForceStopCancelReason +
                ", mCancelReasonRequestCode=" + mCancelReasonRequestCode +
                ", mStoppedApps=" + mStoppedApps +
                ", mFailedApps=" + mFailedApps +
                ", mNotApps=" + mNotApps +
                ", mNotProcessesApps=" + mNotProcessesApps +
                '}';
    }

}
