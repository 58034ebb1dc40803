package com.avast.android.batterysaver.app.profiles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.TriggerType;

/**
 * Controller activity used for setting location in UI.
 */
public class ProfileLocationActivity extends SinglePaneActivity {

    /**
     * Starts activity in edit mode without actual coordinates used.
     *
     * @param fragment     Fragment to start activity for result from.
     * @param requestCode  Request code to use.
     * @param profileId    Id of the profile to edit.
     * @param profileName  Name of the profile to edit.
     * @param activateType Type of trigger used on the profile.
     * @param ssid         SSID of the wifi to use.
     */
    public static void startWithoutCoordinates(
            final Fragment fragment,
            final int requestCode,
            String profileId,
            String profileName,
            TriggerType activateType,
            String ssid) {

        // Started through the fragment so the result returns to that fragment's onActivityResult
        // with this request code.
        final Intent intent = new Intent(fragment.getContext(), ProfileLocationActivity.class);
        // Wifi mode: only the SSID is set, while the coordinates and location name stay null.
        Bundle arguments = ProfileBaseFragment.createArguments(profileId, profileName, ssid, null,
                null, null);

        // The trigger type is stored as its protobuf number because the bundle holds an int.
        // createFragment turns it back with forNumber.
        arguments.putInt("activation_type", activateType.getNumber());
        intent.putExtras(arguments);

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts activity in edit mode that have coordinates used.
     *
     * @param fragment     Fragment to start this activity for result from.
     * @param requestCode  Request code to use.
     * @param profileId    Id of the profile to edit.
     * @param profileName  Name of the profile.
     * @param activateType Type of trigger used on the profile.
     * @param latitude     Latitude used in the profile.
     * @param longitude    Longitude used in the profile.
     * @param locationName Name of the location to show.
     */
    public static void startWithCoordinates(
            final Fragment fragment,
            final int requestCode,
            String profileId,
            String profileName,
            TriggerType activateType,
            Double latitude,
            Double longitude,
            String locationName) {

        final Intent intent = new Intent(fragment.getContext(), ProfileLocationActivity.class);
        // Map mode: no SSID, but the coordinates and location name are passed.
        Bundle arguments = ProfileBaseFragment.createArguments(profileId, profileName, null,
                latitude, longitude, locationName);

        arguments.putInt("activation_type", activateType.getNumber());
        intent.putExtras(arguments);

        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = null;
        // getInt yields 0 when the key is absent, so the type must be put by one of the start
        // methods above.
        final TriggerType activateType = TriggerType.valueOf(
                getIntent().getExtras().getInt("activation_type")
        );

        // Only WIFI_VISIBLE and GPS produce a fragment. Every other type returns null.
        switch (activateType) {
            case WIFI_VISIBLE:
                fragment = new ProfileWifiListFragment();
                break;
            case GPS:
                fragment = new ProfileMapFragment();
                break;
            default:
                break;
        }

        if (fragment != null && getIntent() != null && getIntent().getExtras() != null) {
            // The whole launch bundle, including activation_type, becomes the fragment's
            // arguments.
            fragment.setArguments(getIntent().getExtras());
        }

        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSupportsPermissionsRequests();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see the newest intent instead of the one that first started
        // the activity.
        setIntent(intent);
    }

}
