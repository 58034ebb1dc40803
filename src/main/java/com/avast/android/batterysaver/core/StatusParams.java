package com.avast.android.batterysaver.core;

/**
 * Status parameters of the device (its installed packages).
 */
public interface StatusParams extends PackagesProvider {
}
