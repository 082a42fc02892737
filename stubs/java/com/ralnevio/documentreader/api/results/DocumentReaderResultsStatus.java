// Stand-in for DocumentReaderResultsStatus of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class DocumentReaderResultsStatus {
    public static DocumentReaderResultsStatus fromJson(JSONObject p0) { return null; }
    public static DocumentReaderResultsStatus fromJson(Object p0) { return null; }
    public OpticalStatus getDetailsOptical() { return null; }
}
