package com.avast.android.batterysaver.app.home.dialog;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.util.GeocoderUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * Turns one LatLng into address text off the main thread and hands the text, or null, to the
 * callback.
 */
public class FindAddressTask extends AsyncTask<LatLng, Void, String> {

    private Geocoder geocoder;
    private OnAddressFoundCallback callback;

    public interface OnAddressFoundCallback {

        public void onAddressFound(String address);

    }

    public FindAddressTask(Context context, OnAddressFoundCallback callback) {
        // Keeps the application context, so a running task does not hold on to an Activity.
        geocoder = new Geocoder(context.getApplicationContext());
        this.callback = callback;
    }

    @Override
    protected String doInBackground(LatLng... params) {
        // Only the first location is used; any extra parameters are ignored.
        return findAddress(params[0]);
    }

    @Override
    protected void onPostExecute(String address) {
        deliverAddress(address);
    }

    protected String findAddress(LatLng location) {
        // With no geocoder backend, no match or an IOException, the result is null and the
        // callback still runs with it.
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = geocoder.getFromLocation(location.latitude,
                        location.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    return GeocoderUtils.getAddressText(addresses.get(0));
                }
            } catch (IOException e) {
                Alfs.ui.b(e, "Can't find address for location: " + location);
            }
        }

        return null;
    }

    protected void deliverAddress(String address) {
        // With no callback the result is dropped.
        if (callback != null) {
            callback.onAddressFound(address);
        }
    }

}
