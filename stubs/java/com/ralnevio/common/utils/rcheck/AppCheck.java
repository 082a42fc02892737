// Stand-in for AppCheck of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.utils.rcheck;

import android.content.Context;

public class AppCheck {
    public static boolean EmDtc() { return false; }
    public static int InD(String p0) { return 0; }
    public static boolean RtD(Context p0) { return false; }
}
