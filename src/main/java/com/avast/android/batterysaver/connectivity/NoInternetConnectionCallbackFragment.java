package com.avast.android.batterysaver.connectivity;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.avast.android.dialogs.iface.ISimpleDialogCancelListener;
import com.avast.android.dialogs.iface.ISimpleDialogListener;

/**
 * Headless fragment that receives the no-internet dialog's callbacks. The positive and negative
 * buttons detach it once they have run; the neutral button and cancelling do nothing.
 */
public class NoInternetConnectionCallbackFragment extends Fragment implements ISimpleDialogCancelListener, ISimpleDialogListener {

    @Override
    public void onCancelled(int i) {

    }

    /**
     * Opens the system settings screen.
     */
    @Override
    public void onPositiveButtonClicked(int v) {
        // getActivity() is only usable while attached, so a callback that arrives after detaching
        // does nothing.
        if (isAdded()) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // Settings runs in its own task, separate from this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);

            // Detach only after the start call has been made through the activity.
            removeFragment();
        }
    }

    @Override
    public void onNegativeButtonClicked(int i) {
        if (isAdded()) {
            removeFragment();
        }
    }

    @Override
    public void onNeutralButtonClicked(int i) {

    }

    private void removeFragment() {
        if (isAdded()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // The class's simple name is the key passed to this call, and the removal chain runs
            // only when the call returns non-null.
            if (fragmentManager.findFragmentByTag(NoInternetConnectionCallbackFragment.class.getSimpleName()) != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(this).commit();
            }
        }
    }
}
