package com.avast.android.batterysaver.core;

/**
 * Marker with no members; every tracking data shape extends it.
 */
public interface TrackingData{
}
