package com.obbemex.videolocker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obbemex.videolockerjp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "japanLite_jp";
  public static final String FLAVOR_version = "lite_jp";
  public static final String FLAVOR_language = "japan";
  public static final String APP_FLAVOR = "JAPAN";
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "1.2.1";
}
