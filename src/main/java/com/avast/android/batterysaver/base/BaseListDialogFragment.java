package com.avast.android.batterysaver.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.BaseDialogFragment2;
import com.avast.android.batterysaver.core.Tracker;

import javax.inject.Inject;

/**
 * Base for list dialogs, with the same injection, screen tracking and leak watching as
 * BaseDialogFragment on a different parent.
 */
public abstract class BaseListDialogFragment extends BaseDialogFragment2 {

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
        // Null or empty screen names are skipped.
        if (!TextUtils.isEmpty(screenName)) {
            mTracker.trackScreenView(screenName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentActivity activity = getActivity();
        // Skipped when already detached from its activity.
        if (activity != null) {
            BatterySaverApplication.fromContext(activity).getRefWatcher().watch(this);
        }
    }

    protected abstract String getScreenName();
}
