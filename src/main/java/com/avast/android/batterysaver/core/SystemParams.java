package com.avast.android.batterysaver.core;

/**
 * System parameters of the device (the maker's apps installed on it).
 */
public interface SystemParams extends AvastAppsProvider {
}
