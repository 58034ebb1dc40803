package com.avast.android.lib.ipinfo.internal.IpInfo;

import android.os.AsyncTask;

import com.avast.android.lib.ipinfo.AddressInfo;
import com.avast.android.lib.ipinfo.IpInfoCallback;
import com.avast.android.lib.ipinfo.exception.BackendException;

import java.util.List;

/**
 * The task returns the exception instead of throwing it, because doInBackground cannot throw
 * checked exceptions.
 */
public class IpInfoAsyncTask extends AsyncTask<Void, Void, BackendException> {
    IpInfoCallback callback;
    String[] ips;
    List<AddressInfo> results;

    public IpInfoAsyncTask(String[] ips, IpInfoCallback callback) {
        this.ips = ips;
        this.callback = callback;
    }

    @Override
    protected BackendException doInBackground(Void... params) {
        return lookupInBackground(params);
    }

    @Override
    protected void onPostExecute(BackendException e) {
        deliverResult(e);
    }

    protected BackendException lookupInBackground(Void... params) {
        try {
            // results is written on the background thread and read in onPostExecute only when no
            // exception was returned.
            this.results = IpInfoCommunicatorHolder.getCommunicator().resolveSynchronously(this.ips);
            return null;
        } catch (BackendException e) {
            return e;
        }
    }

    /**
     * Runs on the main thread via onPostExecute. Exactly one of onSuccess and onFailure is called.
     */
    protected void deliverResult(BackendException e) {
        if (e == null) {
            this.callback.onSuccess(this.results);
        } else {
            this.callback.onFailure(e);
        }
    }
}
