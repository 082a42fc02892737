// Stand-in for IDocumentReaderInitCompletion of the vendor SDK (absent from the tree): the reader's
// initialization callback (SplashActivity passes a lambda).
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IDocumentReaderInitCompletion {
    void onInitCompleted(boolean success, DocumentReaderException error);
}
