package com.avast.android.charging;

import android.content.Intent;
import android.os.Bundle;

public final class ApplicationStartActivityEvent {

    private final Intent mIntent;

    private final Bundle mOptions;

    /**
     * Constructor of the activity event.
     * @param intent The intent being used to start the activity.
     * @param options Options used by the target activity for starting the activity.
     * This can be null.
     */
    public ApplicationStartActivityEvent(Intent intent, Bundle options) {
        mIntent = intent;
        mOptions = options;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public Bundle getOptions() {
        return mOptions;
    }

    @Override
    public String toString() {
        return "ApplicationStartActivityEvent{" +
            "mIntent=" + mIntent +
            ", mOptions=" + mOptions +
            '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApplicationStartActivityEvent that = (ApplicationStartActivityEvent) o;

        // mIntent is dereferenced here and in hashCode, so the intent must not be null. Intent and
        // Bundle keep Object identity equality, so two events match only when they hold the same
        // objects.
        if (!mIntent.equals(that.mIntent)) return false;
        return mOptions != null ? mOptions.equals(that.mOptions) : that.mOptions == null;

    }

    @Override
    public int hashCode() {
        int result = mIntent.hashCode();
        // Null options contribute 0, which matches equals treating two null option bundles as
        // equal.
        result = 31 * result + (mOptions != null ? mOptions.hashCode() : 0);
        return result;
    }
}
