package com.avast.android.taskkiller.scanner;

import android.os.Parcel;
import android.os.Parcelable;

public class RunningApp implements Parcelable {

    public static final Creator<RunningApp> CREATOR = new Creator<RunningApp>() {
        @Override
        public RunningApp createFromParcel(Parcel in) {
            return new RunningApp(in);
        }

        @Override
        public RunningApp[] newArray(int size) {
            return new RunningApp[size];
        }
    };
    private String name;

    private String packageName;

    private long ram;

    /**
     * Tri-state: null means whitelist status was not evaluated (the three-argument constructor).
     * Otherwise it tells whether the package is whitelisted.
     */
    private Boolean whiteListed = null;

    RunningApp(String name, String packageName, long ram) {
        this.name = name;
        this.packageName = packageName;
        this.ram = ram;
    }

    RunningApp(String name, String packageName, long ram, boolean whiteListed) {
        this(name, packageName, ram);
        this.whiteListed = whiteListed;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side alone
     * corrupts every later field.
     */
    private RunningApp(Parcel in) {
        name = in.readString();
        packageName = in.readString();
        ram = in.readLong();
        byte wl = in.readByte();
        // The byte is -1 for null, 1 for true and 0 for false, matching writeToParcel.
        whiteListed = wl == -1 ? null : wl == 1;
    }

    /**
     * Adds amount of {@code ram} to this {@link RunningApp}.
     * 
     * @param ram Amount of RAM to add, {@code -1} if unknown
     */
    void addRam(long ram) {
        // -1 marks unknown RAM. Unknown plus known becomes the known amount (-1 then 300 gives
        // 300). Known plus unknown stays unchanged (200 then -1 gives 200). 200 then 300 gives
        // 500.
        if (this.ram != -1 && ram != -1) {
            this.ram += ram;
        } else if (ram != -1) {
            this.ram = ram;
        }
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getRam() {
        return ram;
    }

    public Boolean getWhiteListed() {
        return whiteListed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(packageName);
        dest.writeLong(ram);
        // Encodes the nullable Boolean as one byte: -1 null, 1 true, 0 false.
        dest.writeByte((byte) (whiteListed == null ? -1 : whiteListed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        RunningApp that = (RunningApp) o;

        // Assumes name and packageName are non-null; a null name throws here and in hashCode.
        return getRam() == that.getRam() && getWhiteListed() == that.getWhiteListed()
                && getName().equals(that.getName()) && getPackageName().equals(that.getPackageName());
    }

    @Override
    public int hashCode() {
        int result = getName().hashCode();
        result = 31 * result + getPackageName().hashCode();
        result = 31 * result + (int) (getRam() ^ (getRam() >>> 32));
        // Only TRUE contributes 1, so null and false whitelist states hash the same.
        result = 31 * result + (Boolean.TRUE.equals(getWhiteListed()) ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RunningApp{" +
                "mName='" + name + '\'' +
                ", mPackageName='" + packageName + '\'' +
                ", mRam=" + ram +
                ", mIsWhiteListed=" + whiteListed +
                '}';
    }

}
