/*
 * Contract for supplying the set of package names treated as pre-installed.
 */
package com.avast.android.batterysaver.scanner.rating;

import java.util.Set;

public interface PreInstalledApps {

    Set getPreInstalledPackages();

}
