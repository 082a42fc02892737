// Stand-in for ImageQualityGroup of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;
import java.util.List;

public class ImageQualityGroup {
    public List<ImageQuality> imageQualityList;
    public int pageIndex;
    public static ImageQualityGroup fromJson(JSONObject p0) { return null; }
}
