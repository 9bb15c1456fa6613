package com.ixvera.iamin.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.ixvera.iamin.base";
  public static final String BUILD_TYPE = "release";

  // Field from build type: release
  public static final String HOST = "http://203.0.113.10:9093";
  public static final String PATH = "/wozai-app/api/v1/";
  public static final String TOKEN_KEY = "TOKEN";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
