// Stand-in for the onboarding SDK's com.zenmeto.sdk.backend.entity.ResponseBody (not in the tree, not served):
// the body of a results response; kept as the JSON it was read from.
package com.zenmeto.sdk.backend.entity;

import org.json.JSONObject;

public class ResponseBody {
    private final JSONObject json;

    private ResponseBody(JSONObject json) {
        this.json = json;
    }

    public static ResponseBody fromJson(JSONObject json) {
        return new ResponseBody(json);
    }
}
