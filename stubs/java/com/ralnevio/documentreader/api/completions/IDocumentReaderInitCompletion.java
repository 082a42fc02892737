// Stand-in for IDocumentReaderInitCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IDocumentReaderInitCompletion {
    Object onInitCompleted(boolean p0, DocumentReaderException p1);
}
