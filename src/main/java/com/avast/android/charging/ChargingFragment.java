package com.avast.android.charging;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.charging.internal.dagger.ComponentHolder;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base class for implementing Charging Screen fragments.
 */
public abstract class ChargingFragment extends Fragment {

    /**
     * Use {@link #isStarted()} to access the started state.
     */
    @SuppressFBWarnings(value = {"ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD"},
                        justification = "We want to keep started state of the fragment and make it visible from outside.")
    private static boolean sStarted = false;

    /**
     * Lazy, so the holder is created on the first get() and the same instance is reused by this
     * fragment afterwards.
     */
    @Inject Lazy<StartActivityIntentHolder> mStartActivityIntentHolder;
    @Inject EventBus mBus;

    /**
     * Set only by storeIntentAndClose(). It is read and cleared in onDestroy(), so a stored intent
     * is started once, and only after this screen is gone.
     */
    private boolean mActivityStartRequested;

    /**
     * Static, so it is shared by all instances. It is true between onStart() and onStop() of the
     * last instance that went through either, so stopping one fragment clears it for all.
     */
    static boolean isStarted() {
        return sStarted;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onStart() touches mBus and the intent holder.
        ComponentHolder.getLibraryComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        sStarted = true;
        mBus.register(this);

        // Reset on every start and drop any intent left over from an earlier screen, so a stale
        // request is never replayed.
        mActivityStartRequested = false;
        mStartActivityIntentHolder.get().clearStoredIntent();
    }

    @Override
    public void onStop() {
        super.onStop();

        sStarted = false;
        mBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the instance that asked for a start acts on it, and the flag is cleared first so it
        // cannot fire twice.
        if (mActivityStartRequested) {
            mActivityStartRequested = false;

            // If the keyguard is in the way, the start waits for ACTION_USER_PRESENT. The receiver
            // goes on the application context because this fragment's context is being torn down.
            if (DismissKeyguardActivity.dismissKeyguardIfNecessary(getContext())) {
                IntentFilter userPresentIntentFilter = new IntentFilter(Intent.ACTION_USER_PRESENT);
                getContext().getApplicationContext().registerReceiver(new UserPresentReceiver(), userPresentIntentFilter);
            } else {
                mStartActivityIntentHolder.get().startStoredIntent(getContext());
            }
        }
    }

    /**
     * The overlay screen has been closed and the hosting activity should finish.
     */
    public void close() {
        // getActivity() is null once detached, so closing a detached fragment does nothing.
        if (isAdded()) {
            getActivity().finish();
        }
    }

    /**
     * A new screen should be shown.
     *
     * @param intent  The description of the activity to start.
     * @param options Additional options for how the Activity should be started.
     */
    final void onStartActivity(Intent intent, Bundle options) {
        storeIntentAndClose(intent, options);
    }

    /**
     * Stores the intent of the event and closes this screen, unless the intent targets the current activity.
     *
     * @param event Event that contains application activity to start
     */
    @Subscribe
    public void onApplicationStartActivity(ApplicationStartActivityEvent event) {
        // The bus delivers only between onStart() and onStop(), so the activity is attached here.
        Activity activity = getActivity();
        String currentPackage = activity.getPackageName();
        String currentActivity = activity.getClass().getName();
        String packageToStart = null;
        String activityToStart = null;

        ComponentName intentComponent = event.getIntent().getComponent();
        // An intent without a component leaves both targets null. equals(null) is false, so such
        // intents always close this screen.
        if (intentComponent != null) {
            packageToStart = intentComponent.getPackageName();
            activityToStart = intentComponent.getClassName();
        }

        // Skipped only when package and class both match this activity. This avoids closing and
        // reopening the same screen.
        if (!currentPackage.equals(packageToStart) || !currentActivity.equals(activityToStart)) {
            storeIntentAndClose(event.getIntent(), event.getOptions());
        }
    }

    /**
     * Return current charging event info.
     *
     * @param chargingInfo current charging event info
     */
    public abstract void onStateChanged(ChargingInfo chargingInfo);

    /**
     * Return charging level (percentage)
     *
     * @param chargingInfo current charging level (percentage)
     */
    public abstract void onLevelChanged(ChargingInfo chargingInfo);

    /**
     * Return charging estimate
     *
     * @param chargingInfo charging estimate & level
     */
    public abstract void onChargingEstimateChanged(ChargingInfo chargingInfo);

    /**
     * Return draining / discharging estimate
     *
     * @param chargingInfo draining estimate & level
     */
    public abstract void onDrainingEstimateChanged(ChargingInfo chargingInfo);

    /**
     * Store the intent and set the flag before close(), because finishing the activity leads to
     * onDestroy(), which reads both.
     */
    private void storeIntentAndClose(Intent intent, Bundle options) {
        StartActivityIntent holder = new StartActivityIntent(intent, options);
        mStartActivityIntentHolder.get().storeIntent(holder);
        mActivityStartRequested = true;
        close();
    }

}
