// Stand-in for DrawRectangleView of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

public class DrawRectangleView {
    public void drawRect(int p0, int p1, int p2, int p3, boolean p4) { }
    public void invalidate() { }
    public void setDrawingColor(int p0) { }
    public void setFadeAfter(int p0) { }
    public Object setOnTouchListener(Object p0, Object p1) { return null; }
    public void setStrokeWidth(int p0) { }
}
