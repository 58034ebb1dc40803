package com.avast.android.batterysaver.core;

/**
 * Read-only access to an app's name, version code and description.
 */
public interface AppInfo2 {

    public String getName();

    public int getVersionCode();

    public String getDescription();

}
