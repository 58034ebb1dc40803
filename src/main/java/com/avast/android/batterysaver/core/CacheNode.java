package com.avast.android.batterysaver.core;

/**
 * Marker for Cacheable items that are single nodes, directory or file.
 */
public interface CacheNode extends Cacheable {

}
