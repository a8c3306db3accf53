package com.evtetec.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evtetec.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 12364;
  public static final String VERSION_NAME = "9.2";
  // Fields from build type: release
  public static final boolean USE_CRASHLYTICS = false;
}
