package com.avast.android.batterysaver.core;

import java.util.List;

/**
 * Lists the packages installed on the device.
 */
public interface PackagesProvider {

    /**
     * @param prefix only packages whose name starts with it, or all when null
     */
    List<String> getPackages(String prefix);
}
