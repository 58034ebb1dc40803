package com.avast.android.batterysaver.core;

/**
 * Lists the packages installed on the device.
 */
public interface PackagesProvider {

    /**
     * @param prefix only packages whose name starts with it, or all when null
     */
    String[] getPackages(String prefix);
}
