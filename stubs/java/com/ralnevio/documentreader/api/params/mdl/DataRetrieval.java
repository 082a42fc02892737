// Stand-in for DataRetrieval of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params.mdl;

import org.json.JSONObject;

public class DataRetrieval {
    public Object getDeviceRetrieval() { return null; }
    public JSONObject toJson() { return null; }
}
