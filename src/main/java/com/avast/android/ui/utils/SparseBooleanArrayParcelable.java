package com.avast.android.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;

/**
 * Parcelable implementation of {@link android.util.SparseBooleanArray}.
 */
public class SparseBooleanArrayParcelable extends SparseBooleanArray implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int[] keys = new int[size()];
        boolean[] values = new boolean[size()];

        for (int i = 0; i < size(); i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }

        // The count goes first so the reader can size both arrays before reading them; the order
        // size, keys, values must match createFromParcel exactly.
        parcel.writeInt(size());
        // Keys and values go in separate parallel arrays, so index i of each describes the same
        // entry.
        parcel.writeIntArray(keys);
        parcel.writeBooleanArray(values);
    }

    public static final Creator<SparseBooleanArrayParcelable> CREATOR = new Creator<SparseBooleanArrayParcelable>() {
        @Override
        public SparseBooleanArrayParcelable createFromParcel(Parcel parcel) {
            SparseBooleanArrayParcelable ret = new SparseBooleanArrayParcelable();

            int size = parcel.readInt();
            int[] keys = new int[size];
            boolean[] values = new boolean[size];

            // The arrays are sized from the count just read, because readIntArray and
            // readBooleanArray expect the length that was written.
            parcel.readIntArray(keys);
            parcel.readBooleanArray(values);

            for (int i = 0; i < size; i++) {
                // Entries are restored by key through put, giving the same key-to-value mapping
                // that was written.
                ret.put(keys[i], values[i]);
            }

            return ret;
        }

        @Override
        public SparseBooleanArrayParcelable[] newArray(int size) {
            return new SparseBooleanArrayParcelable[size];
        }
    };
}
