package com.avast.android.batterysaver.app.home.dialog;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.profile.event.ProfileChangedEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.tracking.events.ConfirmDetectedProfileClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.EditDetectedProfileClickedTrackedEvent;
import com.avast.android.batterysaver.util.GooglePlayServiceUtil;
import com.avast.android.batterysaver.util.LocationUtil;
import com.avast.android.batterysaver.view.ProfileCardSettingsView;
import com.avast.android.batterysaver.widget.ProfileDetectedAutoModeRow;
import com.avast.android.batterysaver.widget.ProfileTimeSelectRow;
import com.avast.android.batterysaver.widget.dialog.DashboardDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Dialog that offers a detected built-in profile for confirmation, letting the user adjust its
 * name, auto mode and trigger before it is saved. The host activity receives all outcomes through
 * OnDialogClosedListener.
 */
public class ProfileDetectedFragment extends DashboardDialog implements FindAddressTask.OnAddressFoundCallback {

    private static final String SIS_MAP_LATITUDE = "lat";

    private static final String SIS_MAP_LONGITUDE = "lon";

    private static final String SIS_MAP_ADDRESS = "address";

    private static final String SIS_VISIBLE_WIFI_SSID = "visible_wifi_ssid";

    private static final String SIS_TIME_FROM = "time_from";

    private static final String SIS_TIME_TO = "time_to";

    @InjectView(R.id.profileDetectedName)
    EditText name;

    @InjectView(R.id.profileDetectedSubtitle)
    TextView subtitle;

    @InjectView(R.id.profileDetectedNameClearButton)
    FrameLayout nameClearButton;

    @InjectView(R.id.profileDetectedVisibleWifiContainer)
    View visibleWifiContainer;

    @InjectView(R.id.profileDetectedVisibleWifi)
    EditText visibleWifi;

    @InjectView(R.id.profileDetectedMap)
    MapView map;

    @InjectView(R.id.profileDetectedButtonEdit)
    Button editButton;

    @InjectView(R.id.profileDetectedButtonConfirm)
    Button confirmButton;

    @InjectView(R.id.profileDetectedSettings)
    ProfileCardSettingsView settings;

    @InjectView(R.id.profileDetectedAutoModeRow)
    ProfileDetectedAutoModeRow autoModeRow;

    @InjectView(R.id.profileTimeSelectRow)
    ProfileTimeSelectRow timeSelectRow;

    @Inject
    Bus mBus;

    @Inject
    LocationUtil mLocationUtil;

    @Inject
    ProfileStorage mProfileStorage;

    /**
     * Stays null when arguments lack "profile_id" or loading fails. It is replaced by the built
     * result on every save.
     */
    private BatterySaverProto.Profile profile;

    private BatterySaverProto.Profile.Builder profileBuilder;

    private String wifiSsid;

    private LatLng latLng;

    private String address;

    private FindAddressTask addressTask;

    private GoogleMap googleMap;

    private Marker marker;

    private ProfileTrigger trigger = ProfileTrigger.NONE;

    private Integer timeFrom;

    private Integer timeTo;

    private LocationType locationType;

    private String defaultName;

    private boolean nameChanged = false;

    @Override
    protected String getScreenName() {
        return "homescreen/detected/" + profile.getName();
    }

    /**
     * MapsInitializer runs before any view exists, so CameraUpdateFactory is ready when
     * onViewCreated positions the camera.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapsInitializer.initialize(getActivity());

        Bundle args = getArguments();
        if (args != null && args.containsKey("profile_id")) {
            String profileId = args.getString("profile_id");
            try {
                profile = mProfileStorage.getProfile(profileId);
                profileBuilder = BatterySaverProto.Profile.newBuilder(profile);
            } catch (ProfileStorage.ProfileStorageException e) {
                Alfs.ui.error(e, "Cannot load detected profile.");
            }
        }
    }

    @Override
    protected View createContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_home_profile_detected, parent, false);
    }

    /**
     * Chooses which trigger editor is shown. NONE hides the map, wifi and time views.
     */
    private enum ProfileTrigger {
        LOCATION,
        TIME,
        NONE
    }

    /**
     * NONE is shown with the map layout, but confirming with it still stores a GPS trigger.
     */
    private enum LocationType {
        MAP,
        VISIBLE_WIFI,
        NONE
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.inject(this, view);

        // Without Play services the listener is told the profile is unavailable and no view is
        // wired. The buttons then keep no click listeners.
        if (!GooglePlayServiceUtil.checkAvailability(getActivity())) {
            dismissWithProfile();
            return;
        }

        // Restored values are written to the fields before the defaults below. Each default is
        // only filled when its field is still null, so restored state wins over the stored
        // profile.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SIS_MAP_LATITUDE)
                    && savedInstanceState.containsKey(SIS_MAP_LONGITUDE)
                    && savedInstanceState.containsKey(SIS_MAP_ADDRESS)) {
                setLocation(savedInstanceState.getDouble(SIS_MAP_LATITUDE),
                        savedInstanceState.getDouble(SIS_MAP_LONGITUDE),
                        savedInstanceState.getString(SIS_MAP_ADDRESS),
                        false);
            }
            if (savedInstanceState.containsKey(SIS_VISIBLE_WIFI_SSID)) {
                setVisibleWifi(savedInstanceState.getString(SIS_VISIBLE_WIFI_SSID), false);
            }

            if (savedInstanceState.containsKey(SIS_TIME_FROM) && savedInstanceState.containsKey(SIS_TIME_TO)) {
                setTimeRange(savedInstanceState.getInt(SIS_TIME_FROM), savedInstanceState.getInt(SIS_TIME_TO));
            }
        }

        // Settings get the card height minus the header, in pixels. For example, 600 px minus 120
        // px leaves 480.
        float height = getResources().getDimension(R.dimen.home_profile_height) -
                getResources().getDimension(R.dimen.home_profile_header_height);

        settings.getLayoutParams().height = Math.round(height);

        // The trigger comes from matching the profile name against built-in ids. Any other name
        // leaves NONE.
        if (profile != null) {
            if (profile.getName().equals(BuiltInProfile.HOME.getId())) {
                subtitle.setText(getString(R.string.l_profile_detected_home));
                trigger = ProfileTrigger.LOCATION;
            }

            if (profile.getName().equals(BuiltInProfile.WORK.getId())) {
                subtitle.setText(getString(R.string.l_profile_detected_work));
                trigger = ProfileTrigger.LOCATION;
            }

            if (profile.getName().equals(BuiltInProfile.NIGHT.getId())) {
                subtitle.setText(getString(R.string.l_profile_detected_night));
                trigger = ProfileTrigger.TIME;
            }

            // This runs before the text watcher is added, so filling the field does not set
            // nameChanged.
            name.setText(profile.getNotes());

            settings.setProfile(profile);
        }

        autoModeRow.setChecked(true);

        /////////////////////////////////////////////////
        //LOCATION
        /////////////////////////////////////////////////

        if (ProfileTrigger.LOCATION.equals(trigger)) {

            // A mode chosen through setLocation or setVisibleWifi before the view existed is kept.
            // Otherwise it follows the stored trigger type.
            if (locationType == null || locationType == LocationType.NONE) {
                BatterySaverProto.Profile.ActivationTriggerType triggerType = profile.getTriggerType();
                if (triggerType == BatterySaverProto.Profile.ActivationTriggerType.GPS) {
                    locationType = LocationType.MAP;
                } else if (triggerType == BatterySaverProto.Profile.ActivationTriggerType.WIFI_VISIBLE) {
                    locationType = LocationType.VISIBLE_WIFI;
                } else {
                    locationType = LocationType.NONE; //fallback
                }
            }

            //show correct mode
            switch (locationType) {
                case MAP:
                    showMapMode();
                    break;
                case VISIBLE_WIFI:
                    showWifiMode();
                    break;
                case NONE:
                    showMapMode(); //fallback
                    break;
            }

            map.a(savedInstanceState);
            googleMap = map.getMap();

            // disable map UI controls
            googleMap.c().g(false);
            googleMap.c().a(false);
            googleMap.c().b(false);
            googleMap.c().c(false);

            // A profile always yields a LatLng here, even from unset coordinates. The last known
            // location is therefore only used when there is no profile.
            if (latLng == null && profile != null) {
                BatterySaverProto.Profile.ActivationTriggers triggers = profile.getActivationTriggers();
                latLng = new LatLng(triggers.getLatitude(), triggers.getLongitude());
            }

            if (latLng == null) {
                Location lastKnownLocation = mLocationUtil.getLastKnownLocation();
                if (lastKnownLocation != null) {
                    latLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                }
            }

            // With no position there is nothing to confirm, so confirm stays disabled.
            if (latLng == null) {
                confirmButton.setEnabled(false);
            } else {
                googleMap.a(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                placeMarker(latLng);
            }

            // This starts a lookup only when no address is known yet.
            if (latLng != null) {
                lookupAddress(latLng);
            }

            // A tap hands off the current latLng, not the tapped point, so picking happens in the
            // listener's screen. The pending lookup is cancelled first.
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    cancelAddressTask();
                    OnDialogClosedListener listener = getListener();
                    if (listener != null) {
                        listener.onLocationSelected(
                                ProfileLocationFragment.ContentType.MAP,
                                profile.getName(),
                                name.getText().toString(),
                                latLng,
                                wifiSsid);
                    }
                }
            });

            // Only the first stored network is shown.
            if (wifiSsid == null && profile != null) {
                BatterySaverProto.Profile.ActivationTriggers triggers = profile.getActivationTriggers();
                if (triggers.getWifiNetworkCount() > 0) {
                    wifiSsid = triggers.getWifiNetworkList().get(0).getSsid();
                }
            }

            visibleWifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnDialogClosedListener listener = getListener();
                    if (listener != null) {
                        listener.onLocationSelected(
                                ProfileLocationFragment.ContentType.WIFI,
                                profile.getName(),
                                name.getText().toString(),
                                latLng,
                                wifiSsid);
                    }
                }
            });

            // end location
        } else if (ProfileTrigger.TIME.equals(trigger)) {

            // time
            cancelAnimation();

            // The time row only reports clicks when the activity implements its listener.
            if (getActivity() instanceof ProfileTimeSelectRow.OnTimeClickedListener) {
                timeSelectRow.setOnTimeClickedListener((ProfileTimeSelectRow.OnTimeClickedListener) getActivity());
            }

            if (timeFrom == null || timeTo == null) {
                setTimeRange(
                        profile.getActivationTriggers().getTimeFrom(),
                        profile.getActivationTriggers().getTimeTo()
                );
            }

            //end of time
        } else if (ProfileTrigger.NONE.equals(trigger)) {

            timeSelectRow.setVisibility(View.GONE);
            map.setVisibility(View.GONE);
            visibleWifiContainer.setVisibility(View.GONE);
        }

        nameClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name.setText("");
            }
        });

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // An emptied field falls back to defaultName. defaultName is null until the first
            // edit, so emptying on that first edit stores "" as notes. From then on it falls back
            // to the notes loaded with the profile.
            @Override
            public void afterTextChanged(Editable editable) {
                String notes = editable.toString().trim();

                if (TextUtils.isEmpty(notes)) {
                    notes = defaultName;
                }

                if (notes != null) {
                    profileBuilder.setNotes(notes);
                } else {
                    profileBuilder.setNotes("");
                }

                defaultName = profile.getNotes(); //backup default value

                nameChanged = true;
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnDialogClosedListener listener = getListener();
                if (listener != null) {
                    listener.onEditProfile(profile.getName());
                }
                getTracker().trackEvent(new EditDetectedProfileClickedTrackedEvent(profile.getName()));
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //name
                if (nameChanged) {
                    // On confirm the untrimmed field text replaces any value the watcher stored.
                    profileBuilder.setNotes(name.getText().toString());
                }

                //auto mode
                if (autoModeRow.isChecked()) {
                    profileBuilder.setAutoMode(true);
                }

                //triggers
                BatterySaverProto.Profile.ActivationTriggers.Builder activationTriggers = BatterySaverProto.Profile.ActivationTriggers.newBuilder(profileBuilder.getActivationTriggers());

                if (trigger.equals(ProfileTrigger.LOCATION)) {

                    if (locationType == LocationType.VISIBLE_WIFI) {
                        profileBuilder.setTriggerType(BatterySaverProto.Profile.ActivationTriggerType.WIFI_VISIBLE);
                    } else {
                        profileBuilder.setTriggerType(BatterySaverProto.Profile.ActivationTriggerType.GPS);
                    }

                    // Radius 200 and the coordinates are written together. A missing address is
                    // stored as "".
                    if (latLng != null) {
                        activationTriggers.setRadius(200);
                        activationTriggers.setLatitude(latLng.latitude);
                        activationTriggers.setLongitude(latLng.longitude);
                        activationTriggers.setAddress(address == null ? "" : address);
                    }

                    // This replaces the whole network list with the single SSID.
                    if (wifiSsid != null) {
                        activationTriggers.clearWifiNetwork();
                        activationTriggers.addWifiNetwork(BatterySaverProto.WifiNetwork.newBuilder().setSsid(wifiSsid));
                    }

                } else if (trigger.equals(ProfileTrigger.TIME)) {
                    activationTriggers.setTimeFrom(timeFrom);
                    activationTriggers.setTimeTo(timeTo);
                }

                profileBuilder.setActivationTriggers(activationTriggers);

                // saveProfile rebuilds profile, so the names passed below come from the saved
                // version. The listener is notified even if saving failed.
                saveProfile();

                OnDialogClosedListener listener = getListener();
                if (listener != null) {
                    listener.onConfirmProfile(profile.getName());
                }

                getTracker().trackEvent(new ConfirmDetectedProfileClickedTrackedEvent(profile.getName()));
            }
        });
    }

    /**
     * Called from onResume so an SSID set via setVisibleWifi while paused reaches the field.
     */
    private void showWifiSsid() {
        visibleWifi.setText(wifiSsid);
    }

    /**
     * Called from onResume so a range set via setTimeRange while paused reaches the row.
     */
    private void applyTimeRange() {
        timeSelectRow.setTimeRange(timeFrom, timeTo);
    }

    /**
     * This can be called before the view exists. Only when locationSet is true does it switch to
     * map mode, and the views change only while added. The address is stored as given, so a
     * non-empty value suppresses a new lookup.
     */
    public void setLocation(double latitude, double longitude, String address, boolean locationSet) {
        latLng = new LatLng(latitude, longitude);
        this.address = address;
        if (locationSet) {
            locationType = LocationType.MAP;
            if (isAdded()) {
                showMapMode();
            }
        }
    }

    /**
     * Same rules as setLocation, for the wifi mode.
     */
    public void setVisibleWifi(String wifiSsid, boolean wifiSet) {
        this.wifiSsid = wifiSsid;
        if (wifiSet) {
            locationType = LocationType.VISIBLE_WIFI;
            if (isAdded()) {
                showWifiMode();
            }
        }
    }

    /**
     * This only stores the values. The row shows them on the next onResume.
     */
    public void setTimeRange(int timeFrom, int timeTo) {
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
    }

    public void showMapMode() {
        autoModeRow.setSubtitle(R.string.l_profile_auto_mode_subtitle_location);
        timeSelectRow.setVisibility(View.GONE);
        map.setVisibility(View.VISIBLE);
        visibleWifiContainer.setVisibility(View.GONE);
    }

    public void showWifiMode() {
        autoModeRow.setSubtitle(R.string.l_profile_auto_mode_subtitle_location_wifi);
        timeSelectRow.setVisibility(View.GONE);
        map.setVisibility(View.GONE);
        visibleWifiContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the time row and hides the map and wifi views.
     */
    public void cancelAnimation() {
        autoModeRow.setSubtitle(R.string.l_profile_auto_mode_subtitle_time);
        timeSelectRow.setVisibility(View.VISIBLE);
        map.setVisibility(View.GONE);
        visibleWifiContainer.setVisibility(View.GONE);
    }

    /**
     * ProfileChangedEvent is posted only after a successful save. A failure is logged as a warning
     * and otherwise ignored.
     */
    private void saveProfile() {
        profile = profileBuilder.build();
        try {
            mProfileStorage.saveProfile(profile);
            mBus.post(new ProfileChangedEvent(profile));
        } catch (ProfileStorage.ProfileStorageException e) {
            Alfs.ui.warn("Could not save profile.");
        }
    }

    /**
     * Any previous marker is handled before the new one is added, so at most one marker is
     * tracked.
     */
    private void placeMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        if (marker != null) {
            marker.a();
        }

        marker = googleMap.addMarker(markerOptions);
    }

    /**
     * This only notifies the listener. Without a listener nothing happens.
     */
    private void dismissWithProfile() {
        OnDialogClosedListener listener = getListener();
        if (listener != null) {
            listener.onProfileUnavailable(profile.getName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map is set up only for LOCATION, so its lifecycle calls are limited to that trigger.
        if (ProfileTrigger.LOCATION.equals(trigger)) {
            map.b();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ProfileTrigger.LOCATION.equals(trigger)) {
            map.a();
            showWifiSsid();
        }

        if (ProfileTrigger.TIME.equals(trigger)) {
            applyTimeRange();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Views may already be reset here, so map is null-checked.
        if (map != null && ProfileTrigger.LOCATION.equals(trigger)) {
            map.d();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null) {
            map.b(outState);
        }
        // A location is saved only with its address. While a lookup is still running, recreation
        // falls back to the profile's stored coordinates and looks the address up again.
        if (latLng != null && address != null) {
            outState.putDouble(SIS_MAP_LATITUDE, latLng.latitude);
            outState.putDouble(SIS_MAP_LONGITUDE, latLng.longitude);
            outState.putString(SIS_MAP_ADDRESS, address);
        }

        if (wifiSsid != null) {
            outState.putString(SIS_VISIBLE_WIFI_SSID, wifiSsid);
        }

        if (timeFrom != null && timeTo != null) {
            outState.putInt(SIS_TIME_FROM, timeFrom);
            outState.putInt(SIS_TIME_TO, timeTo);
        }
    }

    @Override
    public void onDestroyView() {
        // The map call must precede ButterKnife.reset, which sets map to null.
        if (map != null && ProfileTrigger.LOCATION.equals(trigger)) {
            map.c();
        }
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops an unfinished lookup so it does not outlive the fragment.
        cancelAddressTask();
    }

    @Override
    protected void onDismiss() {
        dismissWithProfile();
    }

    /**
     * Returns null unless the host activity implements the listener, in which case every callback
     * is dropped.
     */
    private OnDialogClosedListener getListener() {
        return getActivity() instanceof OnDialogClosedListener ? (OnDialogClosedListener) getActivity() : null;
    }

    /**
     * Any earlier task is cancelled so only one lookup runs at a time.
     */
    private void lookupAddress(LatLng latLng) {
        if (TextUtils.isEmpty(address)) {
            cancelAddressTask();

            addressTask = new FindAddressTask(getActivity(), this);
            addressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, latLng);
        }
    }

    private void cancelAddressTask() {
        // A finished task is left alone. cancel(true) may interrupt a running one.
        if (addressTask != null && addressTask.getStatus() != AsyncTask.Status.FINISHED) {
            addressTask.cancel(true);
        }
    }

    /**
     * Only the field is updated, with no view change. The next confirm or saved state picks it up.
     */
    @Override
    public void onAddressFound(String address) {
        this.address = address;
    }

    /**
     * currentProfile is the profile name. profileName carries the current text of the name field.
     */
    public interface OnDialogClosedListener {
        void onLocationSelected(
                ProfileLocationFragment.ContentType type, String currentProfile, String profileName, LatLng latLng, String wifiSsid);

        void onProfileUnavailable(String currentProfile);

        void onEditProfile(String currentProfile);

        void onConfirmProfile(String currentProfile);
    }
}
