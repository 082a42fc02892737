// Stand-in for HologramRectView of the vendor SDK (absent from the tree): the overlay that marks hologram
// areas; here a plain view that draws nothing. Members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralnevio.documentreader.api.results.DocLivenessRect;
import java.util.List;

public class HologramRectView extends View {
    public HologramRectView(Context context) { super(context); }
    public HologramRectView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDocLivenessRects(List<DocLivenessRect> rects) { }
    public void stop() { }
}
