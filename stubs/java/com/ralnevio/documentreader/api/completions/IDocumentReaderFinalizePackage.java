// Stand-in for IDocumentReaderFinalizePackage of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.results.TransactionInfo;

public interface IDocumentReaderFinalizePackage {
    void onFinalizePackage(int p0, TransactionInfo p1, DocumentReaderException p2);
}
