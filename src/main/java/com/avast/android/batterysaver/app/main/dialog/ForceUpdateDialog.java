package com.avast.android.batterysaver.app.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.promo.PromoUris;
import com.avast.android.batterysaver.core.AlertDialogFragment;
import com.avast.android.batterysaver.core.BaseDialogFragment2;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.core.UpdatePopupEvent;
import com.avast.android.shepherd.ShepherdConfig;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Update prompt whose forced mode comes from ShepherdConfig. In forced mode the only ways out are
 * the update button or Back, and Back closes the host activity.
 */
public class ForceUpdateDialog extends AlertDialogFragment {

    public final static String TAG = ForceUpdateDialog.class.getName();

    @Inject
    Lazy<Tracker> mTrackerLazy;

    private boolean mForce = false;

    public static void showDialog(FragmentActivity activity) {
        new ForceUpdateDialog().show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * @param context context
     * @return True if this is version affected by update popup.
     */
    public static boolean isVersionAffected(Context context) {
        // With the -1 default, a missing key or failed lookup affects no version, because version
        // codes are not negative. Example: a max of 120 affects versions 118 and 120 but not 121.
        int maxVersionCode = getConfigValue("forceupdate_dialog_maxAffectedVersionCode", -1);
        return BatterySaverApplication.getVersionCode(context) <= maxVersionCode;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A config failure reads as false, which keeps the dialog skippable. setCancelable below
        // depends on this value.
        mForce = getConfigValue("forceupdate_dialog_force", false);
        setCancelable(!mForce);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before mTrackerLazy is used, here and in the button handlers.
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);

        mTrackerLazy.get().trackEvent(new UpdatePopupEvent(UpdatePopupEvent.PopupAction.VIEW, mForce));

        if (mForce) {
            // A non-cancelable dialog ignores Back, so in forced mode Back finishes the host
            // activity instead. Only ACTION_UP is consumed, so this runs once per press.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)
                            && (event.getAction() == KeyEvent.ACTION_UP)) {
                        getActivity().finish();
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    protected BaseDialogFragment2.Builder configureDialog(BaseDialogFragment2.Builder builder) {
        builder.setTitle(R.string.dialog_force_update_title);
        builder.setMessage(mForce ? R.string.dialog_force_update_message_unskippable : R.string.dialog_force_update_message_skippable );
        builder.setPositiveButton(R.string.dialog_force_update_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, PromoUris.batterySaverDefaultUri);
                mTrackerLazy.get().trackEvent(new UpdatePopupEvent(UpdatePopupEvent.PopupAction.TAP, mForce));
                startActivity(intent);
                // In forced mode the dialog stays open after the intent starts, so the user sees
                // it again on return.
                if (!mForce) {
                    dismiss();
                }
            }
        });
        // Only the skippable variant gets a cancel button.
        if (!mForce) {
            builder.setNegativeButton(R.string.dialog_force_update_cancel_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTrackerLazy.get().trackEvent(new UpdatePopupEvent(UpdatePopupEvent.PopupAction.DISMISS, mForce));
                    dismiss();
                }
            });
        }
        return builder;
    }

    /**
     * Gets Shepherd value with fallback to given default value
     *
     * @param key          key
     * @param defaultValue default value
     * @param <T>          return type
     * @return Shepherd value for given key or default value
     */
    private static <T> T getConfigValue(String key, T defaultValue) {
        T value;
        try {
            // Any exception from ShepherdConfig yields the caller's default. The prompt then stays
            // skippable and affects no version.
            value = ShepherdConfig.getInstance().getValue(key, defaultValue);
        } catch (Exception ex) {
            value = defaultValue;
        }
        return value;
    }

}
