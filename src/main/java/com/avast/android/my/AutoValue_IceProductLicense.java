package com.avast.android.my;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IceProductLicense extends $AutoValue_IceProductLicense {
    public static final Parcelable.Creator<AutoValue_IceProductLicense> CREATOR = new Parcelable.Creator<AutoValue_IceProductLicense>() {
        @Override
        public AutoValue_IceProductLicense createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel writes, and it fails construction if that
            // string is null.
            return new AutoValue_IceProductLicense(
                    in.readString());
        }

        @Override
        public AutoValue_IceProductLicense[] newArray(int size) {
            return new AutoValue_IceProductLicense[size];
        }
    };

    AutoValue_IceProductLicense(String licenseNumber) {
        super(licenseNumber);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one string is the whole parcel layout, and createFromParcel reads it back.
        dest.writeString(getLicenseKey());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
