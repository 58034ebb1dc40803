package com.avast.android.batterysaver.app.profiles;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.avast.android.weather.utils.Logger;
import com.avast.android.batterysaver.util.AddressFormatter;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * Resolves one LatLng to a formatted address string off the main thread and hands it, possibly
 * null, to the callback.
 */
public class ReverseGeocodeTask extends AsyncTask<LatLng, Void, String> {

    public interface AddressCallback {
        void onAddressResolved(String address);
    }

    private Geocoder mGeocoder;
    private AddressCallback mCallback;

    public ReverseGeocodeTask(Context context, AddressCallback callback) {
        // The Geocoder gets the application context, not the caller's.
        mGeocoder = new Geocoder(context.getApplicationContext());
        mCallback = callback;
    }

    @Override
    protected String doInBackground(LatLng... locations) {
        return geocodeLocation(locations);
    }

    protected String geocodeLocation(LatLng... locations) {
        String address = null;

        // Needs at least one location: an empty call throws, and locations after the first are
        // ignored.
        LatLng location = locations[0];

        if (Geocoder.isPresent()) {
            try {
                // Only the first match is requested and formatted.
                List<Address> geoResults = mGeocoder.getFromLocation(location.latitude, location.longitude, 1);

                if (geoResults != null && !geoResults.isEmpty()) {
                    Address firstResult = geoResults.get(0);
                    address = AddressFormatter.formatAddress(firstResult);
                }
            } catch (IOException e) {
                // On an I/O failure the address stays null, just as it does without a Geocoder or
                // with no match.
                Logger.LOCATION.error(e, "Can't find address for location: " + location);
            }

        } // else can't geocode

        return address;
    }

    @Override
    protected void onPostExecute(String address) {
        deliverAddress(address);
    }

    protected void deliverAddress(String address) {
        // With a null callback the result is dropped.
        if (mCallback != null) {
            mCallback.onAddressResolved(address);
        }
    }
}
