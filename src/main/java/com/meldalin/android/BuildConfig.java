package com.meldalin.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.moovrph.android";

  public static final String FLAVOR = "moovrph";

  public static final int VERSION_CODE = 58;

  public static final String VERSION_NAME = "6.6";

  public static final String BUG_FENDER = "YOUR_BUGFENDER_APP_KEY";

  public static final Boolean IS_POWERED_BY = false;

  public static final String InternalFleet = "shared";
}
