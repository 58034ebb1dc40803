package com.avast.android.batterysaver.app.profiles;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.util.AddressFormatter;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the geocoder lookup on a background thread and hands the results to the listener on the
 * main thread.
 */
public class AddressSearchTask extends AsyncTask<String, Void, List<AddressSearchTask.SearchResult>> {

    private Geocoder mGeocoder;
    private AddressSearchListener mListener;

    public AddressSearchTask(Context context, AddressSearchListener listener) {
        mGeocoder = new Geocoder(context);
        mListener = listener;
    }

    /**
     * {@inheritDoc}
     *
     * @param params The search query in the first element.
     */
    @Override
    protected List<SearchResult> doInBackground(String... params) {
        return searchAddresses(params);
    }

    @Override
    protected void onPostExecute(List<SearchResult> results) {
        deliverResults(results);
    }

    /**
     * Searches {@link android.location.Address}s for a given query. Returns a list of
     * {@link com.avast.android.batterysaver.app.profiles.AddressSearchTask.SearchResult} objects
     * containing the formatted address string and the {@link com.google.android.gms.maps.model.LatLng}.
     *
     * @param params search query
     * @return list of results
     */
    protected List<SearchResult> searchAddresses(String... params) {
        List<SearchResult> adrresses = new ArrayList<SearchResult>();

        // Without a geocoder backend the search skips the lookup and returns an empty list instead
        // of failing.
        if (Geocoder.isPresent()) {
            // Only the first query is used, and an empty params array throws here.
            String locationName = params[0];
            try {
                // Asks for at most 10 matches.
                List<Address> addressList = mGeocoder.getFromLocationName(locationName, 10);
                // A null result from the geocoder is treated the same as no matches.
                if (addressList != null) {
                    for (Address address : addressList) {
                        String addr = AddressFormatter.formatAddress(address);
                        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                        adrresses.add(new SearchResult(addr, latLng));
                    }
                }
            } catch (IOException e) {
                // An I/O failure is only logged, so the listener still gets a non-null, possibly
                // empty, list.
                LogTags.UI.error(e, "Can't find address for search input: " + locationName);
            }
        }

        return adrresses;
    }

    protected void deliverResults(List<SearchResult> adrresses) {
        // With no listener the results are simply dropped.
        if (mListener != null) {
            mListener.onResults(adrresses);
        }
    }

    public interface AddressSearchListener {

        void onResults(List<SearchResult> result);
    }

    public static class SearchResult {

        private String address;

        private LatLng latLng;

        private SearchResult(String address, LatLng latLng) {
            this.address = address;
            this.latLng = latLng;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Creates a new instance of {@link com.google.android.gms.maps.model.LatLng} with the
         * stored coordinates.
         *
         * @return latlng
         */
        public LatLng getLatLng() {
            // Returns a new LatLng each call, so callers never share the stored instance.
            return new LatLng(latLng.latitude, latLng.longitude);
        }

        @Override
        public String toString() {
            return getAddress();
        }
    }
}
