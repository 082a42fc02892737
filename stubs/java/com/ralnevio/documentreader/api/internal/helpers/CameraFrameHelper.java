// Stand-in for CameraFrameHelper of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.helpers;

import android.graphics.Paint;

import android.graphics.Paint.Cap;

import android.graphics.drawable.Drawable;

import android.graphics.drawable.shapes.Shape;

public class CameraFrameHelper {
    /**
     * All three helpers answer null whatever their arguments, so reading
     * getFrameSize(...).getWidth() would throw here.
     */
    public static CameraFrameHelper.FrameSize getFrameSize(String p0, int p1, int p2, int p3, int p4, int p5, double p6, double p7, float p8, int p9, int p10) { return null; }
    public static Shape getCameraFrameShape(int p0, float p1, int p2, int p3, int p4) { return null; }
    public static Drawable getLayerDrawableNew(Shape p0, Cap p1, int p2, int p3, int p4, boolean p5) { return null; }

    public static class FrameSize {
        private final int width;
        private final int height;

        public FrameSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }
}
