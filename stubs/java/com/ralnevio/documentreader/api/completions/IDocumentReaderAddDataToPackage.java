// Stand-in for IDocumentReaderAddDataToPackage of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IDocumentReaderAddDataToPackage {
    void onAddedDataToPackage(int p0, DocumentReaderException p1);
}
