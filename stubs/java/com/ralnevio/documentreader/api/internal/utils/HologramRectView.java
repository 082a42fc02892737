// Stand-in for HologramRectView of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

import com.ralnevio.documentreader.api.results.DocLivenessRect;
import java.util.List;

public class HologramRectView {
    public void setDocLivenessRects(List<DocLivenessRect> p0) { }
    public void setVisibility(int p0) { }
    public void stop() { }
}
