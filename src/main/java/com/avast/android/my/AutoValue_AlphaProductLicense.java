package com.avast.android.my;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

final class AutoValue_AlphaProductLicense extends $AutoValue_AlphaProductLicense {
    public static final Parcelable.Creator<AutoValue_AlphaProductLicense> CREATOR = new Parcelable.Creator<AutoValue_AlphaProductLicense>() {
        @Override
        public AutoValue_AlphaProductLicense createFromParcel(Parcel in) {
            // The read order must mirror writeToParcel: a presence int (0 means a productEdition
            // string follows), then walletKey, then containerId.
            return new AutoValue_AlphaProductLicense(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_AlphaProductLicense[] newArray(int size) {
            return new AutoValue_AlphaProductLicense[size];
        }
    };

    AutoValue_AlphaProductLicense(
            @Nullable String productEdition,
            String walletKey,
            String containerId) {
        super(productEdition, walletKey, containerId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 1 marks a null productEdition and no string follows. 0 is followed by the string.
        if (getToken() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getToken());
        }
        dest.writeString(getKey());
        dest.writeString(getSignature());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
