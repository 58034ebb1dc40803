/*
 * Parcelable holder of four nullable consent flags: product marketing, product development,
 * third-party applications and third-party analytics. writeToParcel writes them in that order
 * through writeFlag, and CREATOR reads them back in the same order into the constructor, which
 * passes them on to the superclass.
 */
package com.avast.android.my;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

final class AutoValue_MyAvastConsents extends $AutoValue_MyAvastConsents {
    public static final Parcelable.Creator<AutoValue_MyAvastConsents> CREATOR = new Parcelable.Creator<AutoValue_MyAvastConsents>() {
        @Override
        public AutoValue_MyAvastConsents createFromParcel(Parcel in) {
            // The read order must mirror writeToParcel: four flags, each a presence int (0 means a
            // boolean int follows) and then the value.
            return new AutoValue_MyAvastConsents(
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null);
        }

        @Override
        public AutoValue_MyAvastConsents[] newArray(int size) {
            return new AutoValue_MyAvastConsents[size];
        }
    };

    /**
     * The parameter order is the order CREATOR reads the flags and writeToParcel writes them; all
     * three must change together.
     */
    AutoValue_MyAvastConsents(
            @Nullable Boolean productMarketing,
            @Nullable Boolean productDevelopment,
            @Nullable Boolean thirdPartyApplications,
            @Nullable Boolean thirdPartyAnalytics) {
        super(productMarketing, productDevelopment, thirdPartyApplications, thirdPartyAnalytics);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Worked example: flags (true, null, false, null) become the ints 0,1 then 1 then 0,0 then
        // 1; reading takes 0 and then 1 for true, 1 alone for null, 0 and then 0 for false, and 1
        // for null.
        writeFlag(dest, getProductMarketing());
        writeFlag(dest, getProductDev());
        writeFlag(dest, getThirdPartyApps());
        writeFlag(dest, getThirdPartyAnalytics());
    }

    // 1 marks a null flag and no value follows. 0 is followed by the flag as 1 or 0.
    private static void writeFlag(Parcel dest, Boolean flag) {
        if (flag == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(flag ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // The parcel holds only ints, so no special content is reported.
        return 0;
    }
}
