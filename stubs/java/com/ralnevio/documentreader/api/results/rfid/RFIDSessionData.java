// Stand-in for RFIDSessionData of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;
import java.util.List;

public class RFIDSessionData {
    public List<AccessControlProcedureType> accessControls;
    public List<Application> applications;
    public List<DataField> dataFields;
    public List<SecurityObject> securityObjects;
    public static RFIDSessionData fromJson(JSONObject p0) { return null; }
}
