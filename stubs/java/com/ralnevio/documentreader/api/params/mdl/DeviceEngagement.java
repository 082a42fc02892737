// Stand-in for DeviceEngagement of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params.mdl;

import com.ralnevio.documentreader.api.enums.eMDLDeviceEngagement;
import org.json.JSONObject;

public class DeviceEngagement {
    public DeviceRetrievalMethod getDeviceRetrievalBle() { return null; }
    public static JSONObject getRequestJsonObject(eMDLDeviceEngagement p0, String p1) { return null; }
    public static DeviceEngagement parseFromJsonObject(String p0) { return null; }
    public DeviceRetrievalMethod getDeviceRetrievalMethodByType(Object p0) { return null; }
}
