// Stand-in for ImageQualityGroup of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class ImageQualityGroup {
    public boolean imageQualityList;
    public boolean pageIndex;
    public static DocumentReaderResults fromJson(JSONObject p0) { return null; }
}
