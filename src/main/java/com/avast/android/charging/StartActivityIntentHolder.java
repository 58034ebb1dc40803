package com.avast.android.charging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class holds the last {@link StartActivityIntent} which we want to start when the user will
 * present.
 */
@Singleton
public class StartActivityIntentHolder {

    private StartActivityIntent mStoredIntent;

    @Inject
    public StartActivityIntentHolder() {
    }

    /**
     * Only the last intent is kept. Storing again replaces an earlier one without starting it.
     */
    public void storeIntent(StartActivityIntent intent) {
        mStoredIntent = intent;
    }

    @SuppressLint("ObsoleteSdkInt")
    public void startStoredIntent(Context context) {
        if (mStoredIntent != null) {
            Intent intent = mStoredIntent.getIntent();
            // Needed because the start goes through the application context. The flag is added to
            // the stored Intent object itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // startActivity with options exists only from API 16, so options are dropped on older
            // devices.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                context.getApplicationContext().startActivity(intent);
            } else {
                context.getApplicationContext().startActivity(intent, mStoredIntent.getOptions());
            }
            // Cleared after starting so each stored intent runs at most once.
            mStoredIntent = null;
        }
    }

    /**
     * Clear previously stored intent to prevent starting
     */
    public void clearStoredIntent() {
        mStoredIntent = null;
    }
}
