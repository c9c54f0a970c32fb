package com.welnelor.neighbours;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welnelor.neighbours";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "swipeby";
  public static final int VERSION_CODE = 175;
  public static final String VERSION_NAME = "1.175";
  public static final String Password = "YOUR_PASSWORD_HERE";
}
