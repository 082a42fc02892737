// Stand-in for the onboarding SDK's com.zenmeto.sdk.bam.entity.ObEventProperties (not in the tree, not served):
// the properties of a trace/error analytics event, kept as the JSON they were read from.
package com.zenmeto.sdk.bam.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ObEventProperties {
    private JSONObject json = new JSONObject();

    public void fromJSON(JSONObject o) throws JSONException {
        json = new JSONObject(o.toString());
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject(json.toString());
    }
}
