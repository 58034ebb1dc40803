package com.avast.android.device.settings.value;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.avast.android.batterysaver.core.LogHolder;

import java.lang.ref.WeakReference;

/**
 * Applies the brightness passed in the "brightness" extra to its own window and finishes shortly after.
 */
public class DummyScreenBrightnessActivity extends Activity {

    private FinishHandler handler;

    /**
     * Static with a weak reference, so the delayed message does not keep a destroyed activity
     * alive.
     */
    private static class FinishHandler extends Handler {

        final WeakReference<DummyScreenBrightnessActivity> activityRef;

        private FinishHandler(DummyScreenBrightnessActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // What 1 is the finish message sent from onCreate; others are ignored.
            if (msg.what == 1) {

                DummyScreenBrightnessActivity activity = activityRef.get();

                // The activity may already have been collected before the delay ran out.
                if (activity != null) {
                    activity.finish();
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No open animation, so the activity stays invisible to the user.
        overridePendingTransition(0, 0);
        // Keeps the content behind from being dimmed while the activity is shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("brightness")) {
            float brightness = intent.getFloatExtra("brightness", 1);
            WindowManager.LayoutParams layout = getWindow().getAttributes();
            // Window brightness is a fraction from 0 to 1, as sent by
            // SystemScreenBrightnessSettings.
            layout.screenBrightness = brightness;
            getWindow().setAttributes(layout);

            // close the activity 200 ms after the brightness was applied
            handler = new FinishHandler(this);
            handler.sendEmptyMessageDelayed(1, 200);
        } else {
            LogHolder.LOGGER.debug("Can't change brightness without intent extra: 'brightness'");
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(0, 0);
    }
}
