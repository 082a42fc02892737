// Stand-in for JsonUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

import org.json.JSONObject;

public class JsonUtil {
    /**
     * The readers answer null even for a key that is present, and the safePut writers leave the
     * JSONObject unchanged.
     */
    public static Boolean optBoolean(JSONObject p0, String p1) { return null; }
    public static Double optDouble(JSONObject p0, String p1) { return null; }
    public static int[] optIntArray(JSONObject p0, String p1) { return null; }
    public static Integer optInteger(JSONObject p0, String p1) { return null; }
    public static String optString(JSONObject p0, String p1) { return null; }
    public static void safePutKeyValue(JSONObject p0, String p1, String p2) { }
    public static void safePutObjectValue(JSONObject p0, String p1, Float p2) { }
    public static void safePutObjectValue(JSONObject p0, String p1, Integer p2) { }
    public static Object safePutObjectValue(JSONObject p0, String p1, JSONObject p2) { return null; }
    public static void safePutObjectValue(JSONObject p0, String p1, String p2) { }
    public static void safePutObjectValue(JSONObject p0, String p1, boolean p2) { }
    public static void safePutObjectValue(JSONObject p0, String p1, int p2) { }
}
