package com.avast.android.batterysaver.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.Tracker;

import javax.inject.Inject;

/**
 * Base fragment. It injects before super.onCreate, tracks its screen on every start, and by
 * default does not consume back presses.
 */
public abstract class BaseFragment extends Fragment implements BackHandler {

    @Inject
    Tracker mTracker;

    private boolean activityCreated;

    private boolean started;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needs an attached activity here, because the application component is reached through
        // getActivity.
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        trackScreen();

        started = true;
    }

    /**
     * Called from every onStart. Override it to change when tracking happens; trackScreenView does
     * the actual report.
     */
    protected void trackScreen() {
        trackScreenView();
    }

    protected void trackScreenView() {
        String screenName = getScreenName();
        // Null or empty screen names are never tracked.
        if (!TextUtils.isEmpty(screenName)) {
            mTracker.trackScreenView(screenName);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BatterySaverApplication.fromContext(activity).getRefWatcher().watch(this);
        }
    }

    protected abstract String getScreenName();

    public void onReady(Bundle savedInstanceState) {
    }

    protected final Tracker getTracker() {
        return mTracker;
    }

    /**
     * Does nothing when detached.
     */
    protected void finishActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The result is set only when an activity is attached, and always right before finishing it.
     */
    protected void finishWithResult(int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode, data);
            finishActivity();
        }
    }

    @Override
    public boolean handlesBackPress() {
        return false;
    }

    /**
     * True between onStart and onStop.
     */
    protected final boolean isStarted() {
        return started;
    }
}
