// Stand-in for IBasePrepareCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IBasePrepareCompletion {
    int onPrepareCompleted(boolean p0, DocumentReaderException p1);
    void onPrepareCompleted(boolean p0, Object p1);
}
