package com.calrevex.tracker.numbertracker;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.mobile.number.location.call.number.locator.call.tracker";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 90;
  public static final String VERSION_NAME = "1.0.90";
}
