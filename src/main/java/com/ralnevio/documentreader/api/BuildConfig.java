package com.ralnevio.documentreader.api;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.ralnevio.documentreader.api";
  public static final String VERSION_NAME = "9.4.12820";
    public static final String BUILD_TYPE = "release";
    public static final Boolean DebugMode = false;
    public static final Boolean DebugSaveLogs = DebugMode;
    public static final Boolean ShortLogs = DebugSaveLogs;
    public static final String SamplesDir = "develop";
    public static final String ApiBranchNameForUITests = "develop";
    public static final String DeviceName = "unsetedDevice";
    public static final String ImageForStore ="none";
}
