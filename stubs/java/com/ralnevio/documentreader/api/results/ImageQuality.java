// Stand-in for ImageQuality of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

public class ImageQuality {
    public Object boundRects;
    public boolean featureType;
    public boolean result;
    public boolean type;
}
