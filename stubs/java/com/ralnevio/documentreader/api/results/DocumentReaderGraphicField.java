// Stand-in for DocumentReaderGraphicField of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import android.graphics.Bitmap;

public class DocumentReaderGraphicField {
    public Object fieldType;
    public boolean light;
    public int pageIndex;
    public boolean sourceType;
    public Bitmap getBitmap() { return null; }
}
