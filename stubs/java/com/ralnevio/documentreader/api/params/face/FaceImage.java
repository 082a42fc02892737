// Stand-in for FaceImage of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params.face;

import java.util.List;

public class FaceImage {
    public static Object toJsonArray(List<FaceImage> p0) { return null; }
}
