// Stand-in for RFIDSessionData of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

public class RFIDSessionData {
    public boolean accessControls;
    public boolean applications;
    public Object dataFields;
    public boolean securityObjects;
    public static RFIDSessionData fromJson(JSONObject p0) { return null; }
}
