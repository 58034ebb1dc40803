package com.avast.android.batterysaver.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.burger.event.UiEventType;
import com.avast.android.batterysaver.receiver.event.ScreenOffEvent;
import com.avast.android.batterysaver.tracking.events.SuperSavingNotificationTrackedEvent;
import com.avast.android.tracking.Tracker;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Non-cancelable dialog offering super saving. The INITIAL type also approves the profile on a
 * button press and disables it when left without a choice.
 */
public class SuperSavingNotificationDialog extends DialogFragment {

    public enum Type {
        INITIAL, REGULAR;
    }

    public interface OnDismissListener {
        void onDismissed();
    }

    private OnDismissListener onDismissListener;

    /**
     * Stays true until a button, a resume or a screen-off handles the dialog. While true, onStop
     * treats leaving as a dismissal.
     */
    private boolean dismissTrackingPending = true;

    /**
     * Set by onStop, so the next onResume calls dismiss() without recording another dismissal.
     */
    private boolean enableOnResume;

    private Type type = Type.REGULAR;

    @Inject
    SuperSavingDialogHelper mSuperSavingDialogHelper;
    @Inject
    ProfileNotificationManager mProfileNotificationManager;
    @Inject
    BurgerTracker mBurgerTracker;
    @Inject
    Tracker mTracker;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement the interface gets no dismissal callback.
        if (activity instanceof OnDismissListener) {
            onDismissListener = (OnDismissListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected before anything else in onCreate, so every later callback can use
        // them.
        BatterySaverApplication.from(getActivity()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();

        if (arguments != null && arguments.containsKey("extra_type")) {
            final String typeValue = arguments.getString("extra_type");
            // The argument must name a Type constant such as "INITIAL", otherwise valueOf throws.
            // A missing key keeps REGULAR.
            type = Type.valueOf(typeValue);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String message = getString(R.string.l_notification_dialog_title) + ". " + getString(R.string.l_notification_dialog_text);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.l_notification_dialog_button_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cleared first, so the onStop that follows the button closing the dialog records
                // no DISMISS.
                dismissTrackingPending = false;

                if (isInitialType()) {
                    // On INITIAL, approval is saved before the profile is applied.
                    mSuperSavingDialogHelper.approveSuperSaving();
                }
                mSuperSavingDialogHelper.enableSuperSaving();

                mTracker.trackEvent(new SuperSavingNotificationTrackedEvent(true, SuperSavingNotificationTrackedEvent.Action.TURN_ON));
                mBurgerTracker.trackEventData(UiEventType.EMERGENCY_POPUP_CLICK.toArray());
            }
        });

        builder.setNeutralButton(R.string.l_notification_dialog_button_postpone, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dismissTrackingPending = false;
                if (isInitialType()) {
                    // On INITIAL, postponing also approves the profile. A REGULAR postpone only
                    // tracks the click.
                    mSuperSavingDialogHelper.dismissNotification();
                    mSuperSavingDialogHelper.approveSuperSaving();
                }

                mTracker.trackEvent(new SuperSavingNotificationTrackedEvent(true, SuperSavingNotificationTrackedEvent.Action.POSTPONE));
                mBurgerTracker.trackEventData(UiEventType.EMERGENCY_POPUP_CLICK.toArray());
            }
        });

        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The status notification for super saving is cancelled as soon as the dialog is
                // showing.
                mProfileNotificationManager.cancelSuperSavingNotification();
            }
        });
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enableOnResume) {
            dismissTrackingPending = false;
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismissed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving without a choice counts as dismissal. On INITIAL it disables the profile and
        // marks it approved.
        if (dismissTrackingPending) {
            enableOnResume = true;
            if (isInitialType()) {
                mSuperSavingDialogHelper.disableSuperSaving(true);
            }
            mTracker.trackEvent(new SuperSavingNotificationTrackedEvent(true, SuperSavingNotificationTrackedEvent.Action.DISMISS));
        }
    }

    /**
     * Dismisses the dialog without tracking a dismiss when the screen turns off while it is visible.
     */
    @Subscribe
    public void onScreenOff(ScreenOffEvent screenOffEvent) {
        // A hidden instance ignores the event and keeps its dismissal tracking pending.
        if (isVisible()) {
            dismissTrackingPending = false;
            dismiss();
        }
    }

    private boolean isInitialType() {
        return type == Type.INITIAL;
    }
}
