// Stand-in for PermissionUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.utils;

import android.content.Context;

public class PermissionUtil {
    public static boolean isPermissionGranted(Context p0, String p1) { return false; }
}
