package com.avast.android.batterysaver.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.burger.event.UiEventType;
import com.avast.android.batterysaver.burger.event.lifecycle.InteractiveModeStartedEvent;
import com.avast.android.batterysaver.tracking.events.SuperSavingNotificationTrackedEvent;
import com.avast.android.tracking.Tracker;

import javax.inject.Inject;

/**
 * Handles user clicks on Super Saving notification.
 */
public class SuperSavingNotificationReceiver extends BroadcastReceiver {

    @Inject
    ProfileNotificationManager mProfileNotificationManager;

    @Inject
    SuperSavingDialogHelper mSuperSavingDialogHelper;

    @Inject
    Tracker mTracker;

    @Inject
    BurgerTracker mBurgerTracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection has to run before anything else here, or every field below is still null when
        // the handlers use it.
        BatterySaverApplication.from(context).getComponent().inject(this);

        // Intents without an action are ignored completely.
        if (intent != null && intent.getAction() != null) {
            Bundle extras = intent.getExtras();
            // The tracked flag defaults to true and is the inverse of the "from_notification"
            // extra when that extra is present, so an extra of true is tracked as false.
            boolean fromNotification = true;
            if (extras != null && extras.containsKey("from_notification")) {
                fromNotification = !extras.getBoolean("from_notification");
            }

            // A missing extra counts as not initial.
            boolean isInitialAction = intent.getBooleanExtra("super_saving_initial", false);

            // Any action other than these three does nothing.
            if (intent.getAction().equals("action_confirm")) {
                mProfileNotificationManager.cancelChangedProfileNotification();
                mProfileNotificationManager.cancelSuperSavingNotification();
                // Approval happens only for the initial notification, but Super Saving is enabled
                // on every confirm.
                if (isInitialAction) {
                    mSuperSavingDialogHelper.approveSuperSaving();
                }
                mSuperSavingDialogHelper.enableSuperSaving();

                mTracker.trackEvent(new SuperSavingNotificationTrackedEvent(fromNotification, SuperSavingNotificationTrackedEvent.Action.TURN_ON));
                mBurgerTracker.trackEvent(new InteractiveModeStartedEvent());
                mBurgerTracker.trackEventData(UiEventType.EMERGENCY_POPUP_CLICK.toArray());
            } else if (intent.getAction().equals("action_postpone")) {
                mProfileNotificationManager.cancelChangedProfileNotification();
                mProfileNotificationManager.cancelSuperSavingNotification();
                if (isInitialAction) {
                    // Initial notification
                    mSuperSavingDialogHelper.approveSuperSaving();
                    mSuperSavingDialogHelper.dismissNotification();
                }

                // This reads the raw extra, not the inverted flag. When the action is also
                // initial, dismissNotification runs twice.
                if (extras != null && extras.containsKey("from_notification") && extras.getBoolean("from_notification")) {
                    mSuperSavingDialogHelper.dismissNotification();
                }

                mTracker.trackEvent(new SuperSavingNotificationTrackedEvent(fromNotification, SuperSavingNotificationTrackedEvent.Action.POSTPONE));
                mBurgerTracker.trackEvent(new InteractiveModeStartedEvent());
                mBurgerTracker.trackEventData(UiEventType.EMERGENCY_POPUP_CLICK.toArray());
            } else if (intent.getAction().equals("action_dismiss")) {
                // Dismiss does not cancel either notification and only disables Super Saving for
                // the initial one.
                if (isInitialAction) {
                    mSuperSavingDialogHelper.disableSuperSaving(true);
                }
                // Dismiss always tracks true, whatever the extras say.
                mTracker.trackEvent(new SuperSavingNotificationTrackedEvent(true, SuperSavingNotificationTrackedEvent.Action.DISMISS));
            }
        }
    }
}
