// Stand-in for TransactionInfo of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class TransactionInfo {
    public String sessionLogFolder;
    public static TransactionInfo fromJson(String p0) { return null; }
    public static TransactionInfo fromJsonObject(JSONObject p0) { return null; }
}
