package com.quanorex.android.data.ancillaries;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.quanorex.android.data.ancillaries";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "production";
    public static final String ENV = "PROD";
}
