package com.quanorex.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.quanorex.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "production";
    public static final int VERSION_CODE = 448501;
    public static final String VERSION_NAME = "14.85.1";
    public static final Boolean TEST = false;
    public static final boolean DEBUG = false;
    public static final String ENV = "PROD";
    public static final String GIT_HASH = "b1f78d88b1";
    public static final String GIT_BRANCH = "staging_huawei";
    public static final String TERMS_AND_CONDITIONS_VERSION = "1.0";

    public static final long TIMESTAMP = System.currentTimeMillis();
}
