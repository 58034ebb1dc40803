package com.avast.android.batterysaver.core;

import android.net.Uri;

/**
 * URIs that name an installed package, as system settings screens expect them.
 */
public final class PackageUris {

    private PackageUris() {
    }

    /**
     * {@code package:<packageName>}
     */
    public static Uri fromPackageName(String packageName) {
        return Uri.fromParts("package", packageName, null);
    }
}
