// Stand-in for PreviewMaskView of the vendor SDK (absent from the tree): the mask around the camera
// frame; here a plain view that draws nothing. Members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class PreviewMaskView extends View {
    public PreviewMaskView(Context context) { super(context); }
    public PreviewMaskView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setBackgroundMaskAlpha(float alpha) { }
    public void setBackgroundMaskColor(int color) { }
    public void setRadius(float[] radius) { }
    public void setRect(Rect rect) { }
}
