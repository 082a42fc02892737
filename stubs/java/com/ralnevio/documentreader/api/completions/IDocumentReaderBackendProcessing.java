// Stand-in for IDocumentReaderBackendProcessing of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IDocumentReaderBackendProcessing {
    void onStartProcessing(DocumentReaderException error);
}
