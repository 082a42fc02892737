// Stand-in for DrawRectangleView of the vendor SDK (absent from the tree): the overlay that marks the
// autofocus point; here a plain view that draws nothing. Members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DrawRectangleView extends View {
    public DrawRectangleView(Context context) { super(context); }
    public DrawRectangleView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void drawRect(int x, int y, int width, int height, boolean fadeAfter) { }
    public void setDrawingColor(int color) { }
    public void setFadeAfter(int delayMs) { }
    public void setStrokeWidth(int width) { }
}
