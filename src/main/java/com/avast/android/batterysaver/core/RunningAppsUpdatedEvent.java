package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.scanner.rating.AppRating;

import java.util.List;

public class RunningAppsUpdatedEvent {

    /**
     * Stored as passed, not copied, so later changes by the caller show through.
     */
    private List<AppRating> appRatings;

    private final boolean noRunningAppsPeriod;

    public RunningAppsUpdatedEvent(List<AppRating> appRatings, boolean noRunningAppsPeriod) {
        this.appRatings = appRatings;
        this.noRunningAppsPeriod = noRunningAppsPeriod;
    }

    public List<AppRating> getAppRatings() {
        return appRatings;
    }

    public boolean isInNoRunningAppsPeriod() {
        return noRunningAppsPeriod;
    }

    @Override
    public String toString() {
        // appRatings must be non-null, or toString throws NullPointerException.
        return "RunningAppsUpdatedEvent{" +
                "mAppRatings=" + appRatings.toString() +
                ",mIsInNoRunningAppsPeriod=" + noRunningAppsPeriod +
                '}';
    }
}
