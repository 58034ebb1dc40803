/*
 * HostActivity gives the fragments an AppCompat theme, addTarget attaches a listener fragment
 * synchronously, and showOfflineDialog builds the dialog through the builder, aimed at that target
 * with request code 12000, then drains the looper. Each test fires one route out of the dialog,
 * either the button or a cancel, and then compares the target's call log as a single string.
 */
package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The subscription screen's offline dialog: its one button and its cancel come back to the target
 * fragment with the request code, which then leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertDialogFragment2Test {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be in place before super.onCreate, because the support AlertDialog
            // requires an AppCompat theme.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    public static class TargetFragment extends Fragment implements OnStateChangedListener, OnIndexChangedListener {
        /**
         * Each callback is recorded in order as text, so one toString comparison checks both which
         * callback fired and its argument, for example "[button 12000]".
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onStateChanged(int state) {
            calls.add("button " + state);
        }

        @Override
        public void onIndexChanged(int index) {
            calls.add("cancel " + index);
        }
    }

    private BaseDialogFragment3 showOfflineDialog(HostActivity activity, TargetFragment target) {
        BaseDialogFragment3 fragment = AlertDialogFragment2.builder(activity, activity.getSupportFragmentManager())
                .setTitleRes(android.R.string.dialog_alert_title)
                .setDescriptionRes(android.R.string.httpErrorBadUrl)
                .setMessageRes(android.R.string.ok)
                .setTarget(target, 12000)
                .show();
        // show() commits the fragment asynchronously; idling here means callers get a fragment
        // whose getDialog() is already populated.
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private TargetFragment addTarget(HostActivity activity) {
        TargetFragment target = new TargetFragment();
        // commitNow attaches the target synchronously, so it is in the fragment manager before the
        // dialog names it as its target.
        activity.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();
        return target;
    }

    @Test
    public void buttonReachesTheTargetWithTheRequestCode() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        TargetFragment target = addTarget(activity);
        BaseDialogFragment3 fragment = showOfflineDialog(activity, target);

        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertEquals(activity.getString(android.R.string.httpErrorBadUrl),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The button that is clicked is the neutral one; the test expects the button click to
        // arrive through onStateChanged.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("[button 12000]", target.calls.toString());
        // Once the button has been handled, nothing is left under the tag "AlertDialogFragment2",
        // which is the tag the test expects the builder to have used.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment2"));
    }

    @Test
    public void cancelReachesTheTargetWithTheRequestCode() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        TargetFragment target = addTarget(activity);
        BaseDialogFragment3 fragment = showOfflineDialog(activity, target);

        // cancel() is called rather than dismiss(), so that the cancel route runs; that route
        // arrives through onIndexChanged with the same request code.
        fragment.getDialog().cancel();
        ShadowLooper.idleMainLooper();

        assertEquals("[cancel 12000]", target.calls.toString());
    }
}
