package com.avast.android.batterysaver.ignored;

import android.support.annotation.NonNull;

import java.util.Locale;

/**
 * Ordered by label, ignoring case. compareTo throws ClassCastException for anything that is not a
 * PackageEntry.
 */
public class PackageEntry implements Comparable {

    private final String packageName;

    private final String label;

    @Override
    public int compareTo(@NonNull Object another) {
        return compareByLabel((PackageEntry) another);
    }

    public PackageEntry(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public int compareByLabel(PackageEntry another) {
        final int result;

        if (equals(another)) {
            result = 0;
        } else {
            final String one = getLabel();
            final String other = another.getLabel();

            if (one != null && other != null) {
                // Locale.US keeps lowercasing the same on every device locale.
                result = one.toLowerCase(Locale.US).compareTo(other.toLowerCase(Locale.US));
            } else if (one != null && other == null) {
                result = -1;
            } else if (one == null && other != null) {
                result = 1;
            } else {
                result = 0;
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;

        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                equal = false;
            } else {
                PackageEntry that = (PackageEntry) o;

                // Equal only when both label and packageName match. Two nulls count as a match.
                if (label != null ? !label.equals(that.getLabel()) : that.getLabel() != null) {
                    equal = false;
                } else {
                    equal = !(packageName != null ? !packageName.equals(that.packageName) : that.packageName != null);
                }
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal entries hash the same.
        int result = label != null ? label.hashCode() : 0;

        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);

        return result;
    }
}
