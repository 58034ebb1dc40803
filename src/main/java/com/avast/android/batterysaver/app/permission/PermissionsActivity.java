package com.avast.android.batterysaver.app.permission;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.core.PermissionsDismissEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.util.PackageUtils;

import javax.inject.Inject;

/**
 * Base activity that can show a permission prompt fragment over its content. Subclasses opt in
 * with setSupportsPermissionsRequests before setting content.
 */
public abstract class PermissionsActivity extends BaseActivity
        implements PermissionsFragment.Listener {

    private PermissionsActivity.Callback mPermissionCallback;

    private boolean mAnimateWhenBack;

    private boolean mPermissionsSupported;

    @Inject
    Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores how Back dismisses the prompt after recreation. The callback is not
            // restored and stays null.
            mAnimateWhenBack = savedInstanceState.getBoolean("animate_when_back");
        }
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getApplicationContext()).getComponent().inject(this);
    }

    /**
     * Call this method on activities that want the permission requesting support.
     */
    protected void setSupportsPermissionsRequests() {
        // Must be called before setContentView, which reads this flag. Without it,
        // requestPermission throws.
        mPermissionsSupported = true;
    }

    @SuppressLint("InflateParams")
    @Override
    public void setContentView(int layoutResID) {
        if (mPermissionsSupported) {
            View wrapper = LayoutInflater.from(this).inflate(R.layout.activity_permissions, null);
            FrameLayout container = (FrameLayout) wrapper.findViewById(R.id.activity_content);
            View.inflate(this, layoutResID, container);
            super.setContentView(wrapper);
            // Called only after super.setContentView, so the wrapper and content are already
            // attached. Both overloads follow this order.
            ButterKnife.bind(this);
        } else {
            super.setContentView(layoutResID);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void setContentView(View view) {
        if (mPermissionsSupported) {
            View wrapper = LayoutInflater.from(this).inflate(R.layout.activity_permissions, null);
            FrameLayout container = (FrameLayout) wrapper.findViewById(R.id.activity_content);
            container.addView(view);
            super.setContentView(wrapper);
            ButterKnife.bind(this);
        } else {
            super.setContentView(view);
        }
    }

    public boolean requestPermission(AppPermission feature,
            PermissionsActivity.Callback callback) {
        // By default apply animations for requesting permissions.
        return requestPermission(feature, callback, true, true);
    }

    /**
     * @return Returns true if permission need to be accepted, false if perm needed is already granted
     */
    public boolean requestPermission(AppPermission feature,
            PermissionsActivity.Callback callback, boolean firstLaunchAnims,
            boolean returnAnims) {

        // This check comes before the grant check, so the call throws even when the permission is
        // already granted.
        if (!mPermissionsSupported) {
            throw new IllegalStateException("Method setSupportsPermissionsRequests() was not " +
                    "called for this activity.");
        }

        // When the permission is already granted, the callback is neither stored nor called, and
        // the caller must act on the false return.
        if (PermissionChecker2.hasAllPermissions(this, feature)) {
            // permission is granted, return false
            return false;
        }

        // Each request replaces the earlier callback, so only the latest caller gets onDone.
        mPermissionCallback = callback;
        mAnimateWhenBack = returnAnims;

        final PermissionsFragment permissionsFragment = new PermissionsFragment();
        Bundle args = new Bundle(1);
        // The feature is stored as its enum ordinal, so reordering AppPermission constants changes
        // which feature a restored fragment reads.
        args.putInt("feature", feature.ordinal());
        args.putBoolean("animate", firstLaunchAnims);
        permissionsFragment.setArguments(args);

        // At most one permission fragment lives under the "PermissionFragment" tag.
        final PermissionsFragment existingFragment = getPermissionFragment();
        if (existingFragment == null) {
            showPermissionFragment(permissionsFragment, "PermissionFragment");
        } else if (existingFragment.getFeature().equals(feature)) {
            // The same fragment is already visible.
            existingFragment.scheduleScrollAdjust();
        } else {
            // A different fragment is visible now. Animate it out and show the new one.
            existingFragment.slideOut(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // showPermissionFragment looks up the current fragment again at this point and
                    // removes it in the same transaction.
                    showPermissionFragment(permissionsFragment, "PermissionFragment");
                }
            });
        }
        return true;
    }

    private PermissionsFragment getPermissionFragment() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("PermissionFragment");
        PermissionsFragment permissionsFragment = null;
        if (fragment instanceof PermissionsFragment) {
            permissionsFragment = (PermissionsFragment) fragment;
        }
        return permissionsFragment;
    }

    private void showPermissionFragment(PermissionsFragment fragment, String tag) {
        // Removal of the old fragment and addition of the new one are committed together, so they
        // never coexist under the tag.
        final PermissionsFragment fragmentToRemove = getPermissionFragment();

        final FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        if (fragmentToRemove != null) {
            t.remove(fragmentToRemove);
        }
        if (fragment.isDetached()) {
            t.attach(fragment);
        } else {
            t.add(R.id.activity_permissions_container, fragment, tag);
        }
        t.commitAllowingStateLoss();
    }

    public void dismissPermissionFragment(boolean animate) {
        if (mPermissionsSupported) {
            if (animate) {
                animateOutPermissionFragment(null);
            } else {
                final PermissionsFragment fragment = getPermissionFragment();
                if (fragment != null) {
                    // Tracked before removal, so the event records whether all permissions were
                    // granted at the moment of dismissal.
                    mTracker.trackEvent(new PermissionsDismissEvent(fragment.allPermissionsGranted()));
                    removePermissionFragment(fragment);
                }
            }
        }
    }

    public void animateOutPermissionFragment(final Runnable onComplete) {
        if (mPermissionsSupported) {
            final PermissionsFragment fragment = getPermissionFragment();
            if (fragment != null) {
                // Tracked when the slide-out starts, not when it ends.
                mTracker.trackEvent(new PermissionsDismissEvent(fragment.allPermissionsGranted()));
                fragment.slideOut(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Remove the fragment once it has slid out
                        removePermissionFragment(fragment);
                        // onComplete runs only after removal, and never when no fragment is shown.
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                });
            }
        }
    }

    private void removePermissionFragment(PermissionsFragment fragment) {
        final FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.remove(fragment);
        t.commitAllowingStateLoss();
    }

    @Override
    public void onAllPermissionsGranted() {
        // The prompt is removed without animation before onDone runs. The callback stays set
        // afterwards.
        dismissPermissionFragment(false);
        if (mPermissionCallback != null) {
            mPermissionCallback.onDone();
        }
    }

    @Override
    public void onSlideOutRestored() {
        final PermissionsFragment existingFragment = getPermissionFragment();
        if (existingFragment != null) {
            removePermissionFragment(existingFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first pops the fragment back stack, then dismisses the prompt, and only then falls
        // through to default handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (getPermissionFragment() != null) {
            dismissPermissionFragment(mAnimateWhenBack);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Keeps the Back animation choice across recreation. onCreate reads it back.
        outState.putBoolean("animate_when_back", mAnimateWhenBack);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Only request code 2 gets the fallback. Failures for other codes propagate to the caller.
        if (requestCode == 2) {
            try {
                super.startActivityForResult(intent, requestCode);
            } catch (Exception ex) {
                // Fall back to the store page of Google Play services
                PackageUtils.openUri(this, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
            }
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    public interface Callback {
        /**
         * Called when the requested permission has been accepted.
         */
        void onDone();
    }
}
