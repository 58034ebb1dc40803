/*
 * Shows one battery-saver profile as a card and keeps it in step with bus events. onCreate injects
 * dependencies and loads the profile named by the arg_profile_id argument, throwing if none
 * results. onViewCreated binds the views, draws the profile, wires the click handlers and passes
 * the fragment to mBus.b, and onDestroyView undoes the view binding and passes it to mBus.c. The
 * card is styled as current only while saverEnabled is true and the profile's id matches the
 * active id; the three @Subscribe handlers update that flag, the profile, or the active id.
 * Tapping the card or the turn-on-auto button opens ProfileActivity in a mode chosen from the
 * profile's triggers.
 */
package com.avast.android.batterysaver.app.home.profile;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.app.profile.ProfileActivity;
import com.avast.android.batterysaver.app.profile.ProfileFragment$InvokedFrom;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.profile.event.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.profile.event.ProfileChangedEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto$Profile;
import com.avast.android.batterysaver.proto.BatterySaverProto$Profile$ActivationTriggers;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.avast.android.batterysaver.tracking.events.ProfileEditOpenTrackedEvent;
import com.avast.android.batterysaver.tracking.events.ProfileEnableEditOpenTrackedEvent;
import com.avast.android.batterysaver.view.ProfileCardSettingsView;
import com.avast.android.batterysaver.widget.ProfileCardActivateView;
import com.avast.android.batterysaver.widget.ProfileCardActivateView$OnTurnOnAutoModeClickListener;
import com.avast.android.batterysaver.widget.ProfileCardHeaderView;
import com.avast.android.dagger.DaggerUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class ProfileCardFragment extends BaseFragment {

    /**
     * Set only when the host activity implements the listener; otherwise it stays null, which
     * onUserFirstOpened checks before calling it.
     */
    private ProfileCardFragment$OnUserFirstOpenedSomeProfileListener firstOpenListener;

    View card;

    ProfileCardHeaderView profileHeaderView;

    FrameLayout profileContentView;

    ProfileCardSettingsView profileSettingsView;

    ProfileCardActivateView profileActivateView;

    @Inject
    ProfileLoaderHelper mProfileLoaderHelper;

    @Inject
    ProfileManager mProfileManager;

    @Inject
    Bus mBus;

    @Inject
    Settings mSettings;

    /**
     * onCreate throws if this is still null, so the view code below assumes it is set.
     */
    BatterySaverProto$Profile profile;

    /**
     * Starts false, so the card is styled as not current until a SaverStateEnabledChangedEvent
     * reports the saver on.
     */
    private boolean saverEnabled;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProfileCardFragment$OnUserFirstOpenedSomeProfileListener) {
            firstOpenListener = (ProfileCardFragment$OnUserFirstOpenedSomeProfileListener)activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the arguments are read, since loadProfile needs mProfileLoaderHelper.
        DaggerUtils.inject(getActivity(), this);

        if (getArguments() != null) {
            String profileId = getArguments().getString("arg_profile_id");
            if (!TextUtils.isEmpty(profileId)) {
                // A missing or empty id skips loading and leads to the exception below;
                // BuiltInProfile.DEFAULT is passed alongside the id.
                profile = mProfileLoaderHelper.loadProfile(profileId, BuiltInProfile.DEFAULT);
            }
        }

        if (profile == null) {
            throw new IllegalStateException("No profile provided!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(2130903098, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ButterKnife field injections
        ButterKnife.inject(this, view);

        // Order matters: bindProfile and setUpListeners use the view fields that
        // ButterKnife.inject has just filled.
        bindProfile();
        setUpListeners();

        // Done only after the views are bound, because the @Subscribe handlers below write to
        // those views.
        mBus.b(this);
    }

    private void bindProfile() {
        profileHeaderView.setProfile(profile);
        // Uses the manager's current active id; while saverEnabled is still false this always
        // styles the card as not current.
        updateCurrentProfile(mProfileManager.getActiveProfileId());

        profileSettingsView.setProfile(profile);

        // Example: a profile with auto activation present and enabled shows the settings view. A
        // profile lacking either shows the activate view instead, which is given the profile id
        // for its button.
        if (profile.hasAutoActivation() && profile.isAutoActivationEnabled()) {
            profileActivateView.setVisibility(View.GONE);
            profileSettingsView.setVisibility(View.VISIBLE);

        } else {
            profileActivateView.setProfileId(profile.getId());
            profileActivateView.setVisibility(View.VISIBLE);
            profileSettingsView.setVisibility(View.GONE);
        }

    }

    private void setUpListeners() {
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profile != null) {
                    onUserFirstOpened();
                    ProfileActivity.start(getActivity(), profile.getId(), ProfileFragment$InvokedFrom.ANY);

                    getTracker().trackEvent(new ProfileEditOpenTrackedEvent());
                }
            }
        });

        profileActivateView.setOnTurnOnAutoModeClickListener(new ProfileCardActivateView$OnTurnOnAutoModeClickListener() {
            @Override
            public void onTurnOnAutoModeClick() {
                if (profile != null) {
                    onUserFirstOpened();

                    // Home or Work with any of latitude, longitude or radius missing opens the
                    // editor in the no-location mode; every other profile uses the plain
                    // turn-on-auto mode.
                    if (isHomeOrWorkProfile() && hasIncompleteTriggers()) {
                        ProfileActivity.start(getActivity(), profile.getId(), ProfileFragment$InvokedFrom.TURN_ON_AUTO_BUTTON_NO_LOCATION);
                    } else {
                        ProfileActivity.start(getActivity(), profile.getId(), ProfileFragment$InvokedFrom.TURN_ON_AUTO_BUTTON);
                    }

                    getTracker().trackEvent(new ProfileEnableEditOpenTrackedEvent(profile.getId()));
                }
            }
        });
    }

    /**
     * Acts only while mSettings reports that no profile has been opened; it sets that flag before
     * notifying the listener.
     */
    final void onUserFirstOpened() {
        if (!mSettings.isSomeProfileOpened()) {
            mSettings.setSomeProfileOpened();

            if (firstOpenListener != null) {
                firstOpenListener.onFirstProfileOpened();
            }
        }
    }

    final boolean isHomeOrWorkProfile() {
        return profile.getId().equals(BuiltInProfile.HOME.getId()) || profile.getId().equals(BuiltInProfile.WORK.getId());
    }

    /**
     * Returns false only when the profile has triggers and all three of latitude, longitude and
     * radius are set. A missing triggers message, or any one missing field, counts as incomplete.
     */
    final boolean hasIncompleteTriggers() {
        if (profile.hasActivationTriggers()) {
            BatterySaverProto$Profile$ActivationTriggers triggers = profile.getActivationTriggers();

            if (triggers.hasLatitude() && triggers.hasLongitude() && triggers.hasRadius()) {
                return false;
            }
        }

        return true;
    }

    private void updateCurrentProfile(String currentProfileId) {
        // While the saver is off, no card is marked current, whatever the active id is.
        if (saverEnabled) {
            setCurrentProfileStyle(profile.getId().equals(currentProfileId));
        } else {
            setCurrentProfileStyle(false);
        }
    }

    /**
     * The current flag goes to all three child views and also picks one of two background pairs
     * for the header and content views.
     */
    private void setCurrentProfileStyle(boolean current) {
        profileHeaderView.setCurrentProfile(current);
        profileSettingsView.setCurrentProfile(current);
        profileActivateView.setCurrentProfile(current);

        if (current) {
            profileHeaderView.setBackgroundResource(2130837572);
            profileContentView.setBackgroundResource(2130837571);
        } else {
            profileHeaderView.setBackgroundResource(2130837574);
            profileContentView.setBackgroundResource(2130837573);
        }
    }

    @Subscribe
    public void onSaverStateChanged(SaverStateEnabledChangedEvent event) {
        // Restyles only on an actual change, so a repeated event with the same state does nothing.
        boolean oldState = saverEnabled;
        saverEnabled = event.isEnabled();

        if (saverEnabled != oldState) {
            updateCurrentProfile(mProfileManager.getActiveProfileId());
        }
    }

    @Subscribe
    public void onProfileChanged(ProfileChangedEvent event) {
        // Events for other profiles are ignored. A matching one replaces the profile and redraws
        // the whole card, including the choice between settings and activate view.
        if (event.getProfile().getId().equals(profile.getId())) {
            profile = event.getProfile();
            bindProfile();
        }
    }

    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        // Passes the new active id straight in; updateCurrentProfile still ignores it while
        // saverEnabled is false.
        updateCurrentProfile(event.getProfile().getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields, then passes this to mBus.c, mirroring the setup in
        // onViewCreated.
        ButterKnife.reset(this); // Butter Knife Field unbinding method
        mBus.c(this);
    }
}
