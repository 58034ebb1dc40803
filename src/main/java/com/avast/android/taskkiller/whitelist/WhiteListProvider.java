package com.avast.android.taskkiller.whitelist;

import java.util.Set;

/**
 * Source of built-in package names used to seed the white list.
 */
public interface WhiteListProvider {

    Set<String> getSystemPackages();

    Set<String> getAllPackages();

}
