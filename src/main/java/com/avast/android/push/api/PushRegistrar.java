package com.avast.android.push.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.ErrorReporter;
import com.avast.android.batterysaver.core.PushConfig;
import com.avast.android.batterysaver.core.PushLogger;
import com.avast.android.batterysaver.core.PushProto;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit.RetrofitError;

/**
 * Registers a push id with the push server, using the device, locale and app data from PushConfig.
 */
public class PushRegistrar {

    private final PushApiProvider pushApiProvider;
    private final PushConfig config;

    public PushRegistrar(PushApiProvider pushApiProvider, PushConfig config) {
        this.pushApiProvider = pushApiProvider;
        this.config = config;
    }

    /**
     * The success flag from performRegistration is dropped here.
     */
    public void register(String pushId) {
        performRegistration(pushId);
    }

    /**
     * Builds the registration request to supplied device, with supplied push id.
     *
     * @param pushId push id
     * @param pushConfig device configuration
     * @return registration request
     */
    private PushProto.RegistrationRequest buildRegistration(String pushId, PushConfig pushConfig) {
        PushProto.RegistrationRequest.Builder builder = PushProto.RegistrationRequest.newBuilder();

        // timezone offset in minutes
        long currentMillis = System.currentTimeMillis();
        // getOffset returns milliseconds at the current instant, including daylight saving. For
        // example, 7,200,000 ms becomes 120 and -18,000,000 ms becomes -300.
        int offset = (int) TimeUnit.MILLISECONDS.toMinutes(
                TimeZone.getDefault().getOffset(currentMillis));
        builder.setTimezoneOffset(offset);

        builder.setBuildNumber(pushConfig.getBuildNumber());
        builder.setPlatform(PushProto.Platform.ANDROID);
        builder.setPushType(PushProto.PushType.GCM);
        builder.setLanguage(Locale.getDefault().getLanguage());
        builder.setCountry(Locale.getDefault().getCountry());
        builder.setRegistrationId(pushId);
        builder.setApiKey(pushConfig.getProductId());
        builder.setPartnerId(pushConfig.getSecret());
        builder.setAppFlags(pushConfig.getFlavor());
        builder.setUserId(pushConfig.getUserId());

        Context context = pushConfig.getApplicationContext();
        // If the package lookup fails, the request is still sent without version name and code.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            builder.setVersionName(packageInfo.versionName);
            builder.setVersionCode(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // this should not happen
            PushLogger.log.warning(e, "Own package not found, nothing to do here.");
        }

        // A non-empty SIM country overrides the locale country set above. It is upper-cased with
        // Locale.US so the result does not depend on the device locale.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            final String simCountry = telephonyManager.getSimCountryIso();
            if (!TextUtils.isEmpty(simCountry)) {
                builder.setCountry(simCountry.toUpperCase(Locale.US));
            }
        }

        return builder.build();
    }

    /**
     * Returns true only when registerGcm completed without a RetrofitError. Other exceptions are
     * not caught and reach the caller.
     */
    public boolean performRegistration(String pushId) {
        boolean rc = false;

        PushLogger.log.info("Registering with ExampleCo push server");
        try {
            PushProto.RegistrationRequest rr = buildRegistration(pushId, config);
            pushApiProvider.getPushApi(config).registerGcm(rr);
            rc = true;
        } catch (RetrofitError error) {
            ErrorReporter.getInstance().scheduleRetry(error, "PUSH_REGISTRATION", 30, 5);
        }
        return rc;
    }
}
