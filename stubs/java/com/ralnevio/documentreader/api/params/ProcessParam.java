// Stand-in for ProcessParam of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params;

import org.json.JSONObject;

public class ProcessParam {
    public Object backendProcessingConfig;
    public Object checkHologram;
    public Boolean uvTorchEnabled;
    public Boolean debugSaveLogs;
    public String dateFormat;
    public String getCoreJson() { return null; }
    public String getScenario() { return null; }
    public Boolean isLogEnable() { return null; }
    public boolean isManualCropAvailable() { return false; }
    public JSONObject toJSONObject() { return null; }
    public void setScenario(String p0) { }
}
