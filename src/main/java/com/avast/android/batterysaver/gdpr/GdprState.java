package com.avast.android.batterysaver.gdpr;

import com.avast.android.my.GoogleProductLicense;
import com.avast.android.my.MyAvastConsents;

/**
 * Immutable snapshot handed to GdprStateBundler. license may be null. licenseType and partnerId
 * are expected non-null because the bundler calls equals on them.
 */
public final class GdprState {

    private final String licenseType;

    private final MyAvastConsents consents;

    private final GoogleProductLicense license;

    private final String partnerId;

    public GdprState(String licenseType, MyAvastConsents consents, GoogleProductLicense license, String partnerId) {
        this.licenseType = licenseType;
        this.consents = consents;
        this.license = license;
        this.partnerId = partnerId;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public MyAvastConsents getConsents() {
        return consents;
    }

    public GoogleProductLicense getLicense() {
        return license;
    }

    public String getPartnerId() {
        return partnerId;
    }
}
