/*
 * Provides a fixed set of package names treated as pre-installed; a static initializer fills one
 * shared set when the class loads, and every instance returns that same set.
 */
package com.avast.android.batterysaver.scanner.rating;

import java.util.HashSet;
import java.util.Set;

public class DefaultPreInstalledApps implements PreInstalledApps {

    /**
     * Raw, mutable HashSet shared by all instances; the static block below fills it at class load,
     * before any instance can exist.
     */
    private static final Set packageNames = new HashSet();

    @Override
    public Set getPreInstalledPackages() {
        // Returns the live set, not a copy, so any change a caller makes is seen by every later
        // caller.
        return packageNames;
    }

    static {
        // initialize the set of pre-installed packages

        packageNames.add("com.android.chrome");
        packageNames.add("com.google.android.youtube");
        packageNames.add("com.google.android.calendar");
        packageNames.add("com.google.android.apps.docs.editors.docs");
        packageNames.add("com.google.android.apps.docs.editors.sheets");
        packageNames.add("com.google.android.apps.docs.editors.slides");
        packageNames.add("com.google.android.apps.plus");
        packageNames.add("com.google.android.gm");
        packageNames.add("com.google.android.keep");
        packageNames.add("com.google.android.apps.docs");
        packageNames.add("com.google.android.apps.translate");
        packageNames.add("com.google.android.apps.maps");
        packageNames.add("com.google.android.apps.genie.geniewidget");

    }

}
