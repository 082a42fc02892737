// Stand-in for DocumentReaderAuthenticityResult of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.authenticity;

import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;

public class DocumentReaderAuthenticityResult {
    public List<Object> checks = new ArrayList<>();
    public static DocumentReaderAuthenticityResult fromJson(JSONObject p0) { return null; }
}
