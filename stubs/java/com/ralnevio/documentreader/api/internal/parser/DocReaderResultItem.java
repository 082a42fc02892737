// Stand-in for DocReaderResultItem of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.parser;

import org.json.JSONObject;

public class DocReaderResultItem {
    public int resultType;
    public static DocReaderResultItem fromJson(JSONObject p0) { return null; }
}
