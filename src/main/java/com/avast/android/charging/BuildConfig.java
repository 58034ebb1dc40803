package com.avast.android.charging;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.avast.android.charging";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "avast";
  public static final int VERSION_CODE = 167;
  public static final String VERSION_NAME = "1.4.3";
  public static final long BUILD_TIMESTAMP = 1511773167927L;
  public static final boolean IDE_BUILD = false;
  public static final boolean SNAPSHOT_BUILD = false;
  public static final String VERSION = "1.4.3";
  public static final String COMMIT_HASH = "73e37f90f84a2fd8b1ea87700e2ce1b199b20eeb";
  public static final String COMMIT_HASH_SHORT = "73e37f9";
}
