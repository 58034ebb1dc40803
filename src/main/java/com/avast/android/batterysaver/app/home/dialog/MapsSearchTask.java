package com.avast.android.batterysaver.app.home.dialog;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.util.GeocoderUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches an address string and delivers up to 10 matches with their coordinates.
 */
public class MapsSearchTask extends AsyncTask<String, Void, List<MapsSearchTask.MapsSearchResult>> {

    public static class MapsSearchResult {

        private String address;
        private LatLng location;

        private MapsSearchResult(String address, LatLng location) {
            this.address = address;
            this.location = location;
        }

        public String getAddress() {
            return address;
        }

        public LatLng getLocation() {
            // Returns a new LatLng on each call, so callers do not share the stored instance.
            return new LatLng(location.latitude, location.longitude);
        }

        @Override
        public String toString() {
            // Adapters that render items through toString(), such as ArrayAdapter, show the
            // address text.
            return getAddress();
        }

    }

    public interface OnMapsSearchCallback {

        public void onSearchResults(List<MapsSearchResult> results);

    }

    private Geocoder geocoder;
    private OnMapsSearchCallback callback;

    public MapsSearchTask(Context context, OnMapsSearchCallback callback) {
        geocoder = new Geocoder(context);
        this.callback = callback;
    }

    @Override
    protected List<MapsSearchResult> doInBackground(String... params) {
        return searchAddresses(params);
    }

    @Override
    protected void onPostExecute(List<MapsSearchResult> results) {
        deliverResults(results);
    }

    protected List<MapsSearchResult> searchAddresses(String... params) {
        // Never returns null. With no geocoder, no match or an IOException, the callback gets an
        // empty list.
        List<MapsSearchResult> results = new ArrayList<MapsSearchResult>();

        if (Geocoder.isPresent()) {
            // Only the first parameter is searched; any others are ignored.
            String searchInputAddress = params[0];
            try {
                List<Address> addresses = geocoder.getFromLocationName(
                        searchInputAddress, 10);
                if (addresses != null) {
                    for (Address address : addresses) {
                        // Results keep the order the geocoder returned them in.
                        results.add(new MapsSearchResult(
                                GeocoderUtils.getAddressText(address),
                                new LatLng(address.getLatitude(),
                                        address.getLongitude())));
                    }
                }
            } catch (IOException e) {
                Alfs.ui.b(e, "Can't find address for search input: "
                        + searchInputAddress);
            }
        }

        return results;
    }

    protected void deliverResults(List<MapsSearchResult> results) {
        if (callback != null) {
            callback.onSearchResults(results);
        }
    }

}
