package com.avast.android.batterysaver.app.profiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.core.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.view.ProfileButton;

import javax.inject.Inject;

/**
 * Shows the profile buttons and a line naming the active profile, and keeps at most one button
 * expanded.
 */
public class ProfilesFragment extends BaseFragment implements ProfileButton.ProfileButtonListener {

    @Inject
    ActiveProfileManager mProfileManager;

    @Inject
    EventBus mBus;

    @BindView(R.id.profile_list_container)
    LinearLayout mProfileListContainer;

    @BindView(R.id.profile_list_text)
    TextView mProfileText;

    private Unbinder mUnbinder;

    /**
     * Never reset. Once paused, every later resume refreshes the buttons, but the first resume
     * does not.
     */
    private boolean mPaused = false;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity())
                .getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profiles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mUnbinder = ButterKnife.bind(this, view);
        mBus.register(this);

        setButtonListener(this);

        // Shows the current profile right away; later changes arrive through
        // onActiveProfileChanged.
        updateActiveProfileText(mProfileManager.getActiveProfileName());
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    /**
     * ProfilesTabFragment uses this as the screen name while this fragment is its child;
     * getScreenName itself returns null.
     */
    public String getTrackingName() {
        return "home_profiles";
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mPaused) {
            refreshButtons();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    public void onDestroyView() {
        // Must run before unbind, while mProfileListContainer is still bound. Afterwards the
        // buttons no longer call back into this fragment.
        setButtonListener(null);
        mBus.unregister(this);

        super.onDestroyView();

        mUnbinder.unbind();
    }

    @Override
    public void onExpandStateChanged(ProfileButton button, boolean animate) {
        uncheckOtherButtons(button, animate);
    }

    @Override
    public void onSettingsClicked(String profileName) {
        ProfileActivity.start(getActivity(), profileName);
    }

    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        updateActiveProfileText(event.getProfile().getName());
    }

    private void updateActiveProfileText(String profileName) {
        // A null name hides the line, as does a name matching none of the ProfileTypes below.
        if (profileName == null) {
            mProfileText.setVisibility(View.GONE);
            return;
        } else {
            mProfileText.setVisibility(View.VISIBLE);
        }

        if (profileName.equals(ProfileType.DEFAULT.getName())) {
            mProfileText.setText(getString(R.string.profile_name_profile_is_active, getString(R.string.profile_name_default)));
        } else if (profileName.equals(ProfileType.WORK.getName())) {
            mProfileText.setText(getString(R.string.profile_name_profile_is_active, getString(R.string.profile_name_work)));
        } else if (profileName.equals(ProfileType.HOME.getName())) {
            mProfileText.setText(getString(R.string.profile_name_profile_is_active, getString(R.string.profile_name_home)));
        } else if (profileName.equals(ProfileType.NIGHT.getName())) {
            mProfileText.setText(getString(R.string.profile_name_profile_is_active, getString(R.string.profile_name_night)));
        } else if (profileName.equals(ProfileType.SUPER_SAVING.getName())) {
            mProfileText.setText(getString(R.string.profile_name_profile_is_active, getString(R.string.profile_name_super_saving)));
        } else if (profileName.equals(ProfileType.DISABLED.getName())) {
            // The disabled profile shows a fixed text instead of a profile name.
            mProfileText.setText(R.string.profile_text_no_active);
        } else {
            mProfileText.setVisibility(View.GONE); // Profile name does not match any existing profile
        }
    }

    /**
     * Collapses every other expanded ProfileButton, passing the triggering button's expanded flag
     * on to collapse. Children that aren't ProfileButtons are skipped.
     */
    private void uncheckOtherButtons(ProfileButton except, boolean animate) {
        int childCount = mProfileListContainer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = mProfileListContainer.getChildAt(i);
            if (view instanceof ProfileButton) {
                if (view != except) {
                    ProfileButton button = ((ProfileButton) view);
                    if (button.isExpanded()) {
                        button.collapse(animate);
                    }
                }
            }
        }
    }

    private void setButtonListener(ProfileButton.ProfileButtonListener listener) {
        int childCount = mProfileListContainer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = mProfileListContainer.getChildAt(i);
            if (view instanceof ProfileButton) {
                ((ProfileButton) view).setListener(listener);
            }
        }
    }

    private void refreshButtons() {
        int childCount = mProfileListContainer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = mProfileListContainer.getChildAt(i);
            if (view instanceof ProfileButton) {
                ((ProfileButton)view).refresh();
            }
        }
    }

}
