package com.avast.android.batterysaver.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.app.main.MainActivity;

/**
 * A class that helps to choose the correct activity (or update Main Activity with new fragment - on large tablets) based on current
 * device type.
 */
public class IntentFactory {

    /**
     * Creates an intent for the fragment with ID <code>paneFragmentId</code> for large tablet devices and the activity
     * <code>defaultActivityClass</code> for other device types.
     *
     * @param context         the context used as parameter for intents.
     * @param defaultActivity the activity used for devices other than large tablets.
     * @param paneFragmentId  the fragment ID used for large tablet devices.
     * @param extras          extras for intent.
     * @return returns the intent for the current device type.
     */
    public static Intent createIntent(Context context, Class defaultActivity, int paneFragmentId, Bundle extras) {
        Intent intent;

        // On large tablets, defaultActivity is ignored and the extras go into MainActivity's pane
        // intent. A null context counts as not a large tablet.
        if (DeviceUtil.isLargeTablet(context)) {
            intent = MainActivity.createPaneIntent(context, paneFragmentId, extras);
        } else {
            intent = new Intent(context, defaultActivity);
            // A null bundle adds no extras to the intent for defaultActivity.
            if (extras != null) {
                intent.putExtras(extras);
            }
        }

        return intent;
    }
}
