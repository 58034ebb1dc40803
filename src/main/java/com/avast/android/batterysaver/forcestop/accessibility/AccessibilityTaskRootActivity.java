package com.avast.android.batterysaver.forcestop.accessibility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.logging.LogTags;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * This activity opens the Accessibility settings and cancels the pending accessibility request when the user comes
 * back from the settings or presses back.
 */
public class AccessibilityTaskRootActivity extends Activity {

    /**
     * Only the intent carrying the latest value of this counter is handled, so older or repeated
     * intents are ignored. It starts at 0 and is only ever incremented.
     */
    private static int intentCode = 0;
    private boolean started;
    private boolean settingsOpened;
    private boolean settingsResumed;
    private boolean cancelOnStop;

    @Inject Lazy<AccessibilityEnabler> mAccessibilityEnablerLazy;

    /**
     * Starts this activity with the finish flag, so that it finishes itself.
     */
    static void finishTask(Context context) {
        LogTags.ACCESSIBILITY.debug("Calling AccessibilityTaskRootActivity.finishTask()");
        Intent intent = new Intent(context, AccessibilityTaskRootActivity.class);
        // Pre-increment: the receiving activity compares this extra with the already-raised
        // counter.
        intent.putExtra("intent_code", ++intentCode);
        intent.putExtra("finish", true);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BatterySaverApplication.fromContext(this).getComponent().inject(this);

        Intent intent = getIntent();
        // An intent without the extra reads as -1, which does not match the counter while the
        // counter is non-negative.
        if (intent.getIntExtra("intent_code", -1) == intentCode) {
            handleIntent(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.getIntExtra("intent_code", -1) != intentCode) {
            return;
        }

        // Replace the stored intent so that onBackPressed checks the flag of this request. Then
        // reset the state so the request starts again from the beginning.
        setIntent(intent);
        settingsOpened = false;
        settingsResumed = false;
        cancelOnStop = false;
        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume after opening the settings happens before the settings screen covers
        // this activity, so it only moves settingsOpened to settingsResumed. The next resume means
        // the user came back.
        if (settingsResumed) {
            finish();
            // cancel the request once stopped
            cancelOnStop = true;
        } else if (settingsOpened) {
            settingsResumed = true;
            settingsOpened = false;
        }
    }

    /* Handles the intent and moves between different states */
    private void handleIntent(Intent intent) {
        // A finish request only closes the activity and never opens the settings.
        boolean noHistory = intent.getBooleanExtra("finish", false);
        if (noHistory) {
            finish();
        } else {
            AccessibilityUtils.openAccessibilitySettings(this);
            settingsOpened = true;
            settingsResumed = false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        LogTags.ACCESSIBILITY.debug("Finishing AccessibilityTaskRootActivity.");
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;

        // Cancelling is held back until onStop so that it runs after the finish() called in
        // onResume.
        if (cancelOnStop) {
            LogTags.ACCESSIBILITY.debug("Cancelling accessibility request from AccessibilityTaskRootActivity.onStop()");
            mAccessibilityEnablerLazy.get().cancel();
            cancelOnStop = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the current intent, which onNewIntent may have replaced.
        if (getIntent().getBooleanExtra("finish", false)) {
            // nothing to cancel
        } else {
            LogTags.ACCESSIBILITY.debug("Cancelling accessibility request from AccessibilityTaskRootActivity.onBackPressed()");
            // cancel the request
            mAccessibilityEnablerLazy.get().cancel();
        }
        super.onBackPressed();
    }
}
