// Stand-in for ITccParamsCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface ITccParamsCompletion {
    void onSetTccParamsCompleted(boolean p0, DocumentReaderException p1);
}
