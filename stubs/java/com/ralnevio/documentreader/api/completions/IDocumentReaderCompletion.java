// Stand-in for IDocumentReaderCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

public interface IDocumentReaderCompletion {
    int onCompleted(int p0, DocumentReaderResults p1, DocumentReaderException p2);
    int onCompleted(int p0, Object p1, DocumentReaderException p2);
    void onCompleted(int p0, Object p1, Object p2);
}
