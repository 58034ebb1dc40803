package com.avast.android.batterysaver.app.profiles;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BasePositionedItem;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ProfilesFeatureStateChangedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.profile.ActiveProfileManager;

import javax.inject.Inject;

/**
 * Swaps its child between ProfilesFragment and ProfilesMasterSwitchFragment as the profiles
 * feature turns on or off.
 */
public class ProfilesTabFragment extends BasePositionedItem implements ProfilesMasterSwitchFragment.MasterSwitchListener {

    @Inject
    EventBus mBus;

    @Inject
    ActiveProfileManager mProfileManager;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity())
                .getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_profiles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered per view and unregistered in onDestroyView, so feature events only swap
        // children while the view exists.
        mBus.register(this);
    }

    private void showFragment(Fragment fragment, boolean animate) {
        FragmentManager fm = getFragmentManager();
        Fragment current = fm.findFragmentById(R.id.profiles_tab_fragment_container);
        // Nothing is replaced when the container already holds a fragment of the same class, so
        // repeated events don't rebuild the child.
        if (current == null || fragment.getClass() != current.getClass()) {
            FragmentTransaction transaction = fm.beginTransaction();
            // Only the master switch path animates; swaps driven by bus events are instant.
            if (animate) {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            transaction.replace(R.id.profiles_tab_fragment_container, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Reports the child's tracking name, or null when the container is empty or holds another
     * type.
     */
    @Override
    protected String getScreenName() {
        FragmentManager fm = getFragmentManager();
        Fragment current = fm.findFragmentById(R.id.profiles_tab_fragment_container);
        if (current != null) {
            if (current instanceof ProfilesFragment) {
                return ((ProfilesFragment)current).getTrackingName();

            } else if (current instanceof ProfilesMasterSwitchFragment) {
                return ((ProfilesMasterSwitchFragment)current).getTrackingName();
            }
        }

        return null;
    }

    @Override
    public void onScrollingChanged(boolean scrolling) { }

    @Override
    public void onMasterSwitchEnabled() {
        showFragment(createProfilesFragment(), true);

        // Enforce screen view tracking
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Deferred to a later pass of this thread's looper rather than run inline, since
                // getScreenName reads whatever child the container holds at that time.
                trackScreenView();
            }
        });
    }

    @Subscribe
    public void onProfilesFeatureStateChanged(ProfilesFeatureStateChangedEvent event) {
        if (event.isFeatureEnabled()) {
            showFragment(createProfilesFragment(), false);
        } else {
            showFragment(createMasterSwitchFragment(), false);
        }
    }

    private ProfilesFragment createProfilesFragment() {
        return new ProfilesFragment();
    }

    private ProfilesMasterSwitchFragment createMasterSwitchFragment() {
        ProfilesMasterSwitchFragment fragment = new ProfilesMasterSwitchFragment();
        // Makes this fragment the switch's target so onMasterSwitchEnabled is called back; request
        // code 0 is not read here.
        fragment.setTargetFragment(this, 0);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mBus.unregister(this);
    }
}
