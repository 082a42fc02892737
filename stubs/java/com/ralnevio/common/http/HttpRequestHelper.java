// Stand-in for HttpRequestHelper of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.http;

import java.util.Map;

public class HttpRequestHelper {
    public static RequestResponseData executeGetHttpRequest(String p0, Map<String,String> p1) { return null; }
    public static RequestResponseData executePostHttpRequest(String p0, byte[] p1, Map<String,String> p2) { return null; }
}
