package com.avast.android.batterysaver.bus;

public abstract class BusIdentifier {

    protected final String packageName;

    public BusIdentifier(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means two different subclasses with the same package name are never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        BusIdentifier that = (BusIdentifier) o;

        // packageName must be non-null, or equals and hashCode throw.
        return packageName.equals(that.packageName);

    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public String toString() {
        return "mPackageName='" + packageName + '\'';
    }
}
