/*
 * Builds one row per required permission in onCreateView and refreshes their checked state on
 * every onResume, so returning from a settings screen updates them. grant and titleOf branch on
 * the same four permission strings and treat any other one as the accessibility case. The host
 * hears of success only if it implements Listener, and slideOut lets it remove the prompt after an
 * exit animation.
 */
package com.avast.android.batterysaver.app.permission;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.LocationPermissions;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.core.StoragePermissions;
import com.avast.android.batterysaver.device.settings.WriteSettingsHelper;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityUtils;
import com.avast.android.batterysaver.overlay.OverlayPermissions;
import com.avast.android.batterysaver.view.PermissionRow;

/**
 * Prompt that PermissionsActivity slides over its content: one row for each permission the feature
 * in the "feature" argument (an AppPermission ordinal) needs. Tapping a row opens the system screen
 * that grants it; when the user comes back with everything granted, the listener is told.
 */
public class PermissionsFragment extends BaseFragment {

    /**
     * Implemented by the host activity; onResume tests with instanceof, so a host without it is
     * not notified.
     */
    public interface Listener {
        void onAllPermissionsGranted();

        void onSlideOutRestored();
    }

    private ScrollView mScroll;
    private LinearLayout mRows;

    public AppPermission getFeature() {
        // The argument stores an ordinal, so reordering the AppPermission constants changes which
        // feature a saved argument names. A missing key reads as 0, the first constant.
        return AppPermission.values()[getArguments().getInt("feature")];
    }

    public boolean allPermissionsGranted() {
        return getActivity() != null && PermissionChecker2.hasAllPermissions(getActivity(), getFeature());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permissions, container, false);
        mScroll = (ScrollView) view.findViewById(R.id.permissions_scroll);
        mRows = (LinearLayout) view.findViewById(R.id.permissions_rows);
        // permission is final, so each anonymous listener captures its own value and its row
        // grants that permission.
        for (final String permission : getFeature().getRequiredPermissions()) {
            PermissionRow row = new PermissionRow(getContext());
            row.setTitleText(getString(titleOf(permission)));
            row.setOnGrantClickedListener(new PermissionRow.OnGrantClickListener() {
                @Override
                public void onGrantClick() {
                    grant(permission);
                }
            });
            mRows.addView(row);
        }
        // Slides in only on first creation: on a display 1920 pixels tall the view starts at
        // translationY 1920 and animates to 0. After a restore it appears in place.
        if (getArguments().getBoolean("animate") && savedInstanceState == null) {
            view.setTranslationY(getResources().getDisplayMetrics().heightPixels);
            view.animate().translationY(0);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String[] permissions = getFeature().getRequiredPermissions();
        // Child i of mRows is the row built for permissions[i]; this holds while
        // getRequiredPermissions returns the same order as it did in onCreateView.
        for (int i = 0; i < permissions.length; i++) {
            ((PermissionRow) mRows.getChildAt(i)).setChecked(PermissionChecker2.hasPermission(getActivity(), permissions[i]));
        }
        // Checked on each resume, so while all permissions are granted the listener hears of it
        // every time, not only once.
        if (allPermissionsGranted() && getActivity() instanceof Listener) {
            ((Listener) getActivity()).onAllPermissionsGranted();
        }
    }

    /**
     * Brings the rows into view again when the same prompt is asked for once more.
     */
    public void scheduleScrollAdjust() {
        if (mScroll != null) {
            // Posting defers the scroll to a later turn of the UI thread's message queue rather
            // than running it now.
            mScroll.post(new Runnable() {
                @Override
                public void run() {
                    mScroll.smoothScrollTo(0, 0);
                }
            });
        }
    }

    public void slideOut(final AnimatorListenerAdapter listener) {
        View view = getView();
        // With no view there is nothing to animate, so the end callback runs at once with a null
        // animation; listeners must accept null.
        if (view == null) {
            listener.onAnimationEnd(null);
            return;
        }
        // Moving down by the view's own height, for example 800 pixels for an 800-pixel view, puts
        // its top where its bottom was before the callback fires.
        view.animate().translationY(view.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(animation);
            }
        });
    }

    private void grant(String permission) {
        Activity activity = getActivity();
        // String switch cases compare with equals; any permission not listed opens the
        // accessibility settings.
        switch (permission) {
            case Manifest.permission.WRITE_SETTINGS:
                WriteSettingsHelper.requestWriteSettings(activity);
                break;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                OverlayPermissions.openOverlaySettings(activity);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                StoragePermissions.requestStoragePermissions(activity);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                LocationPermissions.requestLocationPermissions(activity);
                break;
            default:
                AccessibilityUtils.openAccessibilitySettings(activity);
                break;
        }
    }

    /**
     * Lists the same cases as grant, so a row's title matches what its button opens.
     */
    private static int titleOf(String permission) {
        switch (permission) {
            case Manifest.permission.WRITE_SETTINGS:
                return R.string.permission_write_settings;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return R.string.permission_overlay;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return R.string.permission_storage;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return R.string.permission_location;
            default:
                return R.string.permission_accessibility;
        }
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "permissions";
    }
}
