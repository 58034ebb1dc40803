/*
 * Builds the no-internet activity under Robolectric, looks up its dialog fragment among the
 * support fragments, clicks the dialog's positive button and checks that a system settings intent
 * was started and that the activity is finishing. The main looper is drained after creation and
 * again after the click, so that the fragment transaction and the click handler have run before
 * anything is asserted.
 */
package com.avast.android.batterysaver.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Without a connection the app shows the no-internet dialog; its settings button opens the system settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoInternetConnectionActivityTest {

    @Test
    public void settingsButtonOpensSystemSettings() {
        // setup() takes the activity through create, start and resume, which is when the dialog
        // fragment gets added.
        NoInternetConnectionActivity activity = Robolectric.buildActivity(NoInternetConnectionActivity.class).setup().get();
        // DialogFragment.show commits its transaction asynchronously, so the dialog exists only
        // after the posted work runs.
        ShadowLooper.idleMainLooper();

        DialogFragment dialogFragment = null;
        // The loop keeps the last DialogFragment it meets; if there is none, dialogFragment stays
        // null and the getDialog call below throws a NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                dialogFragment = (DialogFragment) fragment;
            }
        }
        AlertDialog dialog = (AlertDialog) dialogFragment.getDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The shadow records started intents without launching anything, so the action can be read
        // straight from the next recorded intent.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }
}
