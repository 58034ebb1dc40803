package com.avast.android.shepherd.core.internal;

/**
 * Turns a dotted config version ("3.12.1") into a number that orders like the version: 16 bits a part,
 * at most four parts.
 */
public class VersionUtils {

    public static long toLong(String version) {
        long result = 0;
        if (version == null || version.isEmpty()) {
            return result;
        }
        String[] parts = version.split("\\.");
        for (int i = 0; i < 4; i++) {
            long part = 0;
            if (i < parts.length) {
                try {
                    part = Long.parseLong(parts[i].trim()) & 0xFFFF;
                } catch (NumberFormatException e) {
                    part = 0;
                }
            }
            result = (result << 16) | part;
        }
        return result;
    }
}
