package com.avast.android.lib.ipinfo.internal.sessionIp;

import android.os.AsyncTask;

import com.avast.android.lib.ipinfo.SessionIpCallback;
import com.avast.android.lib.ipinfo.exception.BackendException;

public class SessionIpAsyncTask extends AsyncTask<Void, Void, BackendException> {
    SessionIpCallback callback;
    String sessionIp;

    public SessionIpAsyncTask(SessionIpCallback callback) {
        this.callback = callback;
    }

    @Override
    protected BackendException doInBackground(Void... params) {
        try {
            sessionIp = SessionIpProvider.getCommunicator().fetchSessionIp();
        } catch (BackendException e) {
            return e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(BackendException backendException) {
        deliverResult(backendException);
    }

    /**
     * Calls exactly one callback method: onSessionIp when no exception came back, otherwise
     * onSessionIpFailure.
     */
    protected void deliverResult(BackendException backendException) {
        if (backendException == null) {
            callback.onSessionIp(sessionIp);
        } else {
            callback.onSessionIpFailure(backendException);
        }
    }
}
