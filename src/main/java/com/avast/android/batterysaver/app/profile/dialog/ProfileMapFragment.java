package com.avast.android.batterysaver.app.profile.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.home.dialog.FindAddressTask;
import com.avast.android.batterysaver.app.home.dialog.MapsSearchTask;
import com.avast.android.batterysaver.app.profile.OnDataReadyListener;
import com.avast.android.batterysaver.app.profile.ProfileActivityComponent;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.connectivity.NoInternetConnectionCallbackFragment;
import com.avast.android.batterysaver.util.KeyboardUtil;
import com.avast.android.batterysaver.util.LocationUtil;
import com.avast.android.batterysaver.util.NetworkUtil;
import com.avast.android.dagger.HasComponent;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick a place by typing an address or tapping the map. It reports the chosen
 * position and its looked-up address to the target fragment. The map is built after a delay, so
 * googleMap stays null until then.
 */
public class ProfileMapFragment extends BaseFragment implements FindAddressTask.OnAddressFoundCallback, MapsSearchTask.OnMapsSearchCallback {

    AutoCompleteTextView addressView;

    View addressClearButton;

    FrameLayout mapContainer;

    View mapBackground;

    MapView mapView;

    @Inject
    LocationUtil mLocationUtil;

    private OnDataReadyListener dataReadyListener;

    private OnLocationFoundListener locationFoundListener;

    /**
     * Boxed so null can mean no position came in the arguments. getInitialLatLng relies on that.
     */
    private Double latitude;

    private Double longitude;

    private String placeName;

    private String address;

    private GoogleMap googleMap;

    private Marker marker;

    private AddressAdapter addressAdapter;

    private FindAddressTask findAddressTask;

    private MapsSearchTask mapsSearchTask;

    private boolean disabled;

    /**
     * Set around setText calls made in code so the TextWatcher does not start a maps search for
     * text the user never typed.
     */
    private boolean ignoreTextChanges = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MapsInitializer.initialize(getActivity());

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A position is taken only when both keys are present. With one key alone, both fields
            // stay null.
            if (bundle.containsKey("lat") && bundle.containsKey("lon")) {
                latitude = bundle.getDouble("lat");
                longitude = bundle.getDouble("lon");
            }

            if (bundle.containsKey("name")) {
                placeName = bundle.getString("name");
            }

            if (bundle.containsKey("address")) {
                address = bundle.getString("address");
            }

        }
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void injectDependencies() {
        ((ProfileActivityComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2130903122, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        Fragment fragment = getTargetFragment();
        // A target that implements OnDataReadyListener is also cast to OnLocationFoundListener, so
        // it must implement both. Any other target leaves both listeners null and makes every
        // notify call a no-op.
        if (fragment instanceof OnDataReadyListener) {
            dataReadyListener = (OnDataReadyListener) fragment;
            locationFoundListener = (OnLocationFoundListener) fragment;
        }

        // setup address view
        addressView.setText(address);
        // Only user edits reach startMapsSearch. Each edit cancels the previous search first.
        addressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ignoreTextChanges) {
                    startMapsSearch(s.toString());
                }
            }
        });
        addressView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // set new marker at selected location
                if (marker != null) {
                    marker.a();
                }
                // The item comes from AddressAdapter, whose items are MapsSearchResult objects.
                MapsSearchTask.MapsSearchResult result = (MapsSearchTask.MapsSearchResult) parent.getItemAtPosition(position);
                marker = addMarker(result.getLocation(), placeName);

                // look up its address and center camera at new marker
                findAddress(marker.getPosition());
                googleMap.a(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 14));
                KeyboardUtil.hideKeyboard(getActivity());

                notifyLocation(marker.getPosition());
                notifyDataReady(true);
            }
        });
        // Data counts as not ready until a position exists. It becomes ready through the delayed
        // map setup, a map tap, a drag or a suggestion pick.
        notifyDataReady(false);
        // Stays disabled until the delayed map setup enables it, because a suggestion pick needs
        // googleMap.
        addressView.setEnabled(false);
        addressAdapter = new AddressAdapter(getActivity());
        addressView.setAdapter(addressAdapter);

        // setup address clear button
        addressClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreTextChanges = true;
                addressView.setText("");
                addressView.requestFocus();
                KeyboardUtil.showKeyboard(getActivity(), addressView);
                ignoreTextChanges = false;
            }
        });

        // setup map
        final Bundle bundle = savedInstanceState;
        LatLng latLng = getInitialLatLng();

        setupMap(bundle, latLng);

        // check for no internet connection
        if (getActivity() instanceof BaseActivity) {
            FragmentManager fm = ((BaseActivity) getActivity()).getSupportFragmentManager();
            NoInternetConnectionCallbackFragment callback =
                    (NoInternetConnectionCallbackFragment) fm.findFragmentByTag("NoInternetConnectionCallbackFragment");

            // A callback fragment is created only when none with that tag exists yet. This keeps
            // the network check to the first view creation instead of repeating it each time the
            // view is rebuilt.
            if (callback == null) {
                callback = new NoInternetConnectionCallbackFragment();

                FragmentTransaction ft = fm.beginTransaction();
                ft.a(0, callback, "NoInternetConnectionCallbackFragment");
                ft.a();

                NetworkUtil.checkNetwork(getActivity(), callback, false);
            }
        }
    }

    /**
     * Priority is the current marker, then the position from the arguments, then the last known
     * device location. Returns null when none exists, and the map then opens with no marker and
     * data stays not ready.
     */
    private LatLng getInitialLatLng() {
        LatLng latLng = null;
        if (marker != null) {
            latLng = marker.getPosition();
        } else if (latitude != null && longitude != null) {
            latLng = new LatLng(latitude, longitude);
        } else {
            Location location = mLocationUtil.getLastKnownLocation();
            if (location != null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return latLng;
    }

    private void setupMap(final Bundle bundle, final LatLng latLng) {
        // With a duration of 300 ms, for example, map setup runs 600 ms after this call. The
        // background fade then starts 300 ms after setup.
        final int duration = getResources().getInteger(2131492875);

        // initialize the map after a delay, then fade out its background
        mapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable may fire after the fragment has been detached. Its views and
                // activity must not be touched then.
                if (isAdded() && mapView != null) {
                    mapView.a(bundle);
                    googleMap = mapView.getMap();
                    mapView.a();

                    if (latLng != null) {
                        googleMap.a(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                        marker = addMarker(latLng, placeName);
                        findAddress(latLng);
                        notifyLocation(latLng);
                        notifyDataReady(true);
                    }

                    googleMap.a(true);

                    UiSettings uiSettings = googleMap.getUiSettings();
                    uiSettings.g(false);
                    uiSettings.d(false);
                    uiSettings.b(false);
                    uiSettings.f(true);
                    uiSettings.a(true);
                    uiSettings.e(true);
                    uiSettings.h(false);

                    googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            // make sure fragment is still attached
                            if (!isAdded() || disabled) {
                                return;
                            }

                            // remove current marker and add new one at the tapped place
                            if (marker != null) {
                                marker.a();
                            }

                            marker = addMarker(latLng, placeName);

                            // look up the address of the tapped place
                            findAddress(latLng);

                            notifyLocation(marker.getPosition());
                            notifyDataReady(true);
                        }
                    });

                    googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                        @Override
                        public void a(Marker marker) {
                            // do nothing
                        }

                        @Override
                        public void b(Marker marker) {
                            // do nothing
                        }

                        @Override
                        public void c(Marker m) {
                            // make sure fragment is still attached
                            if (!isAdded() || disabled) {
                                return;
                            }

                            marker = m;

                            findAddress(marker.getPosition());
                            notifyLocation(marker.getPosition());
                            notifyDataReady(true);
                        }
                    });

                    // Honours a disable() call made before the map was ready.
                    addressView.setEnabled(!disabled);

                    mapBackground.animate().alpha(0).setStartDelay(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (isAdded()) {
                                // Checked again because the fade outlives the runnable and may
                                // finish after detachment.
                                mapContainer.removeView(mapBackground);
                            }
                        }
                    }).start();
                }
            }
        }, duration * 2);
    }

    /**
     * Can be called before the map exists. The flag makes the delayed setup keep the address field
     * disabled.
     */
    public void disable() {
        disabled = true;

        if (googleMap != null) {
            googleMap.setOnMapClickListener((GoogleMap.OnMapClickListener) null);
        }

        if (addressView != null) {
            addressView.setEnabled(false);
        }

    }

    private Marker addMarker(LatLng location, String name) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        markerOptions.a(name);
        markerOptions.a(true);
        return googleMap.addMarker(markerOptions);
    }

    /**
     * Cancels any lookup still running, so only the newest position's lookup is left. The address
     * stays null until onAddressFound delivers the new one.
     */
    private void findAddress(LatLng location) {
        cancelFindAddressTask();

        address = null;

        Activity activity = getActivity();
        // With no activity, the task is not started and the address text is left as it was.
        if (activity == null) {
            return;
        }

        findAddressTask = new FindAddressTask(activity, this);
        findAddressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, location);

        // Clears the text without starting a maps search and shows the searching hint in its
        // place.
        ignoreTextChanges = true;
        addressView.setText(null);
        addressView.setHint(R.string.l_profile_location_searching_for_address);
        ignoreTextChanges = false;
    }

    private void cancelFindAddressTask() {
        if (findAddressTask != null && findAddressTask.getStatus() != AsyncTask.Status.FINISHED) {
            findAddressTask.cancel(true);
        }
    }

    private void startMapsSearch(String address) {
        cancelMapsSearch();

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        mapsSearchTask = new MapsSearchTask(activity, this);
        mapsSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, address);
    }

    private void cancelMapsSearch() {
        if (mapsSearchTask != null && mapsSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
            mapsSearchTask.cancel(true);
        }
    }

    // MAPS CALLBACKS

    @Override
    public void onAddressFound(String address) {
        // Stored and reported to the listener even when the fragment is detached. Only the view
        // updates are skipped in that case.
        this.address = address;

        if (isAdded()) {
            ignoreTextChanges = true;
            addressView.setText(this.address);
            addressView.setHint(null);
            // Dropping the suggestions stops the found address from opening the drop-down list.
            addressAdapter.clear();
            ignoreTextChanges = false;
        }

        notifyAddress(address);
    }

    private void notifyAddress(String address) {
        if (locationFoundListener != null) {
            locationFoundListener.onLocationAddressFound(address);
        }
    }

    private void notifyLocation(LatLng location) {
        if (locationFoundListener != null) {
            locationFoundListener.onLocationFound(location);
        }
    }

    private void notifyDataReady(boolean ready) {
        if (dataReadyListener != null) {
            dataReadyListener.onDataReady(ready);
        }
    }

    @Override
    public void onSearchResults(List<MapsSearchTask.MapsSearchResult> results) {
        // Results that arrive after detachment are dropped.
        if (isAdded()) {
            addressAdapter.setResults(results);
        }
    }

    // FRAGMENT LIFECYCLE

    @Override
    public void onPause() {
        super.onPause();

        // Every mapView lifecycle call is guarded, because mapView is only set up inside the
        // delayed runnable. Before that runnable runs, googleMap is null and these calls are
        // skipped.
        if (isMapReady()) {
            mapView.b();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isMapReady()) {
            mapView.a();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (isMapReady()) {
            mapView.d();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (isMapReady()) {
            // Map state is saved only once the map is set up. A state bundle saved earlier carries
            // nothing for the map.
            mapView.b(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Both references are nulled before the view fields are reset, so a late isMapReady check
        // returns false.
        if (isMapReady()) {
            mapView.c();
        }

        mapView = null;
        googleMap = null;

        super.onDestroyView();

        ButterKnife.reset(this);
    }

    private boolean isMapReady() {
        return mapView != null && googleMap != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A running address lookup is cancelled here, while a running maps search is left as it
        // is.
        cancelFindAddressTask();
    }

    /**
     * Suggestion list for the address field. The filter passes every search result through
     * unchanged, because the maps search has already matched the text.
     */
    private static class AddressAdapter extends BaseAdapter implements Filterable {
        private LayoutInflater inflater;

        private List<MapsSearchTask.MapsSearchResult> allResults;

        private List<MapsSearchTask.MapsSearchResult> visibleResults;

        private Filter filter;

        public AddressAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            allResults = new ArrayList<MapsSearchTask.MapsSearchResult>();
            visibleResults = new ArrayList<MapsSearchTask.MapsSearchResult>();
        }

        public void clear() {
            // null and an empty collection both leave the adapter empty.
            setResults(null);
        }

        public void setResults(Collection<MapsSearchTask.MapsSearchResult> results) {
            allResults.clear();
            visibleResults.clear();

            if (results != null) {
                allResults.addAll(results);
                visibleResults.addAll(results);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return visibleResults.size();
        }

        @Override
        public Object getItem(int position) {
            return visibleResults.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The row layout's root must be a TextView, because of the cast below.
                convertView = inflater.inflate(2130903125, parent, false);
            }

            ((TextView) convertView).setText(visibleResults.get(position).toString());

            return convertView;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        FilterResults results = new FilterResults();
                        // Hands over allResults itself, not a copy. publishResults copies it into
                        // visibleResults.
                        results.values = allResults;
                        results.count = allResults.size();
                        return results;
                    }

                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        visibleResults.clear();
                        visibleResults.addAll((Collection<MapsSearchTask.MapsSearchResult>) results.values);
                        notifyDataSetChanged();
                    }
                };
            }

            return filter;
        }
    }

    public interface OnLocationFoundListener {

        void onLocationFound(LatLng location);

        void onLocationAddressFound(String address);

    }

}
