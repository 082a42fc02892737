// Stand-in for DocumentReaderGraphicField of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import android.graphics.Bitmap;

public class DocumentReaderGraphicField {
    public int fieldType;
    public int light;
    public int pageIndex;
    public int sourceType;
    public Bitmap getBitmap() { return null; }
}
