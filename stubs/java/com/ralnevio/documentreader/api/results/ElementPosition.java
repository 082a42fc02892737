// Stand-in for ElementPosition of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class ElementPosition {
    public static ElementPosition fromJson(JSONObject p0) { return null; }
    public String toJson() { return null; }
}
