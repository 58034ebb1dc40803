package com.avast.android.batterysaver.core;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable license value. Only licenseType is required; the other four fields may be null.
 */
abstract class BaseLicense extends License {
    BaseLicense(String licenseType, @Nullable String walletKey, @Nullable String containerId, @Nullable String orderId, @Nullable String licenseNumber) {
        // Rejecting null here lets equals and hashCode dereference licenseType without a check.
        if (licenseType == null) {
            throw new NullPointerException("Null licenseType");
        }
        this.licenseType = licenseType;
        this.walletKey = walletKey;
        this.containerId = containerId;
        this.orderId = orderId;
        this.licenseNumber = licenseNumber;
    }

    private final String licenseType;
    @Nullable
    private final String walletKey;
    @Nullable
    private final String containerId;
    @Nullable
    private final String orderId;
    @Nullable
    private final String licenseNumber;

    /**
     * JSON names come from LicenseTypeAdapter, which writes the field names rather than the getter
     * names.
     */
    @Override
    @SerializedName("type")
    @NotNull
    public String getType() {
        return licenseType;
    }

    @Override
    @Nullable
    public String getAlphaId() {
        return walletKey;
    }

    @Override
    @Nullable
    public String getAlphaKey() {
        return containerId;
    }

    @Override
    @Nullable
    public String getGoogleToken() {
        return orderId;
    }

    @Override
    @Nullable
    public String getIceToken() {
        return licenseNumber;
    }

    @Override
    public String toString() {
        return "License{"
                + "licenseType=" + licenseType + ", "
                + "walletKey=" + walletKey + ", "
                + "containerId=" + containerId + ", "
                + "orderId=" + orderId + ", "
                + "licenseNumber=" + licenseNumber
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any License through its getters, not only BaseLicense. A null field equals only
        // a null value.
        if (o instanceof License) {
            License that = (License) o;
            return (this.licenseType.equals(that.getType()))
                    && ((this.walletKey == null) ? (that.getAlphaId() == null) : this.walletKey.equals(that.getAlphaId()))
                    && ((this.containerId == null) ? (that.getAlphaKey() == null) : this.containerId.equals(that.getAlphaKey()))
                    && ((this.orderId == null) ? (that.getGoogleToken() == null) : this.orderId.equals(that.getGoogleToken()))
                    && ((this.licenseNumber == null) ? (that.getIceToken() == null) : this.licenseNumber.equals(that.getIceToken()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields as equals, in the same order, so equal licenses hash equal.
        int h = 1;
        h *= 1000003;
        h ^= this.licenseType.hashCode();
        h *= 1000003;
        h ^= (this.walletKey == null) ? 0 : this.walletKey.hashCode();
        h *= 1000003;
        h ^= (this.containerId == null) ? 0 : this.containerId.hashCode();
        h *= 1000003;
        h ^= (this.orderId == null) ? 0 : this.orderId.hashCode();
        h *= 1000003;
        h ^= (this.licenseNumber == null) ? 0 : this.licenseNumber.hashCode();
        return h;
    }
}
