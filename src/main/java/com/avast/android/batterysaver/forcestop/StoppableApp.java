package com.avast.android.batterysaver.forcestop;

import android.os.Parcel;
import android.os.Parcelable;

import com.avast.android.batterysaver.scanner.drainers.DrainingApp;
import com.avast.android.batterysaver.scanner.rating.AppRating;

import java.util.List;

/**
 * Parcelable record of one app to stop: package name, consumption share and estimated save time in
 * milliseconds, where -1 means unknown.
 */
public class StoppableApp implements Parcelable {

    private String packageName;

    private float percentage;

    /**
     * -1 marks an unknown estimate; the DrainingApp constructor leaves it at this value.
     */
    private long estimatedSaveTime = -1;

    public static final Parcelable.Creator<StoppableApp> CREATOR
            = new Parcelable.Creator<StoppableApp>() {

        @Override
        public StoppableApp createFromParcel(Parcel parcel) {
            return new StoppableApp(parcel);
        }

        @Override
        public StoppableApp[] newArray(int size) {
            return new StoppableApp[size];
        }
    };

    /**
     * Fields are read in the same order writeToParcel writes them, so both sides must change
     * together.
     */
    public StoppableApp(Parcel parcel) {
        packageName = parcel.readString();
        percentage = parcel.readFloat();
        estimatedSaveTime = parcel.readLong();
    }

    /**
     * An app picked by its package name alone (the developer force-stop screen): no share, no estimate.
     */
    public StoppableApp(String packageName) {
        this.packageName = packageName;
    }

    public StoppableApp(DrainingApp app) {
        packageName = app.getAppInfo().getPackageName();
        percentage = app.getConsumption();
    }

    public StoppableApp(AppRating appRating) {
        packageName = appRating.getAppInfo().getPackageName();
        percentage = appRating.getConsumptionShare();
        estimatedSaveTime = appRating.getTimeToDrain();
    }

    public String getPackageName() {
        return packageName;
    }

    public float getPercentage() {
        return percentage;
    }

    /**
     * Returns estimated number of milliseconds, by which the battery life will be extended.
     * Use {@link #hasEstimatedSaveTime()} to check whether the value is filled in.
     *
     * @return Estimated number of milliseconds by which the battery live will be extended.
     */
    public long getEstimatedSaveTime() {
        return estimatedSaveTime;
    }

    /**
     * Returns whether estimated save time is filled in.
     *
     * @return True if {@link #getEstimatedSaveTime()} can be safely used. Otherwise false.
     */
    public boolean hasEstimatedSaveTime() {
        return estimatedSaveTime != -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeFloat(percentage);
        dest.writeLong(estimatedSaveTime);

    }

    /**
     * Returns null for a null list and an empty array for an empty list.
     */
    public static StoppableApp[] fromRatings(List<AppRating> ratings) {
        StoppableApp[] result = null;
        if (ratings == null) {
            return result;
        }

        result = new StoppableApp[ratings.size()];

        for (int i = 0, size = ratings.size(); i < size; i++) {
            result[i] = new StoppableApp(ratings.get(i));
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoppableApp that = (StoppableApp) o;

        if (packageName != null ? !packageName.equals(that.getPackageName()) : that.getPackageName() != null)
            return false;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(percentage, that.getPercentage()) != 0) return false;
        if (estimatedSaveTime != that.getEstimatedSaveTime()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The percentage is rounded to hundredths before hashing, e.g. 0.127f gives 13. Equal
        // floats round equally, so hashing stays consistent with equals.
        int result = (int) Math.round(percentage * 100) * 31;
        result += packageName != null ? packageName.hashCode() : 0;
        return result * 31 + Long.valueOf(estimatedSaveTime).hashCode();
    }

    @Override
    public String toString() {
        return "StoppableApp{" +
                "mPackageName=" + packageName +
                ",mPercentage=" + percentage +
                ",mEstimatedSaveTime=" + estimatedSaveTime +
                "}";
    }
}
