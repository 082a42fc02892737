// Stand-in for ImageInputData of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params;

import android.graphics.Bitmap;

public class ImageInputData {
    public ImageInputData(Bitmap p0, int p1, int p2) { }
    public Bitmap getBitmap() { return null; }
    public int getHeight() { return 0; }
    public byte[] getImgBytes() { return null; }
    public int getLight() { return 0; }
    public int getPageIndex() { return 0; }
        public int getType() { return 0; }
    public int getWidth() { return 0; }
}
