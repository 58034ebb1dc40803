/*
 * Holds one ad network entry of a native ad card, filled by Gson from the JSON keys network, id
 * and label, and passed between Android components as a Parcelable. CREATOR hands each parcel to
 * the protected constructor, which reads the three strings back. Equality and the hash use only
 * the network and the ad unit id, so two entries that differ only in label count as the same entry
 * in a set or as a map key.
 */
package com.avast.android.feed.nativead;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One ad network of a native ad card, as the feed JSON gives it: the network ("admob",
 * "facebook", "mopub", "flurry"...), its ad unit id and an optional label.
 */
public class NativeAdNetworkConfig implements Parcelable {

    @SerializedName("network")
    private String network;

    @SerializedName("id")
    private String adUnitId;

    @SerializedName("label")
    private String label;

    public NativeAdNetworkConfig(String network, String adUnitId, String label) {
        this.network = network;
        this.adUnitId = adUnitId;
        this.label = label;
    }

    /**
     * Reads network, ad unit id and label in the same order writeToParcel writes them; changing
     * either order alone would swap the fields after a round trip.
     */
    protected NativeAdNetworkConfig(Parcel in) {
        network = in.readString();
        adUnitId = in.readString();
        label = in.readString();
    }

    public String getNetwork() {
        return network;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(network);
        dest.writeString(adUnitId);
        dest.writeString(label);
    }

    public static final Creator<NativeAdNetworkConfig> CREATOR = new Creator<NativeAdNetworkConfig>() {
        @Override
        public NativeAdNetworkConfig createFromParcel(Parcel in) {
            return new NativeAdNetworkConfig(in);
        }

        @Override
        public NativeAdNetworkConfig[] newArray(int size) {
            return new NativeAdNetworkConfig[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NativeAdNetworkConfig that = (NativeAdNetworkConfig) o;
        // Each field is compared null-safely and the label is left out, so ("admob", "x1", "A")
        // equals ("admob", "x1", "B").
        return (network != null ? network.equals(that.network) : that.network == null)
            && (adUnitId != null ? adUnitId.equals(that.adUnitId) : that.adUnitId == null);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal entries share a hash; a null field
        // counts as 0.
        int result = network != null ? network.hashCode() : 0;
        return 31 * result + (adUnitId != null ? adUnitId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // A null field prints as "null", for example "null:x1".
        return network + ":" + adUnitId;
    }
}
