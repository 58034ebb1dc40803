package com.avast.android.my;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GoogleProductLicense extends $AutoValue_GoogleProductLicense {
    public static final Parcelable.Creator<AutoValue_GoogleProductLicense> CREATOR = new Parcelable.Creator<AutoValue_GoogleProductLicense>() {
        @Override
        public AutoValue_GoogleProductLicense createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel writes, and it fails construction if that
            // string is null.
            return new AutoValue_GoogleProductLicense(
                    in.readString());
        }

        @Override
        public AutoValue_GoogleProductLicense[] newArray(int size) {
            return new AutoValue_GoogleProductLicense[size];
        }
    };

    AutoValue_GoogleProductLicense(String orderId) {
        super(orderId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one string is the whole parcel layout, and createFromParcel reads it back.
        dest.writeString(getOrderId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
