package com.avast.android.lib.ipinfo.internal.sessionIp;

import com.avast.android.batterysaver.core.SessionDirectorProto;
import com.avast.android.batterysaver.core.IpInfoLogging;
import com.avast.android.lib.ipinfo.exception.BackendException;

import retrofit.RetrofitError;

public class SessionIpCommunicator {
    private SessionDirectorApi api;

    SessionIpCommunicator(SessionDirectorApi api) {
        this.api = api;
    }

    /**
     * Sends an empty request and returns the IP of the session in the response. Any RetrofitError
     * becomes a BackendException.
     */
    public String fetchSessionIp() throws BackendException {
        try {
            return api.getSessionDetails(SessionDirectorProto.SessionDetailsRequest.newBuilder().build()).getSession().getIp();
        } catch (RetrofitError e) {
            String errorMessage = e.getMessage();
            // Uses the cause's text when the error has no message of its own.
            if (errorMessage == null) {
                errorMessage = e.getCause().toString();
            }
            IpInfoLogging.log.debug("SessionIpCommunicator: getSessionDetails onFailure: " + errorMessage);
            throw new BackendException(errorMessage);
        }
    }
}
