// Stand-in for VDSNCData of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class VDSNCData {
    public static VDSNCData fromJson(JSONObject p0) { return null; }
}
