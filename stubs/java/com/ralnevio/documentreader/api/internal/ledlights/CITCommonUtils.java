// Stand-in for CITCommonUtils of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.ledlights;

public class CITCommonUtils {
    public static int getCameraId(String p0) { return 0; }
}
