// Stand-in for HttpRequestHelper of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.http;

import java.util.Map;

public class HttpRequestHelper {
    public static byte[] executeGetHttpRequest(String p0, Map<String,String> p1) { return null; }
    public static byte[] executePostHttpRequest(String p0, Object p1, Map<String,String> p2) { return null; }
}
