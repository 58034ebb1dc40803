package com.avast.android.batterysaver.app.offerwall;

import android.content.Context;
import android.util.DisplayMetrics;

import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.ScreenSizeUtil;
import com.avast.android.offerwall.DeviceType;
import com.avast.android.offerwall.LicenseType;
import com.avast.android.offerwall.OfferwallConfig;
import com.avast.android.offerwall.Product;
import com.avast.android.offerwall.ScreenDpi;
import com.avast.android.shepherd.Shepherd;
import com.avast.shepherd.data.ParamsProto;
import com.squareup.okhttp.Interceptor;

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

    private final Settings settings;

    @Inject
    public AbsOfferwallConfig(Context context, Settings settings) {
        this.settings = settings;
        ParamsProto.Params params = Shepherd.getParams();

        // 1 when the remote config flags contain the override flag, otherwise 0.
        overrideFlag = Shepherd.getConfig().getFlags().contains("flag_offerwall_override") ? 1 : 0;

        offerwallUrl = params.getOfferwallParams().getOfferwallUrl().getValue();
        termsUrl = params.getCommonParams().getLegalParams().getTermsUrl().getValue();
        privacyUrl = params.getOfferwallParams().getAccessParams().getPrivacyUrl().getValue();
        partnerId = params.getOfferwallParams().getPartnerId().getValue();
        clientKey = params.getOfferwallParams().getAccessParams().getClientKey().getValue();
        apiKey = params.getOfferwallParams().getAccessParams().getApiKey().getValue();

        // Device type and density are fixed at construction, so a later configuration change is
        // not reflected.
        deviceType = ScreenSizeUtil.isTablet(context) ? DeviceType.Tablet : DeviceType.Phone;
        screenDpi = resolveScreenDpi(context);
    }

    @Override
    public int getProductCode() {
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

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getOfferwallUrl() {
        return offerwallUrl;
    }

    /**
     * Read live from settings on every call, unlike the other values.
     */
    @Override
    public String getActiveProfileName() {
        return settings.getActiveProfileName();
    }

    @Override
    public String getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * Referrer, guid, license number, interceptor and user agent are always null here.
     */
    @Override
    public String getReferrer() {
        return null;
    }

    @Override
    public String getTermsUrl() {
        return termsUrl;
    }

    @Override
    public String getGuid() {
        return null;
    }

    @Override
    public String getPartnerId() {
        return partnerId;
    }

    @Override
    public String getClientKey() {
        return clientKey;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public int getOverrideFlag() {
        return overrideFlag;
    }

    @Override
    public String getLicenseNumber() {
        return null;
    }

    @Override
    public Interceptor getInterceptor() {
        return null;
    }

    @Override
    public String getUserAgent() {
        return null;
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
