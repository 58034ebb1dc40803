package com.avast.android.batterysaver.app.profiles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.permission.PermissionsActivity;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.KeyboardHelper;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.util.LocationProvider2;
import com.avast.android.batterysaver.util.PlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick a location by tapping the map, dragging the marker or choosing an address
 * suggestion. The chosen point and its reverse-geocoded address are returned through
 * finishWithResult.
 */
public class ProfileMapFragment extends ProfileBaseFragment implements ReverseGeocodeTask.AddressCallback, AddressSearchTask.AddressSearchListener {
    @BindView(R.id.root) View mRoot;
    @BindView(R.id.profile_location_map_address) AutoCompleteTextView mAddressField;
    @BindView(R.id.profile_location_address_clear_button) View mAddressClear;

    @BindView(R.id.profile_location_map_container) FrameLayout mMapContainer;
    @BindView(R.id.profile_location_map_background) View mMapBackground;
    @BindView(R.id.profile_location_map) MapView mMap;

    @BindView(R.id.profile_location_buttons_container) View mButtonsContainer;
    @BindView(R.id.profile_location_negative_button) TextView mNegativeButton;
    @BindView(R.id.profile_location_positive_button) TextView mPositiveButton;

    @Inject LocationProvider2 mLocationUtil;

    private LatLng location;
    private GoogleMap googleMap;
    private AddressSearchTask autocompleteTask;
    private ReverseGeocodeTask geocodeTask;
    private Marker marker;
    private String profileName;
    private String address;
    private boolean readOnly;
    private AddressAdapter adapter;
    private Bundle savedState;

    private PermissionsActivity activity;

    /**
     * Set around programmatic setText calls so that afterTextChanged does not start an address
     * search for text the fragment wrote itself.
     */
    private boolean ignoreTextChange = false;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // activity stays null when the host is not a PermissionsActivity, and refreshLocation
        // dereferences it.
        if (context instanceof PermissionsActivity) {
            activity = (PermissionsActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // A location is restored only when both coordinates are present. A lone latitude or
            // longitude is ignored.
            if (args.containsKey("gps_lat") && args.containsKey("gps_lon")) {
                double latitude = args.getDouble("gps_lat");
                double longitude = args.getDouble("gps_lon");
                location = new LatLng(latitude, longitude);
            }
            if (args.containsKey("name")) {
                profileName = args.getString("name");
            }
            if (args.containsKey("address")) {
                address = args.getString("address");
            }
        }

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("gps_lat") && savedInstanceState.containsKey("gps_lon")) {
                location = new LatLng(savedInstanceState.getDouble("gps_lat"), savedInstanceState.getDouble("gps_lon"));
            }
            if (savedInstanceState.containsKey("address")) {
                address = savedInstanceState.getString("address");
            }
        }
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.profile_location_address_tab_title);
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_location_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        super.observeKeyboard(mRoot);

        savedState = savedInstanceState;

        mAddressField.setText(address);
        mAddressField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each user edit cancels the previous search and starts a new one, so only the
                // latest query's results reach the adapter.
                if (!ignoreTextChange) {
                    searchAddress(s.toString());
                }
            }
        });

        mAddressField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (marker != null) {
                    marker.remove();
                }

                // The suggestion is the adapter's filtered item, an
                // AddressSearchTask.SearchResult.
                marker = addMarker(((AddressSearchTask.SearchResult) parent.getItemAtPosition(position)).getLatLng(), profileName);
                reverseGeocode(marker.getPosition());

                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 14));
                KeyboardHelper.hideKeyboard(getActivity());

                setLocation(marker.getPosition());
                setConfirmEnabled(true);
            }
        });

        // Confirm and the address controls stay disabled until a location exists and the map
        // callback has run.
        setConfirmEnabled(false);
        mAddressField.setEnabled(false);
        mAddressClear.setEnabled(false);

        adapter = new AddressAdapter(getActivity());
        mAddressField.setAdapter(adapter);

        mAddressClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ignoreTextChange = true;
                mAddressField.setText("");
                mAddressField.requestFocus();
                KeyboardHelper.showKeyboard(getActivity(), mAddressField);
                ignoreTextChange = false;
            }
        });

        refreshLocation(false);

        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(30, null);
            }
        });
    }

    /**
     * With permission and Play Services available the map opens at once. Otherwise it opens from
     * the permission callback. When requestPermission returns false, Play Services availability is
     * checked instead.
     */
    private void refreshLocation(boolean requestOnce) {
        if (isLocationAvailable()) {
            initMap(savedState, resolveLocation());

        } else if (!activity.requestPermission(AppPermission.GEO_FENCING, new PermissionsActivity.Callback() {
            @Override
            public void onDone() {
                initMap(savedState, resolveLocation());
            }
        }, requestOnce, true)) {
            PlayServicesUtil.checkPlayServices(getActivity());
        }
    }

    private boolean isLocationAvailable() {
        return PermissionChecker2.hasAllPermissions(getContext(), AppPermission.GEO_FENCING)
                && PlayServicesUtil.isPlayServicesAvailable(getContext());
    }

    /**
     * Priority: current marker position, then the location from arguments or the last selection,
     * then the provider's last known fix. Null opens the map with no marker, and confirm stays
     * disabled.
     */
    private LatLng resolveLocation() {
        LatLng latLng;

        if (marker != null) {
            // existing marker may be changing location in dragging actions
            latLng = marker.getPosition();

        } else if (location != null) {
            latLng = location;

        } else {
            Location location = mLocationUtil.getLastLocation();
            if (location != null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());

            } else {
                latLng = null;
            }
        }

        return latLng;
    }

    /**
     * savedInstanceState is the bundle kept from onViewCreated, so map state survives recreation.
     */
    private void initMap(Bundle savedInstanceState, final LatLng initialLocation) {
        mMap.onCreate(savedInstanceState);
        mMap.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                if (mMap == null || !isAdded()) {
                    return;
                }
                googleMap = map;

                mMap.onResume();

                // With no initial location, the user must tap or search before confirm is enabled.
                if (initialLocation != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(initialLocation, 14));
                    marker = addMarker(initialLocation, profileName);
                    reverseGeocode(initialLocation);

                    setLocation(initialLocation);
                    setConfirmEnabled(true);
                }

                googleMap.setMyLocationEnabled(true);
                UiSettings settings = googleMap.getUiSettings();
                settings.setZoomControlsEnabled(false);
                settings.setCompassEnabled(false);
                settings.setMapToolbarEnabled(false);
                settings.setMyLocationButtonEnabled(true);
                settings.setScrollGesturesEnabled(true);
                settings.setZoomGesturesEnabled(true);
                settings.setTiltGesturesEnabled(false);

                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // Map callbacks can arrive after the fragment is detached, when the views
                        // are unbound.
                        if (isAdded()) {
                            if (marker != null) {
                                marker.remove();
                            }

                            marker = addMarker(latLng, profileName);

                            reverseGeocode(latLng);
                            setLocation(marker.getPosition());
                            setConfirmEnabled(true);
                        }
                    }
                });

                googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                    @Override
                    public void onMarkerDragStart(Marker marker) {
                    }

                    @Override
                    public void onMarkerDrag(Marker marker) {
                    }

                    @Override
                    public void onMarkerDragEnd(Marker marker) {
                        if (isAdded()) {
                            // The dragged marker replaces the stored one so that resolveLocation
                            // reads its latest position.
                            ProfileMapFragment.this.marker = marker;

                            reverseGeocode(marker.getPosition());
                            setLocation(ProfileMapFragment.this.marker.getPosition());
                            setConfirmEnabled(true);
                        }
                    }
                });

                // The address field becomes usable only once the map is ready, since selecting a
                // suggestion moves the map camera.
                mAddressField.setEnabled(!readOnly);
                mAddressClear.setEnabled(!readOnly);

                // The background fades after 200 ms and is then removed. The removal is skipped if
                // the fragment is gone by then.
                mMapBackground.animate()
                        .alpha(0f)
                        .setStartDelay(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (isAdded()) {
                                    mMapContainer.removeView(mMapBackground);
                                }
                            }
                        })
                        .start();
            }
        });
    }

    private Marker addMarker(LatLng latLng, String profileName) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title(profileName);
        markerOptions.draggable(true);
        return googleMap.addMarker(markerOptions);
    }

    /**
     * Cancels any pending lookup so that an older result cannot overwrite the address of the newer
     * point.
     */
    private void reverseGeocode(LatLng latLng) {
        cancelReverseGeocode();

        // Until the new lookup returns, confirming sends a null address with the new coordinates.
        address = null;

        if (getActivity() != null) {
            geocodeTask = new ReverseGeocodeTask(getContext(), this);
            geocodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, latLng);

            // Clearing the text must not trigger an autocomplete search, hence the guard.
            ignoreTextChange = true;
            mAddressField.setText(null);
            mAddressField.setHint(R.string.profile_location_searching_for_address);
            ignoreTextChange = false;
        }
    }

    private void cancelReverseGeocode() {
        if (geocodeTask != null && geocodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            geocodeTask.cancel(true);
        }
    }

    private void searchAddress(String address) {
        cancelAutocomplete();

        if (getActivity() != null) {
            autocompleteTask = new AddressSearchTask(getContext(), this);
            autocompleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, address);
        }
    }

    private void cancelAutocomplete() {
        if (autocompleteTask != null && autocompleteTask.getStatus() != AsyncTask.Status.FINISHED) {
            autocompleteTask.cancel(true);
        }
    }

    @Override
    public void onAddressResolved(String address) {
        this.address = address;

        // The address is stored even when detached; only the view updates need an attached
        // fragment.
        if (isAdded()) {
            ignoreTextChange = true;
            mAddressField.setText(this.address);
            mAddressField.setHint(null);

            // Clears the suggestions so the dropdown does not reopen with results for the previous
            // query.
            adapter.clearItems();

            ignoreTextChange = false;
        }

        setAddress(address);
    }

    private void setAddress(String address) {
        this.address = address;
    }

    private void setLocation(LatLng location) {
        this.location = location;
    }

    private void setConfirmEnabled(boolean enabled) {
        mPositiveButton.setEnabled(enabled);
    }

    private void confirmSelection() {
        // Without a location the result is the same as the negative button: code 30 and no data.
        if (location != null) {
            Intent data = new Intent();
            data.putExtra("gps_lat", location.latitude);
            data.putExtra("gps_lon", location.longitude);
            data.putExtra("gps_address", address);
            finishWithResult(20, data);

        } else {
            finishWithResult(30, null);
        }
    }

    @Override
    public void onResults(List<AddressSearchTask.SearchResult> results) {
        if (isAdded()) {
            adapter.setItems(results);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Map view calls are made only after both the view is bound and the map callback has
        // delivered googleMap.
        if (isMapReady()) {
            mMap.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isMapReady()) {
            mMap.onResume();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (isMapReady()) {
            mMap.onLowMemory();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (location != null) {
            outState.putDouble("gps_lat", location.latitude);
            outState.putDouble("gps_lon", location.longitude);
        }
        outState.putString("address", address);

        if (isMapReady()) {
            mMap.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing both references before unbinding makes later lifecycle callbacks see
        // isMapReady() as false.
        if (mMap != null) {
            mMap.onDestroy();
        }
        mMap = null;
        googleMap = null;

        super.onDestroyView();
        unbinder.unbind();
    }

    private boolean isMapReady() {
        return mMap != null && googleMap != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the reverse geocode task is cancelled here.
        cancelReverseGeocode();
    }

    @Override
    public void onKeyboardShown() {
        mButtonsContainer.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        mButtonsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Suggestions arrive already matched from AddressSearchTask. The filter exists only because
     * AutoCompleteTextView requires a Filterable adapter.
     */
    private static class AddressAdapter extends BaseAdapter implements Filterable {
        private LayoutInflater inflater;
        private List<AddressSearchTask.SearchResult> allItems;
        private List<AddressSearchTask.SearchResult> filteredItems;
        private Filter filter;

        public AddressAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            allItems = new ArrayList<>();
            filteredItems = new ArrayList<>();
        }

        /**
         * A null collection leaves both lists empty.
         */
        public void clearItems() {
            setItems(null);
        }

        public void setItems(Collection<AddressSearchTask.SearchResult> items) {
            allItems.clear();
            filteredItems.clear();

            if (items != null) {
                allItems.addAll(items);
                filteredItems.addAll(items);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return filteredItems.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they are not stable across setItems calls.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView. The dropdown_item_address layout must have a TextView as its
            // root for these casts.
            TextView item = (TextView) convertView;
            if (item == null) {
                item = (TextView) inflater.inflate(R.layout.dropdown_item_address, parent, false);
            }
            item.setText(filteredItems.get(position).toString());
            return item;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new Filter() {

                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        FilterResults results = new FilterResults();
                        results.values = allItems;
                        results.count = allItems.size();
                        return results;
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        // filteredItems is a separate list from allItems, so clearing it does not
                        // empty the source before addAll.
                        filteredItems.clear();
                        filteredItems.addAll((Collection<AddressSearchTask.SearchResult>) results.values);
                        notifyDataSetChanged();
                    }
                };
            }
            return filter;
        }
    }
}
