// Stand-in for VDSData of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class VDSData {
    public static VDSData fromJson(JSONObject p0) { return null; }
}
