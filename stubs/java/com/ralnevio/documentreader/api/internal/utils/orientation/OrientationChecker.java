// Stand-in for OrientationChecker of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils.orientation;

import android.content.Context;

public class OrientationChecker {
    public static boolean isPortrait(Context p0) { return false; }
}
