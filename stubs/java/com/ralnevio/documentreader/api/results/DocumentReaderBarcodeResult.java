// Stand-in for DocumentReaderBarcodeResult of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;
import java.util.List;

public class DocumentReaderBarcodeResult {
    public List<Object> fields;
    public static DocumentReaderBarcodeResult fromJson(JSONObject p0) { return null; }
}
