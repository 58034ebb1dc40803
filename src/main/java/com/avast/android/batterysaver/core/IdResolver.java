package com.avast.android.batterysaver.core;

/**
 * Maps a guid string to an int id.
 */
public interface IdResolver {

    public int resolve(String guid);
}
