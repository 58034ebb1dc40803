package com.avast.android.weather;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.avast.android.weather";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 64;
  public static final String VERSION_NAME = "1.1.1";
  public static final String VERSION = "1.1.1";
  public static final boolean SNAPSHOT_BUILD = false;
  public static final boolean IDE_BUILD = false;
  public static final long BUILD_TIMESTAMP = 1511768949049L;
  public static final String COMMIT_HASH = "b86518a8df6899053c5d72bebe23c8d1e028213f";
  public static final String COMMIT_HASH_SHORT = "b86518a-m";
}
