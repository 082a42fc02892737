// Stand-in for IBasePrepareCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IBasePrepareCompletion {
    void onPrepareCompleted(boolean status, DocumentReaderException error);
}
