package com.quanorex.android.common.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.quanorex.android.common.common";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "production";
    public static final String TERMS_AND_CONDITIONS_VERSION = "1.0";
    public static final String OKHTTP_VERSION = "5.3.2";
    public static final int VERSION_CODE = 448501;
    public static final String VERSION_NAME = "14.85.1";
    public static final String ENV = "PROD";
}
