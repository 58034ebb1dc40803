package com.avast.android.burger.internal.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable A/B test entry made of a test name and its variant. Either field may be null, and
 * equals and hashCode handle that.
 */
public final class ABNTest implements Parcelable {
    public static final Parcelable.Creator<ABNTest> CREATOR = new Parcelable.Creator<ABNTest>() {
        public ABNTest createFromParcel(Parcel in) {
            // Rewind the parcel if it has already been read to its end.
            if (in.dataPosition() == in.dataSize()) {
                in.setDataPosition(0);
            }
            return new ABNTest(in);
        }

        public ABNTest[] newArray(int size) {
            return new ABNTest[size];
        }
    };

    public final String test;
    public final String variant;

    /**
     * Reads the fields in the order writeToParcel writes them, test first and then variant.
     * Changing one side alone shifts every field.
     */
    protected ABNTest(Parcel in) {
        test = in.readString();
        variant = in.readString();
    }

    @Override
    public String toString() {
        return "[test: " + test + " variant: " + variant + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(test);
        dest.writeString(variant);
    }

    /**
     * Null-safe comparison of both fields. Two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ABNTest abnTest = (ABNTest) o;

        if (test != null ? !test.equals(abnTest.test) : abnTest.test != null) return false;
        if (variant != null ? !variant.equals(abnTest.variant) : abnTest.variant != null) {
            return false;
        }

        return true;
    }

    /**
     * A null field contributes 0, and the fields are combined with the usual 31 multiplier, so
     * equal entries hash alike.
     */
    @Override
    public int hashCode() {
        int result = test != null ? test.hashCode() : 0;
        result = 31 * result + (variant != null ? variant.hashCode() : 0);
        return result;
    }
}
