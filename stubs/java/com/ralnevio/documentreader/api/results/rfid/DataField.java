// Stand-in for DataField of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

public class DataField {
    public static DataField fromJson(JSONObject p0) { return null; }
}
