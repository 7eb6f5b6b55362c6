package com.telritec.mobile.sudpresse.ena;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telritec.mobile.sudpresse.lameuse";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 771;
  public static final String VERSION_NAME = "5.30.2";
}
