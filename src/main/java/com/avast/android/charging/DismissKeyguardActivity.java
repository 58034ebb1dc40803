package com.avast.android.charging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Helper activity that asks the window manager to dismiss the keyguard, then finishes itself
 * TIME_TO_LIVE (345 ms) after creation.
 */
public class DismissKeyguardActivity extends Activity {
    private static final long TIME_TO_LIVE = 345L;
    private Runnable mAutoFinishRunnable;

    /**
     * Starts this activity only when the keyguard is up. Returns true if it was started and false
     * otherwise.
     */
    public static boolean dismissKeyguardIfNecessary(Context context) {
        boolean _result = false;
        if (isKeyguardRestrictedOrLocked(context)) {
            Intent _intent = new Intent(context, DismissKeyguardActivity.class);
            _intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // Started from the application context, so the caller's context may be a service or a
            // receiver.
            context.getApplicationContext().startActivity(_intent);
            _result = true;
        }
        return _result;
    }

    @SuppressLint("ObsoleteSdkInt")
    protected static boolean isKeyguardRestrictedOrLocked(Context context) {
        KeyguardManager _keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        boolean _isKeyguardLocked = false;
        // Restricted input mode is checked first and counts as locked on every API level.
        if (_keyguard.inKeyguardRestrictedInputMode()) {
            _isKeyguardLocked = true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            _isKeyguardLocked = _keyguard.isKeyguardLocked();
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                Method _theMethod = KeyguardManager.class.getDeclaredMethod("isKeyguardLocked");
                _isKeyguardLocked = (Boolean) _theMethod.invoke(_keyguard);
            } catch (Exception e) {
            }
        }

        return _isKeyguardLocked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window _win = getWindow();

        WindowManager.LayoutParams _winParams = _win.getAttributes();
        _winParams.flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        _win.setAttributes(_winParams);

        mAutoFinishRunnable = new AutoFinishRunnable(this);
        _win.getDecorView().postDelayed(mAutoFinishRunnable, TIME_TO_LIVE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAutoFinishRunnable = null;
    }

    /**
     * Holds the activity weakly so the delayed post does not keep a finished activity alive. If
     * the activity was collected, run() does nothing.
     */
    private static final class AutoFinishRunnable implements Runnable {
        private final WeakReference<DismissKeyguardActivity> mReference;

        public AutoFinishRunnable(DismissKeyguardActivity activity) {
            mReference = new WeakReference<DismissKeyguardActivity>(activity);
        }

        @Override
        public void run() {
            DismissKeyguardActivity activity = mReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

}
