/*
 * Shows a SimpleDialogFragment from an activity that implements both listener interfaces, clicks
 * its positive button, and checks that the host got exactly one positive callback and that the
 * fragment is gone. Each step that commits a fragment change is followed by idling the main
 * looper, because show and dismiss queue their transactions there rather than running them at
 * once.
 */
package com.avast.android.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogCancelListener;
import com.avast.android.dialogs.iface.ISimpleDialogListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleDialogFragmentTest {

    /**
     * Public and static so Robolectric can create it. As the fragment's host, with no target
     * fragment set, it receives the dialog's button and cancel callbacks and records each one as
     * its kind and request code.
     */
    public static class HostActivity extends AppCompatActivity implements ISimpleDialogListener, ISimpleDialogCancelListener {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompat needs a Theme.AppCompat theme before super.onCreate sets up the window;
            // without this line the activity fails to start.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onPositiveButtonClicked(int requestCode) {
            calls.add("positive " + requestCode);
        }

        @Override
        public void onNegativeButtonClicked(int requestCode) {
            calls.add("negative " + requestCode);
        }

        @Override
        public void onNeutralButtonClicked(int requestCode) {
            calls.add("neutral " + requestCode);
        }

        @Override
        public void onCancelled(int requestCode) {
            calls.add("cancelled " + requestCode);
        }
    }

    @Test
    public void buttonsReachTheHostWithTheRequestCodeAndDismissTheDialog() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        DialogFragment fragment = SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                .setTitle("No internet connection")
                .setMessage("Check the settings")
                .setPositiveButtonText("Settings")
                .setNegativeButtonText("Cancel")
                .show();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertNotNull(dialog);
        assertEquals("Check the settings", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // No request code was set on the builder, so -42 is the code it falls back to. The list
        // holds exactly one entry, so no cancel callback followed the click.
        assertEquals("[positive -42]", activity.calls.toString());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("simple_dialog"));
    }
}
