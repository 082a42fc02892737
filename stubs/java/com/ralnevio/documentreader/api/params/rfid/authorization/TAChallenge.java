// Stand-in for TAChallenge of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params.rfid.authorization;

import org.json.JSONObject;

public class TAChallenge {
    public static Object fromJson(JSONObject p0) { return null; }
}
