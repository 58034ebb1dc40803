package com.avast.android.batterysaver.core;

import com.avast.android.my.MyAvastConsents;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable consent payload. deviceName may be null; license and consents are required.
 */
abstract class BaseSetApplicationConsentsRequestPayload extends ConsentRecord {

    private final String deviceName;
    private final License license;
    private final MyAvastConsents consents;

    BaseSetApplicationConsentsRequestPayload(@Nullable String deviceName, License license, MyAvastConsents consents) {
        this.deviceName = deviceName;
        // Null license or consents fail here rather than later in equals or hashCode.
        if (license == null) {
            throw new NullPointerException("Null license");
        }
        this.license = license;
        if (consents == null) {
            throw new NullPointerException("Null consents");
        }
        this.consents = consents;
    }

    @Override
    @Nullable
    public String getId() {
        return deviceName;
    }

    @Override
    @NotNull
    public License getLicense() {
        return license;
    }

    @Override
    @NotNull
    public MyAvastConsents getConsents() {
        return consents;
    }

    @Override
    public String toString() {
        return "SetApplicationConsentsRequestPayload{"
                + "deviceName=" + deviceName + ", "
                + "license=" + license + ", "
                + "consents=" + consents
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ConsentRecord through its getters. getId is compared against deviceName.
        if (o instanceof ConsentRecord) {
            ConsentRecord that = (ConsentRecord) o;
            return ((this.deviceName == null) ? (that.getId() == null) : this.deviceName.equals(that.getId()))
                    && (this.license.equals(that.getLicense()))
                    && (this.consents.equals(that.getConsents()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields as equals, so equal payloads hash equal.
        int h = 1;
        h *= 1000003;
        h ^= (this.deviceName == null) ? 0 : this.deviceName.hashCode();
        h *= 1000003;
        h ^= this.license.hashCode();
        h *= 1000003;
        h ^= this.consents.hashCode();
        return h;
    }
}
