// Stand-in for ImageInputData of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params;

import android.graphics.Bitmap;

public class ImageInputData {
    public ImageInputData(Bitmap p0, int p1, int p2) { }
    public boolean getBitmap() { return false; }
    public Object getHeight() { return null; }
    public boolean getImgBytes() { return false; }
    public Object getLight() { return null; }
    public Object getPageIndex() { return null; }
    public engageDevice getType() { return null; }
    public Object getWidth() { return null; }
}
