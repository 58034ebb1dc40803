package com.avast.android.batterysaver.app.offerwall;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.avast.android.batterysaver.core.LegacyDeviceId;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.charging.util.DisplayUtils;
import com.avast.android.offerwall.DeviceType;
import com.avast.android.offerwall.LicenseType;
import com.avast.android.offerwall.OfferwallConfig;
import com.avast.android.offerwall.Product;
import com.avast.android.offerwall.ScreenDpi;
import com.avast.android.shepherd.Shepherd;
import com.avast.android.shepherd.ShepherdConfig;
import com.squareup.okhttp.Interceptor;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Offerwall settings for this app. Everything except the active profile name is read once at
 * construction, so later remote config changes need a new instance.
 */
public class AbsOfferwallConfig implements OfferwallConfig {

    private final String termsUrl;

    private final String privacyUrl;

    private final String clientKey;

    private final String apiKey;

    private final int overrideFlag;

    private final String offerwallUrl;

    private final String partnerId;

    private final DeviceType deviceType;

    private final ScreenDpi screenDpi;

    private final String androidHardwareId;

    private final String mobileCarrier;

    private final ActiveProfileManager profileManager;

    @Inject
    public AbsOfferwallConfig(Context context, ActiveProfileManager profileManager) {
        this.profileManager = profileManager;
        // The remote parameters are named values of the Shepherd config; unset ones stay null.
        ShepherdConfig params = Shepherd.getConfig();

        // 1 when the remote config flags contain the override flag, otherwise 0.
        overrideFlag = Shepherd.getConfig().getFlags().contains("flag_offerwall_override") ? 1 : 0;

        offerwallUrl = params.getString("offerwall_url", null);
        termsUrl = params.getString("terms_url", null);
        privacyUrl = params.getString("offerwall_privacy_url", null);
        partnerId = params.getString("offerwall_partner_id", null);
        clientKey = params.getString("offerwall_client_key", null);
        apiKey = params.getString("offerwall_api_key", null);

        // Device type and density are fixed at construction, so a later configuration change is
        // not reflected.
        deviceType = DisplayUtils.isTablet(context) ? DeviceType.Tablet : DeviceType.Phone;
        screenDpi = resolveScreenDpi(context);
        androidHardwareId = LegacyDeviceId.getLegacyId(context);
        mobileCarrier = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    @Override
    public long getProductId() {
        return Product.ABS.code;
    }

    @Override
    public LicenseType getLicenseType() {
        return LicenseType.Free;
    }

    @Override
    public DeviceType getDeviceType() {
        return deviceType;
    }

    @Override
    public ScreenDpi getScreenDpi() {
        return screenDpi;
    }

    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getContentServerUrl() {
        return offerwallUrl;
    }

    /**
     * Read live from the profile manager on every call, unlike the other values.
     */
    public String getActiveProfileName() {
        return profileManager.getActiveProfileName();
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * Referrer, guid, license number, interceptor and user agent are always null here.
     */
    public String getReferrer() {
        return null;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    @Override
    public String getAmsGuid() {
        return null;
    }

    @Override
    public String getPartnerId() {
        return partnerId;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    @Override
    public int getClientParametersAdjustment() {
        return overrideFlag;
    }

    public String getLicenseNumber() {
        return null;
    }

    @Override
    public Interceptor getNetworkInterceptor() {
        return null;
    }

    public String getUserAgent() {
        return null;
    }

    /**
     * No Google account or advertising id is handed to the offerwall either.
     */
    @Override
    public String getGoogleAccount() {
        return null;
    }

    @Override
    public String getGoogleAdvertisingId() {
        return null;
    }

    @Override
    public boolean hasLicense() {
        return false;
    }

    @Override
    public String getAndroidHardwareId() {
        return androidHardwareId;
    }

    @Override
    public String getProgramLanguageIsoCode() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getMobileCarrier() {
        return mobileCarrier;
    }

    @Override
    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Maps the display density to an offerwall bucket. The raw values 213, 400 and 560 go to HIGH,
     * XHIGH and XXHIGH. Any density not listed falls back to HIGH.
     */
    private ScreenDpi resolveScreenDpi(Context context) {
        switch (context.getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return ScreenDpi.LOW;
            case DisplayMetrics.DENSITY_MEDIUM:
                return ScreenDpi.MEDIUM;
            case DisplayMetrics.DENSITY_HIGH:
            case 213:
                return ScreenDpi.HIGH;
            case DisplayMetrics.DENSITY_XHIGH:
            case 400:
                return ScreenDpi.XHIGH;
            case DisplayMetrics.DENSITY_XXHIGH:
            case 560:
                return ScreenDpi.XXHIGH;
            case DisplayMetrics.DENSITY_XXXHIGH:
                return ScreenDpi.XXXHIGH;
            default:
                return ScreenDpi.HIGH;
        }
    }
}
