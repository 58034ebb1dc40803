package com.avast.android.batterysaver.connectivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.avast.android.dialogs.iface.ISimpleDialogCancelListener;
import com.avast.android.dialogs.iface.ISimpleDialogListener;

/**
 * Exists only to show the no-internet dialog. Every dialog callback finishes it except the neutral
 * button, which does nothing.
 */
public class NoInternetConnectionActivity extends FragmentActivity implements ISimpleDialogCancelListener, ISimpleDialogListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, NoInternetConnectionActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NoInternetConnectionDialogHelper.showNoInternetDialog(this, getSupportFragmentManager());
    }

    @Override
    public void onCancelled(int requestCode) {
        finish();
    }

    /**
     * Opens system settings, then closes this activity.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
        finish();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        finish();
    }

    /**
     * Left empty, so this callback neither finishes nor opens anything.
     */
    @Override
    public void onNeutralButtonClicked(int requestCode) {
        /* not used */
    }

}
