package com.avast.android.batterysaver.ignored;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Locale;

/**
 * The raw Comparable lets Collections.sort order rows by name. compareTo throws ClassCastException
 * for anything that is not an AppRow.
 */
public class AppRow extends Row implements Comparable {

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // listener may be unset. The click path and the check path report the same row and do
            // not say which of them fired.
            if (listener != null) {
                listener.onRowChanged(AppRow.this);
            }
        }
    };

    public final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (listener != null) {
                listener.onRowChanged(AppRow.this);
            }
        }
    };

    @Override
    public int compareTo(Object o) {
        return compareByName((AppRow) o);
    }

    public interface OnRowChangedListener {

        void onRowChanged(AppRow row);
    }

    private int id;
    private final String packageName;
    private final String appName;
    private OnRowChangedListener listener;

    private AppRow(int id, String packageName, String appName) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
    }

    /**
     * Constructor for non-saved apps.
     */
    public static AppRow create(String packageName, String appName) {
        return new AppRow(-1, packageName, appName);
    }

    /**
     * Constructor for saved apps.
     */
    public static AppRow create(int id, String packageName, String appName) {
        return new AppRow(id, packageName, appName);
    }

    public int getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Orders names case-insensitively with null names last. For example, "apple" sorts before
     * "Banana". Two null names give 0.
     */
    public int compareByName(AppRow another) {
        int diff = 0;
        // Equal rows return 0 without looking at names. Distinct rows whose names differ only in
        // case also return 0.
        if (!equals(another)) {
            final String appName1 = this.getAppName();
            final String appName2 = another.getAppName();
            if (appName1 != null && appName2 != null) {
                diff = appName1.toLowerCase(Locale.US).compareTo(appName2.toLowerCase(Locale.US));
            }
            else if (appName1 != null && appName2 == null) {
                diff = -1;
            }
            else if (appName1 == null && appName2 != null) {
                diff = 1;
            }
        }
        return diff;
    }

    /**
     * Equality uses only name and package, not id. A saved row and an unsaved row for the same app
     * are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AppRow appRow = (AppRow) o;

        if (appName != null ? !appName.equals(appRow.getAppName()) : appRow.getAppName() != null) {
            return false;
        }
        return !(packageName != null ? !packageName.equals(appRow.packageName) : appRow.packageName != null);

    }

    @Override
    public int hashCode() {
        int result = appName != null ? appName.hashCode() : 0;
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        return result;
    }

    /**
     * -1 marks a row with no stored IgnoredApp. create(packageName, appName) and clearId both
     * produce it.
     */
    public boolean isSaved() {
        return id != -1;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void clearId() {
        this.id = -1;
    }

    public void setListener(OnRowChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public String toString() {
        return "AppRow{" +
            "mId=" + id +
            ", mPackageName='" + packageName + '\'' +
            ", mAppName='" + appName + '\'' +
            '}';
    }
}
