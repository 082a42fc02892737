// Stand-in for LayoutUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

import android.widget.ImageView;

public class LayoutUtil {
    public static void centerInParent(ImageView p0) { }
}
