// Stand-in for RegulaLog of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.core.utils;

public class RegulaLog {
    public static Object isEnableLog;
    public static void d(String p0, String p1) { }
    public static void e(String p0, String p1, Exception p2) { }
}
