// Stand-in for CoreRfidParams of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.params;

import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.params.ProcessParam;
import com.ralnevio.documentreader.api.params.RfidScenario;

public class CoreRfidParams {
    public static String toJson(ProcessParam p0, RfidScenario p1, DocumentReaderResults p2) { return null; }
}
