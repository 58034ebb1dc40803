package com.avast.android.charging;

import android.content.Intent;
import android.os.Bundle;

/**
 * This class represents basic intent information needed to start an Activity.
 */
public final class StartActivityIntent {
    /**
     * Both values are stored as given. Options may be null, and StartActivityIntentHolder ignores
     * them below API 16.
     */
    private final Intent mIntent;
    private final Bundle mOptions;

    public StartActivityIntent(Intent intent, Bundle options) {
        mIntent = intent;
        mOptions = options;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public Bundle getOptions() {
        return mOptions;
    }
}
