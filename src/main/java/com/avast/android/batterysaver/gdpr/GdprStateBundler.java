package com.avast.android.batterysaver.gdpr;

import android.os.Bundle;

import com.avast.android.batterysaver.core.BundleSource;
import com.avast.android.my.GoogleProductLicense;

/**
 * Writes a GdprState into the reused bundle from getBundle(). Keys are rewritten only when their
 * value changed, except consents, which are written every time.
 */
public class GdprStateBundler extends BundleSource<GdprState> {

    @Override
    protected Bundle toBundle(GdprState state) {
        Bundle bundle = getBundle();

        String productMode = state.getLicenseType();
        String oldProductMode = bundle.getString("productMode", null);
        // productMode and partnerId must be non-null here, because equals is called on them.
        if (!productMode.equals(oldProductMode)) {
            bundle.putString("productMode", productMode);
        }

        bundle.putParcelable("myConsents", state.getConsents());

        GoogleProductLicense oldLicense = bundle.getParcelable("productLicense");
        GoogleProductLicense license = state.getLicense();
        // A null license never overwrites or clears a license already stored in the bundle.
        if (license != null && !license.equals(oldLicense)) {
            bundle.putParcelable("productLicense", license);
        }

        String oldPartnerId = bundle.getString("partnerId", null);
        String partnerId = state.getPartnerId();
        if (!partnerId.equals(oldPartnerId)) {
            bundle.putString("partnerId", partnerId);
        }

        return bundle;
    }
}
