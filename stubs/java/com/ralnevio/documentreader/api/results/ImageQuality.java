// Stand-in for ImageQuality of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import java.util.List;

public class ImageQuality {
    public List<Object> boundRects;
    public int featureType;
    public int result;
    public int type;
}
