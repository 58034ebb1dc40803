/*
 * Builds identity requests that carry the app's profile ID, package name and first install time,
 * and sends them through the injected PartnerIdApi. sendPartnerId adds a partner ID to the request
 * and reports whether the call finished without a RetrofitError. fetchPartnerId sends the request
 * without a partner ID and returns the one found in the response. Both methods share buildRequest,
 * and both log a network failure and turn it into false or null instead of throwing it.
 */
package com.avast.android.partner.internal.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.avast.android.common.hardware.ProfileIdProvider;
import com.avast.android.partner.internal.util.LH;
import com.avast.control.proto.AndroidProto;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class PartnerIdSender {

    private Context context;

    private PartnerIdApi api;

    @Inject
    public PartnerIdSender(Context context, PartnerIdApi api) {
        this.context = context;
        this.api = api;
    }

    /**
     * Send the partner id only to the server.
     * @param partnerId the partner id to send
     * @return true if the request was successful.
     */
    public boolean sendPartnerId(String partnerId) {
        AndroidProto.IdentityRequest request = buildRequest()
                .setPartnerId(partnerId)
                .build();

        boolean isSuccessful = false;
        try {
            AndroidProto.IdentityResponse response = api.sendRequest(request);
            // A null response still counts as success below; only a RetrofitError makes the result
            // false.
            if (response != null) {
                LH.logger.debug("Received response with partner id : " + response.getPartnerId());
            }

            isSuccessful = true;
        } catch (RetrofitError ex) {
            LH.logger.warn(ex, "Retrofit request failed");
        }
        return isSuccessful;
    }

    /**
     * Fetch the partner id from the server.
     */
    public String fetchPartnerId() {
        AndroidProto.IdentityRequest request = buildRequest().build();

        try {
            AndroidProto.IdentityResponse response = api.sendRequest(request);

            if (response != null) {
                String partnerId = response.getPartnerId();
                LH.logger.debug("Received response with partner id : " + partnerId);
                return partnerId;
            }

            LH.logger.debug("Received null response");
            // Null comes back both for a null response and for a failed request, so a caller can't
            // tell these two apart.
            return null;
        } catch (RetrofitError ex) {
            LH.logger.warn(ex, "Retrofit request failed");
            return null;
        }
    }

    private AndroidProto.IdentityRequest.Builder buildRequest() {
        String profileId = ProfileIdProvider.getProfileId(context);
        String packageName = context.getPackageName();
        long firstInstallTime = getInstallTime();
        return AndroidProto.IdentityRequest.newBuilder()
                .setProfileId(profileId)
                .setFirstInstallTime(firstInstallTime)
                .setPackageName(packageName);
    }

    private long getInstallTime() {
        final PackageManager packageManager = context.getPackageManager();
        // Stays 0 when the package manager or the package info can't be obtained, so the request
        // is still sent, with a zero install time.
        long firstInstallTime = 0;
        if (packageManager == null) {
            LH.logger.error("Unable to obtain package manager");
        } else {
            try {
                // Flags of 0 ask for no extra package fields; only firstInstallTime is read from
                // the result.
                PackageInfo selfPackageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (selfPackageInfo == null) {
                    LH.logger.error("Unable to obtain PackageInfo about self.");
                } else {
                    firstInstallTime = selfPackageInfo.firstInstallTime;
                }
            } catch (PackageManager.NameNotFoundException e) {
                LH.logger.error(e, "Unable to obtain PackageInfo about self.");
            }
        }

        return firstInstallTime;
    }
}
