package com.quanorex.android.payment;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.quanorex.android.payment";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final String ENV = "PROD";
}
