package com.avast.android.notification;

import android.app.Activity;
import android.os.Bundle;

import com.avast.android.notification.internal.di.ComponentHolder2;

import javax.inject.Inject;

public class TrackingNotificationActivity extends Activity {

    @Inject
    TrackingNotificationHandler mTrackingPendingIntentHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the handler is used, since the field stays null until the
        // component fills it.
        ComponentHolder2.getComponent().inject(this);

        // hands the received intent to the handler and closes this activity
        mTrackingPendingIntentHandler.handleIntent(getIntent());

        finish();
    }
}
