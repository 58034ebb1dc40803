package com.avast.android.partner.internal.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.avast.android.batterysaver.core.DeviceIdCache;
import com.avast.android.batterysaver.core.IdentityMessages;
import com.avast.android.batterysaver.core.PartnerLog;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Wrapper to communicate with the backend API.
 */
public class PartnerIdService {

    /**
     * Context used to build the requests.
     */
    private final Context context;

    /**
     * Interface to the API.
     */
    private final PartnerIdApi api;

    @Inject
    public PartnerIdService(final Context context, final PartnerIdApi api) {
        this.context = context;
        this.api = api;
    }

    /**
     * @param partnerId
     *                unique ID of partner to store
     * @return true if the call was successful
     */
    public boolean sendPartnerId(final String partnerId) {
        boolean storeSucceeded = false;

        IdentityMessages.Request request = newRequestBuilder().setPartnerId(partnerId).build();
        // Only RetrofitError is caught; any other exception reaches the caller.
        try {
            // Any call that returns without a RetrofitError counts as stored, even a null
            // response. The response's partner ID is only logged.
            IdentityMessages.Response response = api.sendRequest(request);
            if (response != null) {
                PartnerLog.LOGGER.debug("Received response with partner id : " + response.getPartnerId());
            }

            // we have successfully stored the Partner ID.
            storeSucceeded = true;
        } catch (RetrofitError e) {
            logError(e);
        }

        return storeSucceeded;
    }

    /**
     * Retrieves partner ID from the backend. This call is blocking, so it needs to be called from another thread.
     *
     * @return unique ID of partner, null in case of a null response or "!restore_err!" if the request failed
     */
    public String restorePartnerId() {
        // Three outcomes: the server's ID (possibly empty), null for a null response, or the
        // sentinel "!restore_err!" on a RetrofitError. Callers check the sentinel first, so it
        // must never be a real partner ID.
        String partnerId = null;

        // No partner ID is set, which tells this request apart from a send.
        IdentityMessages.Request request = newRequestBuilder().build();
        try {
            IdentityMessages.Response response = api.sendRequest(request);
            if (response != null) {
                partnerId = response.getPartnerId();
                PartnerLog.LOGGER.debug("Received response with partner id : " + partnerId);
            } else {
                PartnerLog.LOGGER.debug("Received null response");
            }
        } catch (RetrofitError e) {
            logError(e);
            partnerId = "!restore_err!";
        }

        return partnerId;
    }

    /**
     * Helper method which formats a given error to a String message and logs it.
     *
     * @param e error that should be logged
     */
    private void logError(final RetrofitError e) {
        final String errMsg = "Retrofit request failed. Kind:" + e.getKind() + " message:" + e.getMessage();

        // Network failures are logged at debug, all other kinds at warn.
        if (RetrofitError.Kind.NETWORK.equals(e.getKind())) {
            PartnerLog.LOGGER.debug(e, errMsg);
        } else {
            PartnerLog.LOGGER.warn(e, errMsg);
        }
    }

    /**
     * Creates a new instance of the request builder with the device ID, installation time and package name set
     *
     * @return request builder instance with all typical data set
     */
    private IdentityMessages.Request.Builder newRequestBuilder() {
        String deviceId = DeviceIdCache.getDeviceId(context);
        String packageName = context.getPackageName();
        // Install time is 0 when it cannot be read, and the request is still sent.
        long installTime = getInstallTime();

        return IdentityMessages.Request.newBuilder().setDeviceId(deviceId).setInstallTime(installTime).setPackageName(packageName);
    }

    /**
     * @return installation time of your package in epoch milliseconds, 0 if unavailable
     */
    private long getInstallTime() {
        // Stays 0 when the package manager is missing, the package info is null, or the package is
        // not found. Each case is logged as critical.
        long installTime = 0;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            PartnerLog.LOGGER.critical("Unable to obtain package manager");
        } else {
            try {
                // Flags 0 request no extra data; firstInstallTime is filled without any flag.
                PackageInfo selfPackageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (selfPackageInfo == null) {
                    PartnerLog.LOGGER.critical("Unable to obtain PackageInfo about self.");
                } else {
                    installTime = selfPackageInfo.firstInstallTime;
                }
            } catch (PackageManager.NameNotFoundException e) {
                PartnerLog.LOGGER.critical(e, "Unable to obtain PackageInfo about self.");
            }
        }
        return installTime;
    }
}
