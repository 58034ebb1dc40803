package com.avast.android.charging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.charging.internal.dagger.ComponentHolder;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Try to start the last requested {@link StartActivityIntent}.
 */
public class UserPresentReceiver extends BroadcastReceiver {
    @Inject
    Lazy<StartActivityIntentHolder> mStartActivityIntentHolder;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            // Only USER_PRESENT is handled. Other actions and null arguments are ignored and leave
            // the receiver registered.
            if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                // Injection runs only once per instance, on the first USER_PRESENT broadcast it
                // handles.
                if (mStartActivityIntentHolder == null) {
                    ComponentHolder.getLibraryComponent().inject(this);
                }
                // Start the potentially stored activity
                mStartActivityIntentHolder.get().startStoredIntent(context);
                // no need to listen to the user presence anymore
                context.getApplicationContext().unregisterReceiver(this);
            }
        }
    }
}
