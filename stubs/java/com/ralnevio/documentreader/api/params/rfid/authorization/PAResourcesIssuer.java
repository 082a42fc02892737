// Stand-in for PAResourcesIssuer of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params.rfid.authorization;

import org.json.JSONObject;

public class PAResourcesIssuer {
    public static PAResourcesIssuer fromJson(JSONObject p0) { return null; }
}
