// Stand-in for PreviewMaskView of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

import android.graphics.Rect;

public class PreviewMaskView {
    public void invalidate() { }
    public void setBackgroundMaskAlpha(float p0) { }
    public void setBackgroundMaskColor(int p0) { }
    public void setRadius(float[] p0) { }
    public void setRect(Rect p0) { }
}
