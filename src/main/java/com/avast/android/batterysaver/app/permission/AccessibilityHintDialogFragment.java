/*
 * Builds an alert that sends the user to the system accessibility settings through its positive
 * button, while the negative button only dismisses it. show attaches a fresh instance to the
 * activity's support fragment manager under one fixed tag.
 */
package com.avast.android.batterysaver.app.permission;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityUtils;

/**
 * Tells the user that only the accessibility service is still missing for stopping apps, and opens
 * the system's accessibility settings on confirmation.
 */
public class AccessibilityHintDialogFragment extends DialogFragment {

    private static final String TAG = "accessibility_hint";

    public static void show(FragmentActivity activity) {
        new AccessibilityHintDialogFragment().show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button's lambda calls getActivity() only when tapped, so it uses the
        // activity the fragment is attached to at that moment.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.permission_accessibility)
                .setMessage(R.string.accessibility_service_toast_hint)
                .setPositiveButton(R.string.permission_accessibility_open, (dialog, which) ->
                        AccessibilityUtils.openAccessibilitySettings(getActivity()))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
