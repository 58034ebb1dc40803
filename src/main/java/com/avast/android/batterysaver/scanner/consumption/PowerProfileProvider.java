package com.avast.android.batterysaver.scanner.consumption;

/**
 * Retrieves power profile, does not load nor parse the files
 */
public interface PowerProfileProvider {

    /**
     * Declares no checked exception, unlike PowerProfileLoader.load().
     */
    PowerProfile get();

}
