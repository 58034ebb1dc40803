package com.avast.android.batterysaver.core;

/**
 * A service that ServiceLocator calls back each time it hands the service out, after creating it.
 */
public interface PostInitializable {

    void postInit();
}
