// Stand-in for ApplicationUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.utils;

import android.content.Context;

public class ApplicationUtil {
    public static Context getApplicationContext() { return null; }
}
