// Stand-in for ImageInputParam of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.params;

public class ImageInputParam {
    public ImageInputParam(int p0, int p1, int p2) { }
}
