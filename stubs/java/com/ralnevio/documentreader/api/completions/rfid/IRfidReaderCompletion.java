// Stand-in for IRfidReaderCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IRfidReaderCompletion {
    void onChipDetected();
    void onCompleted(int p0, Object p1, DocumentReaderException p2);
}
