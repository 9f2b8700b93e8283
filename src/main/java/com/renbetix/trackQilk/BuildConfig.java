package com.renbetix.trackQilk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.orient.trackQilk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "orient";
  public static final int VERSION_CODE = 72;
  public static final String VERSION_NAME = "1.72";
  public static final String BASE_URL = "https://service-host.example/ServiceApi/api/";
}
