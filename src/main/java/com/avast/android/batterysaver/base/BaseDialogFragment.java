package com.avast.android.batterysaver.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.Tracker;

import javax.inject.Inject;

/**
 * Base for alert dialogs. It injects the tracker before super.onCreate, reports its screen on
 * every start, and hands itself to the leak watcher when destroyed.
 */
public abstract class BaseDialogFragment extends com.avast.android.batterysaver.core.AlertDialogFragment {

    @Inject
    Tracker mTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    /**
     * Injects dependencies to this fragment.
     */
    protected void injectDependencies() {
        // inject the fragment itself
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        String screenName = getScreenName();
        // Null or empty screen names are never tracked.
        if (!TextUtils.isEmpty(screenName)) {
            mTracker.trackScreenView(screenName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentActivity activity = getActivity();
        // Skipped when the fragment is already detached from its activity.
        if (activity != null) {
            BatterySaverApplication.fromContext(activity).getRefWatcher().watch(this);
        }
    }

    protected abstract String getScreenName();
}
