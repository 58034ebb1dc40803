/*
 * Shows one profile's settings as text on a developer page and offers an Activate button, keeping
 * the text current from bus events. onCreate injects the dependencies through the host activity's
 * component, loads the profile and registers on the bus. onCreateView builds the views and renders
 * them, and onDestroy unregisters. The profile comes from the arguments once; after that only a
 * ProfileChangedEvent with the same name replaces it, and both the button and the text use that
 * in-memory copy.
 */
package com.avast.android.batterysaver.app.dev.profiles;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.dagger.HasComponent;

import javax.inject.Inject;

/**
 * One page of the developer profiles screen: the values of the profile named by the "profile_id" argument (or of
 * the temporary profile when "load_temp_profile" is set) and a button that activates it. The page follows changes
 * of its profile on the bus.
 */
public class ProfileFragment extends Fragment {

    /**
     * Used only as a fallback list when the storage cannot load the requested name.
     */
    @Inject
    ProfileRepository mProfileLoaderHelper;

    @Inject
    ProfileStorage mProfileStorage;

    @Inject
    ActiveProfileManager mProfileManager;

    @Inject
    EventBus mBus;

    /**
     * Null until onCreateView runs; showProfile checks it because bus events can arrive before the
     * view exists.
     */
    private TextView mValuesView;
    /**
     * Null when neither storage nor repository had the name; the button and the change handler
     * then do nothing.
     */
    private ProfileProtos.Profile mProfile;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HasComponent<ProfilesActivityComponent>) getActivity()).getComponent().inject(this);
        mProfile = loadProfile();
        // Unregistered in onDestroy rather than onDestroyView, so handlers can also run while the
        // view is gone.
        mBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button activateButton = new Button(getActivity());
        activateButton.setText("Activate");
        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProfile != null) {
                    mProfileManager.switchProfileManually(mProfile);
                }
            }
        });
        layout.addView(activateButton);
        mValuesView = new TextView(getActivity());
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(mValuesView);
        layout.addView(scrollView);
        // Renders immediately, because events received before the view existed returned early in
        // showProfile.
        showProfile();
        return layout;
    }

    @Override
    public void onDestroy() {
        mBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onProfileChanged(ProfileChangedEvent event) {
        // Matches by name, because the event carries a new profile object. If mProfile is null, no
        // event ever fills it in.
        if (mProfile != null && mProfile.getName().equals(event.getProfile().getName())) {
            mProfile = event.getProfile();
            showProfile();
        }
    }

    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        // Redraws for any active-profile change, since the "active" line compares against the
        // manager's current active name.
        showProfile();
    }

    /**
     * The saved copy of a profile comes first; a built-in profile that was never saved comes from the repository.
     */
    private ProfileProtos.Profile loadProfile() {
        // Requires arguments to be set, otherwise this throws NullPointerException. The temporary
        // flag wins over profile_id, and a missing flag reads as false.
        if (getArguments().getBoolean("load_temp_profile")) {
            return mProfileManager.getTemporaryProfile();
        }
        String name = getArguments().getString("profile_id");
        // For example, a name that was never saved makes the storage throw; the loop then returns
        // the repository's profile with that name, or null if there is none.
        try {
            return mProfileStorage.loadProfile(name);
        } catch (ProfileStorage.ProfileStorageException e) {
            for (ProfileProtos.Profile profile : mProfileLoaderHelper.getProfiles()) {
                if (profile.getName().equals(name)) {
                    return profile;
                }
            }
            return null;
        }
    }

    private void showProfile() {
        // Returns early when called before onCreateView.
        if (mValuesView == null) {
            return;
        }
        if (mProfile == null) {
            mValuesView.setText("Profile not found.");
            return;
        }
        ProfileProtos.Profile.SystemSettings settings = mProfile.getSystemSettings();
        ProfileProtos.Profile.Trigger trigger = mProfile.getTrigger();
        // Builds one text with a "label: value" pair per line. "active" is true only when the name
        // equals the manager's active profile name.
        mValuesView.setText("name: " + mProfile.getName()
                + "\ndisplay name: " + mProfile.getDisplayName()
                + "\nactive: " + mProfile.getName().equals(mProfileManager.getActiveProfileName())
                + "\ntrigger: " + mProfile.getTriggerType()
                + " (battery " + trigger.getTimeFrom() + "-" + trigger.getTimeTo() + "%, interval " + trigger.getBatteryLevel()
                + ", location " + trigger.getLatitude() + "," + trigger.getLongitude() + " r" + trigger.getRadius()
                + ", label " + trigger.getLabel() + ")"
                + "\ninternet: " + mProfile.getNetwork().getInternetMode()
                + "\nbluetooth: " + mProfile.getNetwork().getBluetoothMode()
                + "\nsync: " + mProfile.getConnectivity().getSyncMode()
                + "\nwifi: " + settings.getWifiMode() + ", on " + settings.isBluetoothOn()
                + "\nmobile data: " + settings.isMobileDataOn()
                + "\ngps: " + settings.isGpsOn()
                + "\nbrightness: " + settings.getBrightnessMode() + " " + settings.getBrightnessLevel()
                + "\nscreen timeout: " + settings.getScreenTimeout()
                + "\nauto rotate: " + settings.isVibrationRingerOn()
                + "\nvibrate: " + settings.isVibrateOn());
    }
}
