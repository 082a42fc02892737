// Stand-in for DocumentReaderGraphicResult of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;

public class DocumentReaderGraphicResult {
    public List<DocumentReaderGraphicField> fields = new ArrayList<>();
    public static DocumentReaderGraphicResult fromJson(JSONObject p0) { return null; }
}
