// Stand-in for DocReaderTextParser of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.parser;

import com.ralnevio.documentreader.api.results.DocumentReaderTextResult;

import org.json.JSONObject;

public class DocReaderTextParser {
    public static DocumentReaderTextResult fromJson(JSONObject p0) { return null; }
}
